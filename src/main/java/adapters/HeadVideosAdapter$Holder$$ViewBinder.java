/*
 * Binds a video row Holder's thumbnail, title, channel and view-count fields from the given
 * source. Each id is required and cast to its field type, and unbind resets all four fields to
 * null.
 */
package adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brilalor.com.R;

public class HeadVideosAdapter$Holder$$ViewBinder<T extends HeadVideosAdapter.Holder> implements ViewBinder<T> {
  /**
   * The view local is reused for every lookup, and each field is set right after its own lookup. A
   * missing id therefore stops binding partway, with the earlier fields already set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headVideoThumbnail, "field 'headVideoThumbnail'");
    target.headVideoThumbnail = finder.castView(view, R.id.headVideoThumbnail, "field 'headVideoThumbnail'");
    view = finder.findRequiredView(source, R.id.headVideoTitle, "field 'headVideoTitle'");
    target.headVideoTitle = finder.castView(view, R.id.headVideoTitle, "field 'headVideoTitle'");
    view = finder.findRequiredView(source, R.id.headVideoAuthor, "field 'headVideoAuthor'");
    target.headVideoAuthor = finder.castView(view, R.id.headVideoAuthor, "field 'headVideoAuthor'");
    view = finder.findRequiredView(source, R.id.shikimetTxt, "field 'shikimetTxt'");
    target.shikimetTxt = finder.castView(view, R.id.shikimetTxt, "field 'shikimetTxt'");
  }

  @Override public void unbind(T target) {
    target.headVideoThumbnail = null;
    target.headVideoTitle = null;
    target.headVideoAuthor = null;
    target.shikimetTxt = null;
  }
}
