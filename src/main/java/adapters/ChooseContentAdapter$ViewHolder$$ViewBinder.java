/*
 * Binds the five view fields of a ChooseContentAdapter.ViewHolder to the views with matching ids
 * inside a row, and clears them again on unbind. findRequiredView looks up each field, so a
 * missing id fails at bind time with a message naming the field. castView then casts the view to
 * the field's type.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

import org.apmem.tools.layouts.FlowLayout;

public class ChooseContentAdapter$ViewHolder$$ViewBinder<T extends ChooseContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for each lookup before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.tv_choose_content_title, "field 'tv_choose_content_title'");
    target.tv_choose_content_title = finder.castView(view, R.id.tv_choose_content_title, "field 'tv_choose_content_title'");
    view = finder.findRequiredView(source, R.id.rl_tags, "field 'rl_tags'");
    target.rl_tags = finder.castView(view, R.id.rl_tags, "field 'rl_tags'");
    view = finder.findRequiredView(source, R.id.fl_tags, "field 'fl_tags'");
    target.fl_tags = finder.castView(view, R.id.fl_tags, "field 'fl_tags'");
    view = finder.findRequiredView(source, R.id.iv_choose_content_selected, "field 'iv_choose_content_selected'");
    target.iv_choose_content_selected = finder.castView(view, R.id.iv_choose_content_selected, "field 'iv_choose_content_selected'");
  }

  /**
   * Nulls the five fields set in bind, so the holder keeps no view references afterwards.
   */
  @Override
  public void unbind(final T target) {
    target.prl_holder = null;
    target.tv_choose_content_title = null;
    target.rl_tags = null;
    target.fl_tags = null;
    target.iv_choose_content_selected = null;
  }
}
