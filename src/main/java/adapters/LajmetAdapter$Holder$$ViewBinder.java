/*
 * Fills and clears the four view fields of LajmetAdapter.Holder. bind finds each view by resource
 * id in the source and casts it to the field's type, and unbind sets the same fields to null.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class LajmetAdapter$Holder$$ViewBinder<T extends LajmetAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id, so lajmet_item must
    // define all four ids with matching view types.
    view = finder.findRequiredView(source, R.id.lajmetThumbnail, "field 'lajmetThumbnail'");
    target.lajmetThumbnail = (ImageView) finder.castView(view, R.id.lajmetThumbnail, "field 'lajmetThumbnail'");
    view = finder.findRequiredView(source, R.id.lajmetTitle, "field 'lajmetTitle'");
    target.lajmetTitle = (TextView) finder.castView(view, R.id.lajmetTitle, "field 'lajmetTitle'");
    view = finder.findRequiredView(source, R.id.lajmetWeb, "field 'lajmetWeb'");
    target.lajmetWeb = (TextView) finder.castView(view, R.id.lajmetWeb, "field 'lajmetWeb'");
    view = finder.findRequiredView(source, R.id.lajmetCategory, "field 'lajmetCategory'");
    target.lajmetCategory = (TextView) finder.castView(view, R.id.lajmetCategory, "field 'lajmetCategory'");
  }

  /**
   * Releases the view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.lajmetThumbnail = null;
    target.lajmetTitle = null;
    target.lajmetWeb = null;
    target.lajmetCategory = null;
  }
}
