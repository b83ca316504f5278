/*
 * Connects the fragment's view fields to the views in its inflated layout and lets them be
 * released again. bind() looks up each view by its resource id under the given source, casts it to
 * the field's type and stores it on the target. unbind() clears the same fields, so they are only
 * usable between the two calls.
 */
package fragments;

import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

/**
 * Works for HomeFragment or any subclass, since it reads and writes only the fields that
 * HomeFragment declares.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * HomeFragment calls ButterKnife.bind(this, content), so source is the inflated home_fragment
   * root. findRequiredView fails with an exception if an id is absent. The quoted text names the
   * field in that exception's message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is read into the shared local and then cast to the type of its target field. A
    // layout whose view type differs from the field fails at castView.
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.prl_home_search_holder, "field 'prl_home_search_holder'");
    target.prl_home_search_holder = finder.castView(view, R.id.prl_home_search_holder, "field 'prl_home_search_holder'");
    view = finder.findRequiredView(source, R.id.tv_home_search, "field 'tv_home_search'");
    target.tv_home_search = finder.castView(view, R.id.tv_home_search, "field 'tv_home_search'");
    view = finder.findRequiredView(source, R.id.rv_home, "field 'rv_home'");
    target.rv_home = finder.castView(view, R.id.rv_home, "field 'rv_home'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu'");
    target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    target.iv_brilalor_logo = finder.castView(view, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.bt_action, "field 'bt_action'");
    target.bt_action = finder.castView(view, R.id.bt_action, "field 'bt_action'");
    view = finder.findRequiredView(source, R.id.srl_home, "field 'srl_home'");
    target.srl_home = finder.castView(view, R.id.srl_home, "field 'srl_home'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottomLine, "field 'bottomLine'");
  }

  /**
   * Nulls all eleven fields that bind() set. Any use of them after this call throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.prl_holder = null;
    target.prl_home_search_holder = null;
    target.tv_home_search = null;
    target.rv_home = null;
    target.iv_menu = null;
    target.iv_back = null;
    target.iv_brilalor_logo = null;
    target.et_search = null;
    target.bt_action = null;
    target.srl_home = null;
    target.bottomLine = null;
  }
}
