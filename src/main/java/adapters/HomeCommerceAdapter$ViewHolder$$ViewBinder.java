/*
 * Fills the five view fields of a HomeCommerceAdapter.ViewHolder with views looked up in source by
 * id through the ButterKnife Finder, and clears them again on unbind. The holder's constructor
 * starts this through ButterKnife.bind, so the ids and field names here must stay in step with its
 * @Bind annotations.
 */
package adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import brilalor.com.R;

public class HomeCommerceAdapter$ViewHolder$$ViewBinder<T extends HomeCommerceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when its id is absent, and castView fails when the view does not fit
    // the field's type, so the cell layout must hold all five ids with matching view types.
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'");
    target.tv_data = finder.castView(view, R.id.tv_data, "field 'tv_data'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  /**
   * Nulls each field set in bind, so the holder drops its references to the cell's views; any
   * later read of these fields gets null.
   */
  @Override public void unbind(T target) {
    target.prl_holder = null;
    target.tv_title = null;
    target.tv_data = null;
    target.tv_price = null;
    target.iv_image = null;
  }
}
