/*
 * Binds a product row's image and name views into a GjproductsAdapter.Holder, failing with the
 * field name if either id is missing. unbind clears both fields so the holder drops its view
 * references.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class GjproductsAdapter$Holder$$ViewBinder<T extends GjproductsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gjproductImage, "field 'gjproductImage'");
    target.gjproductImage = finder.castView(view, R.id.gjproductImage, "field 'gjproductImage'");
    view = finder.findRequiredView(source, R.id.gjproductName, "field 'gjproductName'");
    target.gjproductName = finder.castView(view, R.id.gjproductName, "field 'gjproductName'");
  }

  @Override public void unbind(T target) {
    target.gjproductImage = null;
    target.gjproductName = null;
  }
}
