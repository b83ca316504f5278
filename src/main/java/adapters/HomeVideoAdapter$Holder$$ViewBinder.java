/*
 * Fills and clears the three view fields of a HomeVideoAdapter.Holder. bind finds each view by
 * resource id under source and casts it to its field's type, and unbind sets all three back to
 * null.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class HomeVideoAdapter$Holder$$ViewBinder<T extends HomeVideoAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the row lacks this id, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.videoImage, "field 'videoImage'");
    target.videoImage = finder.castView(view, R.id.videoImage, "field 'videoImage'");
    view = finder.findRequiredView(source, R.id.videoTitle, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.videoTitle, "field 'videoTitle'");
    view = finder.findRequiredView(source, R.id.videoAuthor, "field 'videoAuthor'");
    target.videoAuthor = finder.castView(view, R.id.videoAuthor, "field 'videoAuthor'");
  }

  @Override
  public void unbind(T target) {
    target.videoImage = null;
    target.videoTitle = null;
    target.videoAuthor = null;
  }
}
