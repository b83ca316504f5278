/*
 * Wires a PostoCelularFragment to the views of its inflated layout. bind goes through the layout
 * top to bottom. For each required view it looks the id up inside source and casts the result into
 * the matching field of target. Eleven of those views also get a debouncing click listener that
 * calls a handler on the target. unbind sets every field that bind filled back to null, so the
 * fragment's view fields are usable only between the two calls, which the fragment makes in
 * onCreateView and onDestroyView.
 */
package fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

/**
 * Fields and handlers are reached directly on target rather than by reflection, so they must stay
 * non-private in the fragment; the type bound lets the same binder serve any subclass of
 * PostoCelularFragment.
 */
public class PostoCelularFragment$$ViewBinder<T extends PostoCelularFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment passed to ButterKnife.bind, and finder searches under it.
   * Lookups run in order, so when one id is missing the exception leaves every later field
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent; the quoted text
    // only names the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    // castView converts to the field's declared type, here ImageView, and fails with the same
    // description if the layout holds another widget type under this id.
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.prl_menu_back_holder, "field 'prlMenuBackHolder'");
    target.prlMenuBackHolder = finder.castView(view, R.id.prl_menu_back_holder, "field 'prlMenuBackHolder'");
    view = finder.findRequiredView(source, R.id.iv_brilalor_logo, "field 'ivBrilalorLogo'");
    target.ivBrilalorLogo = finder.castView(view, R.id.iv_brilalor_logo, "field 'ivBrilalorLogo'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bt_action, "field 'btAction'");
    target.btAction = finder.castView(view, R.id.bt_action, "field 'btAction'");
    view = finder.findRequiredView(source, R.id.prl_title_holder, "field 'prlTitleHolder'");
    target.prlTitleHolder = finder.castView(view, R.id.prl_title_holder, "field 'prlTitleHolder'");
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prlHolder'");
    target.prlHolder = finder.castView(view, R.id.prl_holder, "field 'prlHolder'");
    // One lookup feeds both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.upload_pictures, "field 'uploadPictures' and method 'openPicturePicker'");
    target.uploadPictures = finder.castView(view, R.id.upload_pictures, "field 'uploadPictures'");
    // The listener captures the final target, so clicks keep calling this fragment instance.
    // ButterKnife's debouncing listener drops a click that arrives right after one it has just
    // handled, so a quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler takes no arguments, unlike the shared onClick further down.
        target.openPicturePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.titulli_shpalljes, "field 'titulliShpalljes'");
    target.titulliShpalljes = finder.castView(view, R.id.titulli_shpalljes, "field 'titulliShpalljes'");
    view = finder.findRequiredView(source, R.id.lloji_shpalljes, "field 'llojiShpalljes' and method 'openLlojiShpalljesFragment'");
    target.llojiShpalljes = finder.castView(view, R.id.lloji_shpalljes, "field 'llojiShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openLlojiShpalljesFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.lloji, "field 'lloji' and method 'openLlojiFragment'");
    target.lloji = finder.castView(view, R.id.lloji, "field 'lloji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openLlojiFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.modeli, "field 'modeli' and method 'openModeletFragment'");
    target.modeli = finder.castView(view, R.id.modeli, "field 'modeli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openModeletFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.cmimi_shpalljes, "field 'cmimiShpalljes'");
    target.cmimiShpalljes = finder.castView(view, R.id.cmimi_shpalljes, "field 'cmimiShpalljes'");
    // Tapping the currency label runs showCategoryPicker, which opens the currency choice dialog
    // on the fragment.
    view = finder.findRequiredView(source, R.id.currency_textview, "field 'currencyTextview' and method 'showCategoryPicker'");
    target.currencyTextview = finder.castView(view, R.id.currency_textview, "field 'currencyTextview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showCategoryPicker();
      }
    });
    view = finder.findRequiredView(source, R.id.marreveshje_check, "field 'marreveshjeCheck' and method 'checkMarreveshje'");
    target.marreveshjeCheck = finder.castView(view, R.id.marreveshje_check, "field 'marreveshjeCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkMarreveshje();
      }
    });
    view = finder.findRequiredView(source, R.id.urgjente_check, "field 'urgjenteCheck' and method 'checkUrgjente'");
    target.urgjenteCheck = finder.castView(view, R.id.urgjente_check, "field 'urgjenteCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkUrgjente();
      }
    });
    view = finder.findRequiredView(source, R.id.pershkrimi_shpalljes, "field 'pershkrimiShpalljes'");
    target.pershkrimiShpalljes = finder.castView(view, R.id.pershkrimi_shpalljes, "field 'pershkrimiShpalljes'");
    view = finder.findRequiredView(source, R.id.email_shpalljes, "field 'emailShpalljes'");
    target.emailShpalljes = finder.castView(view, R.id.email_shpalljes, "field 'emailShpalljes'");
    view = finder.findRequiredView(source, R.id.mos_shfaq_email, "field 'mosShfaqEmail' and method 'checkMosShfaqEmail'");
    target.mosShfaqEmail = finder.castView(view, R.id.mos_shfaq_email, "field 'mosShfaqEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkMosShfaqEmail();
      }
    });
    // shteti and rajoni share one handler, onClick, which switches on the view id to decide which
    // options screen to open.
    view = finder.findRequiredView(source, R.id.shteti_shpalljes, "field 'shtetiShpalljes' and method 'onClick'");
    target.shtetiShpalljes = finder.castView(view, R.id.shteti_shpalljes, "field 'shtetiShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Only these two listeners forward the clicked view p0, because the handler needs it to
        // tell the two fields apart.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rajoni_shpalljes, "field 'rajoniShpalljes' and method 'onClick'");
    target.rajoniShpalljes = finder.castView(view, R.id.rajoni_shpalljes, "field 'rajoniShpalljes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.telefoni_shpalljes, "field 'telefoniShpalljes'");
    target.telefoniShpalljes = finder.castView(view, R.id.telefoni_shpalljes, "field 'telefoniShpalljes'");
    // The submit button; its handler validates the form and then sends it.
    view = finder.findRequiredView(source, R.id.posto_shpalljen, "field 'postoShpalljen' and method 'postoShpalljen'");
    target.postoShpalljen = finder.castView(view, R.id.posto_shpalljen, "field 'postoShpalljen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postoShpalljen();
      }
    });
    // checkFields walks the children of this container to find empty inputs, so the field must be
    // bound before a submit.
    view = finder.findRequiredView(source, R.id.scroll_holder, "field 'scroll_holder'");
    target.scroll_holder = finder.castView(view, R.id.scroll_holder, "field 'scroll_holder'");
    // The pager, its indicator row, the empty placeholder and the pager's container are shown or
    // hidden by the fragment as photos arrive.
    view = finder.findRequiredView(source, R.id.images_vp, "field 'imagesVp'");
    target.imagesVp = finder.castView(view, R.id.images_vp, "field 'imagesVp'");
    view = finder.findRequiredView(source, R.id.indicator_holder, "field 'indicatorHolder'");
    target.indicatorHolder = finder.castView(view, R.id.indicator_holder, "field 'indicatorHolder'");
    view = finder.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");
    target.placeHolder = finder.castView(view, R.id.place_holder, "field 'placeHolder'");
    view = finder.findRequiredView(source, R.id.pager_holder, "field 'pagerHolder'");
    target.pagerHolder = finder.castView(view, R.id.pager_holder, "field 'pagerHolder'");
    // The outer layout whose click the fragment uses to close the keyboard.
    view = finder.findRequiredView(source, R.id.postoCelLinear, "field 'postoCelLinear'");
    target.postoCelLinear = finder.castView(view, R.id.postoCelLinear, "field 'postoCelLinear'");
  }

  /**
   * Called once the fragment's view is destroyed. Only the field references are cleared; the click
   * listeners set in bind stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.ivMenu = null;
    target.ivBack = null;
    target.prlMenuBackHolder = null;
    target.ivBrilalorLogo = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.btAction = null;
    target.prlTitleHolder = null;
    target.prlHolder = null;
    target.uploadPictures = null;
    target.titulliShpalljes = null;
    target.llojiShpalljes = null;
    target.lloji = null;
    target.modeli = null;
    target.cmimiShpalljes = null;
    target.currencyTextview = null;
    target.marreveshjeCheck = null;
    target.urgjenteCheck = null;
    target.pershkrimiShpalljes = null;
    target.emailShpalljes = null;
    target.mosShfaqEmail = null;
    target.shtetiShpalljes = null;
    target.rajoniShpalljes = null;
    target.telefoniShpalljes = null;
    target.postoShpalljen = null;
    target.scroll_holder = null;
    target.imagesVp = null;
    target.indicatorHolder = null;
    target.placeHolder = null;
    target.pagerHolder = null;
    target.postoCelLinear = null;
  }
}
