/*
 * Looks up the image, title, price and store views of a product result row by id and stores them
 * in a SearchBlerjetAdapter.Holder, then clears them on unbind. Every lookup is required, so a
 * layout missing any of the four ids fails as soon as the holder is bound.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchBlerjetAdapter$Holder$$ViewBinder<T extends SearchBlerjetAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemImage, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.itemImage, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.itemTitle, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.itemTitle, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.itemStore, "field 'itemStore'");
    target.itemStore = finder.castView(view, R.id.itemStore, "field 'itemStore'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all four fields leaves the holder with no references to views of a row it no longer
    // owns.
    target.itemImage = null;
    target.itemTitle = null;
    target.itemPrice = null;
    target.itemStore = null;
  }
}
