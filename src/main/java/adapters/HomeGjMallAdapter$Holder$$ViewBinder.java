/*
 * Assigns the image, title and price views of a HomeGjMallAdapter.Holder from source by id through
 * the ButterKnife Finder, and clears them again on unbind.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class HomeGjMallAdapter$Holder$$ViewBinder<T extends HomeGjMallAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws when its id is missing and castView fails on a type mismatch, so
    // the gjmall_item layout must hold all three with matching view types.
    view = finder.findRequiredView(source, R.id.prodImage, "field 'prodImage'");
    target.prodImage = finder.castView(view, R.id.prodImage, "field 'prodImage'");
    view = finder.findRequiredView(source, R.id.productTitle, "field 'productTitle'");
    target.productTitle = finder.castView(view, R.id.productTitle, "field 'productTitle'");
    view = finder.findRequiredView(source, R.id.productPrice, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.productPrice, "field 'productPrice'");
  }

  /**
   * Nulls all three fields, dropping the holder's references to its views.
   */
  @Override public void unbind(T target) {
    target.prodImage = null;
    target.productTitle = null;
    target.productPrice = null;
  }
}
