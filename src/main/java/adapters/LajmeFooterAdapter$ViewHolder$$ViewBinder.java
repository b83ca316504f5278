/*
 * Fills and clears the four view fields of LajmeFooterAdapter.ViewHolder. bind looks up each view
 * by resource id in the source and casts it to the field's type, and unbind sets the same fields
 * back to null.
 */
package adapters;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import brilalor.com.R;

public class LajmeFooterAdapter$ViewHolder$$ViewBinder<T extends LajmeFooterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so the inflated
    // layout must contain all four ids; castView likewise names the field if the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = (PercentRelativeLayout) finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'iv_thumb'");
    target.iv_thumb = (SimpleDraweeView) finder.castView(view, R.id.iv_thumb, "field 'iv_thumb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_link, "field 'tv_link'");
    target.tv_link = (TextView) finder.castView(view, R.id.tv_link, "field 'tv_link'");
  }

  /**
   * Drops the view references so the holder no longer keeps the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.prl_holder = null;
    target.iv_thumb = null;
    target.tv_title = null;
    target.tv_link = null;
  }
}
