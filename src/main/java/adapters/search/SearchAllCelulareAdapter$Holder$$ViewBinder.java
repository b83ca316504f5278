/*
 * Connects the Holder's five view fields to the views with matching ids inside a row, and releases
 * them again. bind finds each view through the Finder and casts it to the field's type, in the
 * order the fields are declared; unbind sets the same five fields back to null.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchAllCelulareAdapter$Holder$$ViewBinder<T extends SearchAllCelulareAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the description string if the row layout lacks that id, so every
   * id here must exist in the inflated row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemImage, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.itemImage, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.itemTitle, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.itemTitle, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.itemModeli, "field 'itemModeli'");
    target.itemModeli = finder.castView(view, R.id.itemModeli, "field 'itemModeli'");
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.urgjentLayout, "field 'urgjentLayout'");
    target.urgjentLayout = finder.castView(view, R.id.urgjentLayout, "field 'urgjentLayout'");
  }

  @Override public void unbind(T target) {
    target.itemImage = null;
    target.itemTitle = null;
    target.itemModeli = null;
    target.itemPrice = null;
    target.urgjentLayout = null;
  }
}
