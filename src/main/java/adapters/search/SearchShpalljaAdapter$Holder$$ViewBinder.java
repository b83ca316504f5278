/*
 * Binds the bizImage, bizTitle, bizLloji and bizModeli views of a SearchShpalljaAdapter.Holder
 * from its row by resource id, and clears all four fields on unbind.
 */
package adapters.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class SearchShpalljaAdapter$Holder$$ViewBinder<T extends SearchShpalljaAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the row lacks the id and castView throws when the view is not
    // the field's type; the quoted text names the field in the message.
    view = finder.findRequiredView(source, R.id.bizImage, "field 'bizImage'");
    target.bizImage = finder.castView(view, R.id.bizImage, "field 'bizImage'");
    view = finder.findRequiredView(source, R.id.bizTitle, "field 'bizTitle'");
    target.bizTitle = finder.castView(view, R.id.bizTitle, "field 'bizTitle'");
    view = finder.findRequiredView(source, R.id.bizLloji, "field 'bizLloji'");
    target.bizLloji = finder.castView(view, R.id.bizLloji, "field 'bizLloji'");
    view = finder.findRequiredView(source, R.id.bizModeli, "field 'bizModeli'");
    target.bizModeli = finder.castView(view, R.id.bizModeli, "field 'bizModeli'");
  }

  @Override
  public void unbind(T target) {
    target.bizImage = null;
    target.bizTitle = null;
    target.bizLloji = null;
    target.bizModeli = null;
  }
}
