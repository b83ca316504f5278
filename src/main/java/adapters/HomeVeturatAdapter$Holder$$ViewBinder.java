/*
 * Fills and clears the three view fields of a HomeVeturatAdapter.Holder. bind looks up each view
 * by its resource id under source and casts it to the field's type, and unbind sets the same
 * fields back to null so the holder stops referencing the row's views.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class HomeVeturatAdapter$Holder$$ViewBinder<T extends HomeVeturatAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error ButterKnife raises when the row has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.shpalljeImage, "field 'shpalljeImage'");
    target.shpalljeImage = finder.castView(view, R.id.shpalljeImage, "field 'shpalljeImage'");
    view = finder.findRequiredView(source, R.id.shpalljeTitle, "field 'shpalljeTitle'");
    target.shpalljeTitle = finder.castView(view, R.id.shpalljeTitle, "field 'shpalljeTitle'");
    view = finder.findRequiredView(source, R.id.shpalljeDescription, "field 'shpalljeDescription'");
    target.shpalljeDescription = finder.castView(view, R.id.shpalljeDescription, "field 'shpalljeDescription'");
  }

  @Override
  public void unbind(T target) {
    target.shpalljeImage = null;
    target.shpalljeTitle = null;
    target.shpalljeDescription = null;
  }
}
