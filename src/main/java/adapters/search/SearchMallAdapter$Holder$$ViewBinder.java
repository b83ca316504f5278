/*
 * Fills the image, title and price fields of a SearchMallAdapter.Holder from the views of its row,
 * and sets them back to null on unbind so the holder drops its view references.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchMallAdapter$Holder$$ViewBinder<T extends SearchMallAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row has no view with this id, and castView throws if the view
    // is not the field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.itemImage, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.itemImage, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.itemTitle, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.itemTitle, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
  }

  @Override
  public void unbind(T target) {
    target.itemImage = null;
    target.itemTitle = null;
    target.itemPrice = null;
  }
}
