/*
 * Connects the three view fields of a Search50Adapter.Holder to the views with matching ids in its
 * row, and clears them again; ButterKnife.bind in the Holder constructor reaches this class by its
 * name.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class Search50Adapter$Holder$$ViewBinder<T extends Search50Adapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the quoted field if the id is absent, and
    // castView does the same if the view is not the field's type.
    view = finder.findRequiredView(source, R.id.itemImage, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.itemImage, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.itemTitle, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.itemTitle, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
  }

  /**
   * Nulls every field so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.itemImage = null;
    target.itemTitle = null;
    target.itemPrice = null;
  }
}
