/*
 * Connects the thirteen view fields of a SearchAllBizAdapter.Holder to the views with matching ids
 * in its row layout, and disconnects them again. ButterKnife.bind in the Holder constructor calls
 * bind. After that, the adapter can set text on the views and attach click handlers to the four
 * layouts. unbind nulls the same set of fields.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchAllBizAdapter$Holder$$ViewBinder<T extends SearchAllBizAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for each lookup: each id is found in source, then cast to the field's
   * type before it is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the row layout must contain all thirteen ids; a missing one
    // stops binding with an error that quotes the field name.
    view = finder.findRequiredView(source, R.id.bizImage, "field 'bizImage'");
    target.bizImage = finder.castView(view, R.id.bizImage, "field 'bizImage'");
    view = finder.findRequiredView(source, R.id.bizTitle, "field 'bizTitle'");
    target.bizTitle = finder.castView(view, R.id.bizTitle, "field 'bizTitle'");
    view = finder.findRequiredView(source, R.id.bizDescription, "field 'bizDescription'");
    target.bizDescription = finder.castView(view, R.id.bizDescription, "field 'bizDescription'");
    view = finder.findRequiredView(source, R.id.bizOpenHour, "field 'bizOpenHour'");
    target.bizOpenHour = finder.castView(view, R.id.bizOpenHour, "field 'bizOpenHour'");
    view = finder.findRequiredView(source, R.id.bizAdress, "field 'bizAdress'");
    target.bizAdress = finder.castView(view, R.id.bizAdress, "field 'bizAdress'");
    view = finder.findRequiredView(source, R.id.twoPiTxt, "field 'twoPiTxt'");
    target.twoPiTxt = finder.castView(view, R.id.twoPiTxt, "field 'twoPiTxt'");
    view = finder.findRequiredView(source, R.id.streetTxt, "field 'streetTxt'");
    target.streetTxt = finder.castView(view, R.id.streetTxt, "field 'streetTxt'");
    view = finder.findRequiredView(source, R.id.webTxt, "field 'webTxt'");
    target.webTxt = finder.castView(view, R.id.webTxt, "field 'webTxt'");
    view = finder.findRequiredView(source, R.id.callTxt, "field 'callTxt'");
    target.callTxt = finder.castView(view, R.id.callTxt, "field 'callTxt'");
    // These four ids are cast to LinearLayout, the type of those Holder fields, so a layout that
    // uses another view class for them fails here.
    view = finder.findRequiredView(source, R.id.thirrLayout, "field 'thirrLayout'");
    target.thirrLayout = finder.castView(view, R.id.thirrLayout, "field 'thirrLayout'");
    view = finder.findRequiredView(source, R.id.webLayout, "field 'webLayout'");
    target.webLayout = finder.castView(view, R.id.webLayout, "field 'webLayout'");
    view = finder.findRequiredView(source, R.id.streetLayout, "field 'streetLayout'");
    target.streetLayout = finder.castView(view, R.id.streetLayout, "field 'streetLayout'");
    view = finder.findRequiredView(source, R.id.twoPiLayout, "field 'twoPiLayout'");
    target.twoPiLayout = finder.castView(view, R.id.twoPiLayout, "field 'twoPiLayout'");
  }

  /**
   * Clearing all thirteen fields, the same set bind fills, drops the holder's references to the
   * row views; reading one afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.bizImage = null;
    target.bizTitle = null;
    target.bizDescription = null;
    target.bizOpenHour = null;
    target.bizAdress = null;
    target.twoPiTxt = null;
    target.streetTxt = null;
    target.webTxt = null;
    target.callTxt = null;
    target.thirrLayout = null;
    target.webLayout = null;
    target.streetLayout = null;
    target.twoPiLayout = null;
  }
}
