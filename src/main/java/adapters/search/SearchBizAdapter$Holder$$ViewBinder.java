/*
 * Looks up the image, title and description views of a business result row by id and stores them
 * in a SearchBizAdapter.Holder, then clears them on unbind. Each lookup is required, so a layout
 * without one of these ids fails when the holder is bound, not later.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchBizAdapter$Holder$$ViewBinder<T extends SearchBizAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bizImage, "field 'bizImage'");
    target.bizImage = finder.castView(view, R.id.bizImage, "field 'bizImage'");
    view = finder.findRequiredView(source, R.id.bizTitle, "field 'bizTitle'");
    target.bizTitle = finder.castView(view, R.id.bizTitle, "field 'bizTitle'");
    view = finder.findRequiredView(source, R.id.bizDescription, "field 'bizDescription'");
    target.bizDescription = finder.castView(view, R.id.bizDescription, "field 'bizDescription'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder keeps no references to the row's views.
    target.bizImage = null;
    target.bizTitle = null;
    target.bizDescription = null;
  }
}
