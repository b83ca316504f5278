/*
 * Attaches LoginHolder's nine view fields to the views of its layout and clears them again. bind
 * looks up each id in source and fails with an error naming the quoted field if the id is absent.
 * It then casts the view to the field's declared type and stores it on target. No click listeners
 * are set here.
 */
package brilalor.com;

import android.view.View;

import butterknife.ButterKnife;

public class LoginHolder$$ViewBinder<T extends brilalor.com.LoginHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id in this list has to be in the layout LoginHolder sets before bind runs. That
    // includes the three loader ids that the loader show and hide methods depend on.
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.prl_title_holder, "field 'prl_title_holder'");
    target.prl_title_holder = finder.castView(view, R.id.prl_title_holder, "field 'prl_title_holder'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.pl_sign_up_progress_line, "field 'pl_sign_up_progress_line'");
    target.pl_sign_up_progress_line = finder.castView(view, R.id.pl_sign_up_progress_line, "field 'pl_sign_up_progress_line'");
    view = finder.findRequiredView(source, R.id.iv_title_holder_bottom_line, "field 'iv_title_holder_bottom_line'");
    target.iv_title_holder_bottom_line = finder.castView(view, R.id.iv_title_holder_bottom_line, "field 'iv_title_holder_bottom_line'");
    view = finder.findRequiredView(source, R.id.loader, "field 'loader'");
    target.loader = finder.castView(view, R.id.loader, "field 'loader'");
    view = finder.findRequiredView(source, R.id.rl_loader_holder, "field 'rl_loader_holder'");
    target.rl_loader_holder = finder.castView(view, R.id.rl_loader_holder, "field 'rl_loader_holder'");
    view = finder.findRequiredView(source, R.id.iv_loader, "field 'iv_loader'");
    target.iv_loader = finder.castView(view, R.id.iv_loader, "field 'iv_loader'");
  }

  /**
   * Nulls exactly the fields bind assigned. The loader methods read loader, rl_loader_holder and
   * iv_loader, so they must not run after this.
   */
  @Override public void unbind(T target) {
    target.prl_holder = null;
    target.prl_title_holder = null;
    target.iv_back = null;
    target.tv_title = null;
    target.pl_sign_up_progress_line = null;
    target.iv_title_holder_bottom_line = null;
    target.loader = null;
    target.rl_loader_holder = null;
    target.iv_loader = null;
  }
}
