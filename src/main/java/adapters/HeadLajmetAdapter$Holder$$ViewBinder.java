/*
 * Fills the four view fields of a news row Holder from its layout. Each id is looked up in the
 * source, which must contain it, and is cast to the field's type. unbind sets the same four fields
 * back to null so the holder stops pointing at those views.
 */
package adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brilalor.com.R;

public class HeadLajmetAdapter$Holder$$ViewBinder<T extends HeadLajmetAdapter.Holder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headLajmetThumbnail, "field 'headLajmetThumbnail'");
    target.headLajmetThumbnail = finder.castView(view, R.id.headLajmetThumbnail, "field 'headLajmetThumbnail'");
    view = finder.findRequiredView(source, R.id.headLajmetTitle, "field 'headLajmetTitle'");
    target.headLajmetTitle = finder.castView(view, R.id.headLajmetTitle, "field 'headLajmetTitle'");
    view = finder.findRequiredView(source, R.id.headLajmetAuthor, "field 'headLajmetAuthor'");
    target.headLajmetAuthor = finder.castView(view, R.id.headLajmetAuthor, "field 'headLajmetAuthor'");
    view = finder.findRequiredView(source, R.id.headLajmetCategory, "field 'headLajmetCategory'");
    target.headLajmetCategory = finder.castView(view, R.id.headLajmetCategory, "field 'headLajmetCategory'");
  }

  /**
   * After this the holder's view fields are null, so it has to be bound again before it is used.
   */
  @Override public void unbind(T target) {
    target.headLajmetThumbnail = null;
    target.headLajmetTitle = null;
    target.headLajmetAuthor = null;
    target.headLajmetCategory = null;
  }
}
