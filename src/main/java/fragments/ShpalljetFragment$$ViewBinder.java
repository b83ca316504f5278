/*
 * Connects ShpalljetFragment's view fields and click handlers to the views in an inflated layout,
 * and lets go of them again. bind looks up each view by resource id through the finder and casts
 * it into the matching field of the target. For four ids it also attaches a debouncing click
 * listener that calls a method on the target. unbind sets the same twelve fields back to null so
 * the fragment no longer references views from a layout that is gone.
 */
package fragments;

import android.view.View;

import butterknife.ButterKnife;

import brilalor.com.R;

/**
 * Binder for a ShpalljetFragment or subclass. T lets the listeners call the fragment's
 * package-private handler methods directly.
 */
public class ShpalljetFragment$$ViewBinder<T extends fragments.ShpalljetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description text when the id is absent, so the layout
    // must contain every id bound here.
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.tx_pagecounter, "field 'tx_pagecounter'");
    target.tx_pagecounter = finder.castView(view, R.id.tx_pagecounter, "field 'tx_pagecounter'");
    view = finder.findRequiredView(source, R.id.shpallje_recycler, "field 'shpallje_recycler'");
    target.shpallje_recycler = finder.castView(view, R.id.shpallje_recycler, "field 'shpallje_recycler'");
    view = finder.findRequiredView(source, R.id.prl_title_holder, "field 'prl_title_holder'");
    target.prl_title_holder = finder.castView(view, R.id.prl_title_holder, "field 'prl_title_holder'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu'");
    target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    target.iv_brilalor_logo = finder.castView(view, R.id.iv_brilalor_logo, "field 'iv_brilalor_logo'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    // The description names both the field and the click method, so a missing view reports both
    // uses in the error.
    view = finder.findRequiredView(source, R.id.bt_action, "field 'bt_action' and method 'openFilterFragment'");
    target.bt_action = finder.castView(view, R.id.bt_action, "field 'bt_action'");
    // DebouncingOnClickListener swallows rapid repeat clicks, so a quick double tap opens the
    // filter screen only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.openFilterFragment();
        }
      });
    // Same pattern as bt_action: bind the field, then route clicks to openRenditDialog.
    view = finder.findRequiredView(source, R.id.rendit_btn, "field 'rendit_btn' and method 'openRenditDialog'");
    target.rendit_btn = finder.castView(view, R.id.rendit_btn, "field 'rendit_btn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.openRenditDialog();
        }
      });
    // The view with id menxho_btn is stored in the field named menaxho_btn, and its clicks go to
    // openMenagjoShpalljet.
    view = finder.findRequiredView(source, R.id.menxho_btn, "field 'menaxho_btn' and method 'openMenagjoShpalljet'");
    target.menaxho_btn = finder.castView(view, R.id.menxho_btn, "field 'menaxho_btn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.openMenagjoShpalljet();
        }
      });
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottomLine, "field 'bottomLine'");
    // create_button is only used for its click listener and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.create_button, "method 'openCreateFragment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.openCreateFragment();
        }
      });
  }

  /**
   * Clears every field that bind assigned. Listeners stay on the views, but they are dropped
   * together with the layout.
   */
  @Override public void unbind(T target) {
    target.prl_holder = null;
    target.tx_pagecounter = null;
    target.shpallje_recycler = null;
    target.prl_title_holder = null;
    target.iv_menu = null;
    target.iv_back = null;
    target.iv_brilalor_logo = null;
    target.et_search = null;
    target.bt_action = null;
    target.rendit_btn = null;
    target.menaxho_btn = null;
    target.bottomLine = null;
  }
}
