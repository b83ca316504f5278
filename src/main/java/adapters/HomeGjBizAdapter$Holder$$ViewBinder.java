/*
 * Assigns the image, title and description views of a HomeGjBizAdapter.Holder from source by id
 * through the ButterKnife Finder, and clears them again on unbind.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class HomeGjBizAdapter$Holder$$ViewBinder<T extends HomeGjBizAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws when its id is missing and castView fails on a type mismatch, so
    // the gjpikbiz_item layout must hold all three with matching types.
    view = finder.findRequiredView(source, R.id.bizImage, "field 'bizImage'");
    target.bizImage = finder.castView(view, R.id.bizImage, "field 'bizImage'");
    view = finder.findRequiredView(source, R.id.bizTitle, "field 'bizTitle'");
    target.bizTitle = finder.castView(view, R.id.bizTitle, "field 'bizTitle'");
    view = finder.findRequiredView(source, R.id.bizDescription, "field 'bizDescription'");
    target.bizDescription = finder.castView(view, R.id.bizDescription, "field 'bizDescription'");
  }

  /**
   * Nulls all three fields, dropping the holder's references to its views.
   */
  @Override public void unbind(T target) {
    target.bizImage = null;
    target.bizTitle = null;
    target.bizDescription = null;
  }
}
