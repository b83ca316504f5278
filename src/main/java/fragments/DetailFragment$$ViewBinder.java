/*
 * Fills the view fields of a DetailFragment from an inflated layout and clears them again. bind
 * looks up each id in the source, casts the view to the field's declared type and stores it, and
 * also attaches the click handler on the share image, which forwards to target.shperndaje. unbind
 * sets the same forty fields back to null. DetailFragment reaches bind through
 * ButterKnife.bind(this, content) in onCreateView and unbind through ButterKnife.unbind(this) in
 * onDestroyView, so the fields hold views from the first of those calls to the second.
 */
package fragments;

import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

import toan.android.floatingactionmenu.FloatingActionButton;

/**
 * Generic over T so one binder serves DetailFragment and any subclass. It assigns the fields
 * directly, which works because they are package-private and this class is in the same package.
 */
public class DetailFragment$$ViewBinder<T extends DetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView must pair with the findRequiredView
    // just before it and use the same id.
    View view;
    view = finder.findRequiredView(source, R.id.sv_holder, "field 'sv_holder'");
    target.sv_holder = finder.castView(view, R.id.sv_holder, "field 'sv_holder'");
    view = finder.findRequiredView(source, R.id.header_txt, "field 'header_txt'");
    target.header_txt = finder.castView(view, R.id.header_txt, "field 'header_txt'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottomLine, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.images_vp, "field 'images_vp'");
    target.images_vp = finder.castView(view, R.id.images_vp, "field 'images_vp'");
    view = finder.findRequiredView(source, R.id.tx_brand, "field 'tx_brand'");
    target.tx_brand = finder.castView(view, R.id.tx_brand, "field 'tx_brand'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tv_static_1, "field 'tv_static_1'");
    target.tv_static_1 = finder.castView(view, R.id.tv_static_1, "field 'tv_static_1'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_1, "field 'tv_dynamic_1'");
    target.tv_dynamic_1 = finder.castView(view, R.id.tv_dynamic_1, "field 'tv_dynamic_1'");
    view = finder.findRequiredView(source, R.id.tv_static_2, "field 'tv_static_2'");
    target.tv_static_2 = finder.castView(view, R.id.tv_static_2, "field 'tv_static_2'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_2, "field 'tv_dynamic_2'");
    target.tv_dynamic_2 = finder.castView(view, R.id.tv_dynamic_2, "field 'tv_dynamic_2'");
    view = finder.findRequiredView(source, R.id.tv_static_3, "field 'tv_static_3'");
    target.tv_static_3 = finder.castView(view, R.id.tv_static_3, "field 'tv_static_3'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_3, "field 'tv_dynamic_3'");
    target.tv_dynamic_3 = finder.castView(view, R.id.tv_dynamic_3, "field 'tv_dynamic_3'");
    view = finder.findRequiredView(source, R.id.tv_static_4, "field 'tv_static_4'");
    target.tv_static_4 = finder.castView(view, R.id.tv_static_4, "field 'tv_static_4'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_4, "field 'tv_dynamic_4'");
    target.tv_dynamic_4 = finder.castView(view, R.id.tv_dynamic_4, "field 'tv_dynamic_4'");
    view = finder.findRequiredView(source, R.id.tv_static_5, "field 'tv_static_5'");
    target.tv_static_5 = finder.castView(view, R.id.tv_static_5, "field 'tv_static_5'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_5, "field 'tv_dynamic_5'");
    target.tv_dynamic_5 = finder.castView(view, R.id.tv_dynamic_5, "field 'tv_dynamic_5'");
    view = finder.findRequiredView(source, R.id.tv_static_6, "field 'tv_static_6'");
    target.tv_static_6 = finder.castView(view, R.id.tv_static_6, "field 'tv_static_6'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_6, "field 'tv_dynamic_6'");
    target.tv_dynamic_6 = finder.castView(view, R.id.tv_dynamic_6, "field 'tv_dynamic_6'");
    view = finder.findRequiredView(source, R.id.tv_static_7, "field 'tv_static_7'");
    target.tv_static_7 = finder.castView(view, R.id.tv_static_7, "field 'tv_static_7'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_7, "field 'tv_dynamic_7'");
    target.tv_dynamic_7 = finder.castView(view, R.id.tv_dynamic_7, "field 'tv_dynamic_7'");
    view = finder.findRequiredView(source, R.id.tv_static_8, "field 'tv_static_8'");
    target.tv_static_8 = finder.castView(view, R.id.tv_static_8, "field 'tv_static_8'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_8, "field 'tv_dynamic_8'");
    target.tv_dynamic_8 = finder.castView(view, R.id.tv_dynamic_8, "field 'tv_dynamic_8'");
    view = finder.findRequiredView(source, R.id.tv_static_9, "field 'tv_static_9'");
    target.tv_static_9 = finder.castView(view, R.id.tv_static_9, "field 'tv_static_9'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_9, "field 'tv_dynamic_9'");
    target.tv_dynamic_9 = finder.castView(view, R.id.tv_dynamic_9, "field 'tv_dynamic_9'");
    // From here on some field names differ from their id names (fab_email to fabEmail). The
    // description always names the Java field, so an error message points at the field rather than
    // at the resource.
    view = finder.findRequiredView(source, R.id.fab_email, "field 'fabEmail'");
    target.fabEmail = finder.castView(view, R.id.fab_email, "field 'fabEmail'");
    view = finder.findRequiredView(source, R.id.fab_phone, "field 'fabPhone'");
    target.fabPhone = finder.castView(view, R.id.fab_phone, "field 'fabPhone'");
    view = finder.findRequiredView(source, R.id.indicator_holder, "field 'indicator_holder'");
    target.indicator_holder = finder.castView(view, R.id.indicator_holder, "field 'indicator_holder'");
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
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
    // The description names both the field and the method because this one view carries the
    // binding and the click handler, so a missing view reports both.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'shperndaje'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    // DebouncingOnClickListener ignores further clicks until the main loop has run once more, so
    // taps that arrive together start shperndaje only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // shperndaje reads tx_brand and tv_desc. Both are bound earlier in this method, before any
        // click can arrive.
        target.shperndaje();
      }
    });
    // Four row containers. DetailFragment sets their visibility per listing type and hides some of
    // them for Pune.
    view = finder.findRequiredView(source, R.id.data_holder_6, "field 'dataHolder6'");
    target.dataHolder6 = finder.castView(view, R.id.data_holder_6, "field 'dataHolder6'");
    view = finder.findRequiredView(source, R.id.data_holder_7, "field 'dataHolder7'");
    target.dataHolder7 = finder.castView(view, R.id.data_holder_7, "field 'dataHolder7'");
    view = finder.findRequiredView(source, R.id.data_holder_8, "field 'dataHolder8'");
    target.dataHolder8 = finder.castView(view, R.id.data_holder_8, "field 'dataHolder8'");
    view = finder.findRequiredView(source, R.id.data_holder_9, "field 'dataHolder9'");
    target.dataHolder9 = finder.castView(view, R.id.data_holder_9, "field 'dataHolder9'");
  }

  /**
   * Clears only the field references; the click listener set in bind stays on the share view. Each
   * field assigned in bind has a matching null here, so a new binding has to be added in both
   * methods.
   */
  @Override
  public void unbind(T target) {
    target.sv_holder = null;
    target.header_txt = null;
    target.bottomLine = null;
    target.images_vp = null;
    target.tx_brand = null;
    target.tv_desc = null;
    target.tv_tel = null;
    target.tv_email = null;
    target.tv_static_1 = null;
    target.tv_dynamic_1 = null;
    target.tv_static_2 = null;
    target.tv_dynamic_2 = null;
    target.tv_static_3 = null;
    target.tv_dynamic_3 = null;
    target.tv_static_4 = null;
    target.tv_dynamic_4 = null;
    target.tv_static_5 = null;
    target.tv_dynamic_5 = null;
    target.tv_static_6 = null;
    target.tv_dynamic_6 = null;
    target.tv_static_7 = null;
    target.tv_dynamic_7 = null;
    target.tv_static_8 = null;
    target.tv_dynamic_8 = null;
    target.tv_static_9 = null;
    target.tv_dynamic_9 = null;
    target.fabEmail = null;
    target.fabPhone = null;
    target.indicator_holder = null;
    target.prl_holder = null;
    target.iv_menu = null;
    target.iv_back = null;
    target.iv_brilalor_logo = null;
    target.et_search = null;
    target.bt_action = null;
    target.iv_share = null;
    target.dataHolder6 = null;
    target.dataHolder7 = null;
    target.dataHolder8 = null;
    target.dataHolder9 = null;
  }
}
