/*
 * Copies the three views of a mall item row into the matching Holder fields, and clears them again
 * on unbind. bind looks each id up in the given source, requires it to exist, and casts it to the
 * field's type.
 */
package adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brilalor.com.R;

public class HeadGjMallAdapter$Holder$$ViewBinder<T extends HeadGjMallAdapter.Holder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headGjmallThumbnail, "field 'headGjmallThumbnail'");
    target.headGjmallThumbnail = finder.castView(view, R.id.headGjmallThumbnail, "field 'headGjmallThumbnail'");
    view = finder.findRequiredView(source, R.id.headGjmallTitle, "field 'headGjmallTitle'");
    target.headGjmallTitle = finder.castView(view, R.id.headGjmallTitle, "field 'headGjmallTitle'");
    view = finder.findRequiredView(source, R.id.blejTxt, "field 'blejTxt'");
    target.blejTxt = finder.castView(view, R.id.blejTxt, "field 'blejTxt'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.headGjmallThumbnail = null;
    target.headGjmallTitle = null;
    target.blejTxt = null;
  }
}
