/*
 * Connects the eight view fields of a LeftMenuFragment to views in an inflated layout, and
 * releases them again. bind looks up each view by its resource id in source and casts it to the
 * field's type. unbind clears the same fields to null, so the two methods must be kept in step
 * whenever a field is added or removed.
 */
package fragments;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import brilalor.com.R;

public class LeftMenuFragment$$ViewBinder<T extends LeftMenuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and its error message uses the
   * quoted field text. Every one of these eight views must therefore exist in whatever layout is
   * bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.prl_user_info_holder, "field 'prl_user_info_holder'");
    target.prl_user_info_holder = finder.castView(view, R.id.prl_user_info_holder, "field 'prl_user_info_holder'");
    view = finder.findRequiredView(source, R.id.iv_user_pic, "field 'iv_user_pic'");
    target.iv_user_pic = finder.castView(view, R.id.iv_user_pic, "field 'iv_user_pic'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.rv_left_menu, "field 'rv_left_menu'");
    target.rv_left_menu = finder.castView(view, R.id.rv_left_menu, "field 'rv_left_menu'");
    view = finder.findRequiredView(source, R.id.eulaTxt, "field 'eulaTxt'");
    target.eulaTxt = finder.castView(view, R.id.eulaTxt, "field 'eulaTxt'");
    view = finder.findRequiredView(source, R.id.privacyTxt, "field 'privacyTxt'");
    target.privacyTxt = finder.castView(view, R.id.privacyTxt, "field 'privacyTxt'");
    view = finder.findRequiredView(source, R.id.tv_name_surname, "field 'tv_name_surname'");
    target.tv_name_surname = finder.castView(view, R.id.tv_name_surname, "field 'tv_name_surname'");
  }

  /**
   * Nulling the fields drops the fragment's references to the old view tree. After this call the
   * fields must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.prl_holder = null;
    target.prl_user_info_holder = null;
    target.iv_user_pic = null;
    target.tv_user_name = null;
    target.rv_left_menu = null;
    target.eulaTxt = null;
    target.privacyTxt = null;
    target.tv_name_surname = null;
  }
}
