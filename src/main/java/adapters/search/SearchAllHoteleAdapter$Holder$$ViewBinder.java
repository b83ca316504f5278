/*
 * Connects the nine view fields of the hotel Holder to the views with matching ids inside a row,
 * and clears them again. bind looks each id up through the Finder and casts the result to the
 * field's declared type, so a view of another type fails at bind time rather than on first use;
 * unbind sets the same nine fields to null so the holder no longer references the row's views.
 */
package adapters.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchAllHoteleAdapter$Holder$$ViewBinder<T extends SearchAllHoteleAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string when the inflated row has no view
   * with that id, so the row layout must contain all nine ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bizImage, "field 'bizImage'");
    target.bizImage = finder.castView(view, R.id.bizImage, "field 'bizImage'");
    view = finder.findRequiredView(source, R.id.bizTitle, "field 'bizTitle'");
    target.bizTitle = finder.castView(view, R.id.bizTitle, "field 'bizTitle'");
    view = finder.findRequiredView(source, R.id.locationTxt, "field 'locationTxt'");
    target.locationTxt = finder.castView(view, R.id.locationTxt, "field 'locationTxt'");
    view = finder.findRequiredView(source, R.id.viewMap, "field 'viewMap'");
    target.viewMap = finder.castView(view, R.id.viewMap, "field 'viewMap'");
    view = finder.findRequiredView(source, R.id.pLayout, "field 'pLayout'");
    target.pLayout = finder.castView(view, R.id.pLayout, "field 'pLayout'");
    view = finder.findRequiredView(source, R.id.wifiLayout, "field 'wifiLayout'");
    target.wifiLayout = finder.castView(view, R.id.wifiLayout, "field 'wifiLayout'");
    view = finder.findRequiredView(source, R.id.tvLayout, "field 'tvLayout'");
    target.tvLayout = finder.castView(view, R.id.tvLayout, "field 'tvLayout'");
    view = finder.findRequiredView(source, R.id.klimaLayout, "field 'klimaLayout'");
    target.klimaLayout = finder.castView(view, R.id.klimaLayout, "field 'klimaLayout'");
    view = finder.findRequiredView(source, R.id.rezervoBtn, "field 'rezervoBtn'");
    target.rezervoBtn = finder.castView(view, R.id.rezervoBtn, "field 'rezervoBtn'");
  }

  @Override public void unbind(T target) {
    target.bizImage = null;
    target.bizTitle = null;
    target.locationTxt = null;
    target.viewMap = null;
    target.pLayout = null;
    target.wifiLayout = null;
    target.tvLayout = null;
    target.klimaLayout = null;
    target.rezervoBtn = null;
  }
}
