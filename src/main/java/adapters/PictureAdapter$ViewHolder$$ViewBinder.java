/*
 * Fills the three view fields of PictureAdapter.ViewHolder from its inflated layout, looking each
 * one up by resource id and casting it to that field's type; unbind clears the same three fields.
 */
package adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import brilalor.com.R;

public class PictureAdapter$ViewHolder$$ViewBinder<T extends PictureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id appears twice, once to find the view and once to cast it, so changing an id means
    // changing both places.
    view = finder.findRequiredView(source, R.id.image_thumb, "field 'imageThumb'");
    target.imageThumb = finder.castView(view, R.id.image_thumb, "field 'imageThumb'");
    view = finder.findRequiredView(source, R.id.holder, "field 'holder'");
    target.holder = finder.castView(view, R.id.holder, "field 'holder'");
    view = finder.findRequiredView(source, R.id.remove_button, "field 'removeButton'");
    target.removeButton = finder.castView(view, R.id.remove_button, "field 'removeButton'");
  }

  /**
   * Setting the fields back to null stops the holder from referring to its views.
   */
  @Override public void unbind(T target) {
    target.imageThumb = null;
    target.holder = null;
    target.removeButton = null;
  }
}
