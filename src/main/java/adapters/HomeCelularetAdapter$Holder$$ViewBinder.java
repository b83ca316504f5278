/*
 * Links HomeCelularetAdapter.Holder's image and two text fields to views of the same ids. bind
 * looks up each required view and casts it into the target, and unbind sets all three fields back
 * to null.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class HomeCelularetAdapter$Holder$$ViewBinder<T extends HomeCelularetAdapter.Holder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The lookups run in the same order as the fields are declared, and each passes the field name
    // used when the view is missing.
    View view;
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
