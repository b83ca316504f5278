/*
 * Binds the five row views of a SearchVeturatAdapter.Holder (image, title, location, km range and
 * price) by resource id, and sets them back to null on unbind so the holder keeps no view
 * references.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchVeturatAdapter$Holder$$ViewBinder<T extends SearchVeturatAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemImage, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.itemImage, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.itemTitle, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.itemTitle, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.itemLocation, "field 'itemLocation'");
    target.itemLocation = finder.castView(view, R.id.itemLocation, "field 'itemLocation'");
    // The id and the field are ItemKm with a capital I, matching R.id.ItemKm and the Holder field,
    // so the field, the id and this call must be renamed together.
    view = finder.findRequiredView(source, R.id.ItemKm, "field 'ItemKm'");
    target.ItemKm = finder.castView(view, R.id.ItemKm, "field 'ItemKm'");
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.itemPrice, "field 'itemPrice'");
  }

  @Override
  public void unbind(T target) {
    target.itemImage = null;
    target.itemTitle = null;
    target.itemLocation = null;
    target.ItemKm = null;
    target.itemPrice = null;
  }
}
