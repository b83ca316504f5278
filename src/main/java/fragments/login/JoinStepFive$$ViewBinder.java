/*
 * Wires a JoinStepFive instance to its layout: bind looks up the next button and the content list
 * by id and stores them in the fragment's fields, and unbind clears both fields again.
 */
package fragments.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class JoinStepFive$$ViewBinder<T extends JoinStepFive> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // without iv_next stops binding at once.
    view = finder.findRequiredView(source, R.id.iv_next, "field 'iv_next'");
    target.iv_next = finder.castView(view, R.id.iv_next, "field 'iv_next'");
    view = finder.findRequiredView(source, R.id.rv_choose_content, "field 'rv_choose_content'");
    target.rv_choose_content = finder.castView(view, R.id.rv_choose_content, "field 'rv_choose_content'");
  }

  @Override
  public void unbind(T target) {
    target.iv_next = null;
    target.rv_choose_content = null;
  }
}
