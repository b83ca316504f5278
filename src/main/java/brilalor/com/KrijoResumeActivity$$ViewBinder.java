/*
 * Connects KrijoResumeActivity's fields and its two click handlers to the views of its layout.
 * bind looks up each view by id in source, casts it to the field's declared type and stores it on
 * target. It then attaches listeners that call onClick for the save view and goBack for the
 * step-back view. unbind afterwards nulls the same fourteen fields, and the listeners stay on
 * their views.
 */
package brilalor.com;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class KrijoResumeActivity$$ViewBinder<T extends brilalor.com.KrijoResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id below has to exist in the layout the activity set before binding.
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    // castView converts to the type of the target field, so a view of another type makes the bind
    // fail here instead of at a later use.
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
    view = finder.findRequiredView(source, R.id.resume_view_pager, "field 'resumeViewPager'");
    target.resumeViewPager = finder.castView(view, R.id.resume_view_pager, "field 'resumeViewPager'");
    view = finder.findRequiredView(source, R.id.holder, "field 'holder'");
    target.holder = finder.castView(view, R.id.holder, "field 'holder'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_loader, "field 'ivLoader'");
    target.ivLoader = finder.castView(view, R.id.iv_loader, "field 'ivLoader'");
    view = finder.findRequiredView(source, R.id.rl_loader_holder, "field 'rlLoaderHolder'");
    target.rlLoaderHolder = finder.castView(view, R.id.rl_loader_holder, "field 'rlLoaderHolder'");
    view = finder.findRequiredView(source, R.id.loader, "field 'loader'");
    target.loader = finder.castView(view, R.id.loader, "field 'loader'");
    // The description names the handler method rather than a field, so a missing ruaj_textview is
    // reported as a missing binding for onClick.
    view = finder.findRequiredView(source, R.id.ruaj_textview, "method 'onClick'");
    // DebouncingOnClickListener ignores a tap that arrives while the previous one is still being
    // handled, so a rapid double tap on save runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    // Same pattern for the step-back view, which moves the pager one page back through goBack.
    view = finder.findRequiredView(source, R.id.step_back, "method 'goBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goBack();
        }
      });
  }

  /**
   * Clears every field that bind assigned. After this, any use of those fields in the activity
   * meets null.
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
    target.resumeViewPager = null;
    target.holder = null;
    target.ivShare = null;
    target.ivLoader = null;
    target.rlLoaderHolder = null;
    target.loader = null;
  }
}
