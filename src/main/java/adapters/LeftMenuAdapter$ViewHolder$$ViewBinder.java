/*
 * Fills and clears the four view fields of LeftMenuAdapter.ViewHolder. bind finds each view by
 * resource id in the source and casts it to the declared type, and unbind nulls each field again.
 */
package adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class LeftMenuAdapter$ViewHolder$$ViewBinder<T extends LeftMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id or a wrong view type makes the Finder fail and report the quoted field name, so
    // left_menu_cell must provide all four views.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = (ConstraintLayout) finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_title_underline, "field 'iv_title_underline'");
    target.iv_title_underline = (ImageView) finder.castView(view, R.id.iv_title_underline, "field 'iv_title_underline'");
    view = finder.findRequiredView(source, R.id.iv_title_holder_bottom_line, "field 'iv_title_holder_bottom_line'");
    target.iv_title_holder_bottom_line = (ImageView) finder.castView(view, R.id.iv_title_holder_bottom_line, "field 'iv_title_holder_bottom_line'");
  }

  /**
   * Clears the references so the holder stops keeping views after unbinding.
   */
  @Override public void unbind(T target) {
    target.parent = null;
    target.tv_title = null;
    target.iv_title_underline = null;
    target.iv_title_holder_bottom_line = null;
  }
}
