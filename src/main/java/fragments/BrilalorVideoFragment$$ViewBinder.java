/*
 * Connects the fields of a BrilalorVideoFragment to the views in its inflated layout, and sends
 * clicks from ten of those views to its onClick. bind looks up each id in source, casts the view
 * to the field's declared type and stores it on target. unbind later sets every one of those
 * fields back to null. The fragment must call bind after inflating and before reading any field,
 * and must call unbind once its views are gone.
 */
package fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import brilalor.com.R;

public class BrilalorVideoFragment$$ViewBinder<T extends BrilalorVideoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how source is searched; the fragment passes its inflated root view. Every lookup
   * here is required, so a layout missing any of these ids makes bind throw, with an error that
   * names the field from the description string, instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch variable reused for every lookup; each listener below is attached to the same view
    // object that was just stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    // castView converts the found view to the field's type, inferred from the assignment. A view
    // of the wrong class fails here with the field named in the message, rather than failing later
    // in fragment code.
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
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.prl_title_holder, "field 'prlTitleHolder'");
    target.prlTitleHolder = finder.castView(view, R.id.prl_title_holder, "field 'prlTitleHolder'");
    view = finder.findRequiredView(source, R.id.fullscreen_view, "field 'fullscreenView'");
    target.fullscreenView = finder.castView(view, R.id.fullscreen_view, "field 'fullscreenView'");
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prlHolder'");
    target.prlHolder = finder.castView(view, R.id.prl_holder, "field 'prlHolder'");
    // The description names both the field and the click method, so a missing id reports both uses
    // of it.
    view = finder.findRequiredView(source, R.id.iv_reload_webview, "field 'ivReloadWebview' and method 'onClick'");
    target.ivReloadWebview = finder.castView(view, R.id.iv_reload_webview, "field 'ivReloadWebview'");
    // Every listener forwards to the one target.onClick, which tells views apart by their id.
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking
    // after the current one, so a quick double tap produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_webview, "field 'ivMoreWebview' and method 'onClick'");
    target.ivMoreWebview = finder.castView(view, R.id.iv_more_webview, "field 'ivMoreWebview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view's clicks reach onClick, but the fragment's switch has no case for this id, so they
    // end in its default branch.
    view = finder.findRequiredView(source, R.id.rl_webview_navigation_holder, "field 'rlWebviewNavigationHolder' and method 'onClick'");
    target.rlWebviewNavigationHolder = finder.castView(view, R.id.rl_webview_navigation_holder, "field 'rlWebviewNavigationHolder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hape_ne_shfletues, "field 'tvHapeNeShfletues' and method 'onClick'");
    target.tvHapeNeShfletues = finder.castView(view, R.id.tv_hape_ne_shfletues, "field 'tvHapeNeShfletues'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kopjo_linkun, "field 'tvKopjoLinkun' and method 'onClick'");
    target.tvKopjoLinkun = finder.castView(view, R.id.tv_kopjo_linkun, "field 'tvKopjoLinkun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dergo_ne_email, "field 'tvDergoNeEmail' and method 'onClick'");
    target.tvDergoNeEmail = finder.castView(view, R.id.tv_dergo_ne_email, "field 'tvDergoNeEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the navigation holder, this id has no case in the fragment's switch, so its clicks do
    // nothing there.
    view = finder.findRequiredView(source, R.id.ll_more_holder, "field 'llMoreHolder' and method 'onClick'");
    target.llMoreHolder = finder.castView(view, R.id.ll_more_holder, "field 'llMoreHolder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webView, "field 'brilalorVideoWebview'");
    target.brilalorVideoWebview = finder.castView(view, R.id.webView, "field 'brilalorVideoWebview'");
    view = finder.findRequiredView(source, R.id.nonVideoLayout, "field 'nonVideoLayout'");
    target.nonVideoLayout = finder.castView(view, R.id.nonVideoLayout, "field 'nonVideoLayout'");
    view = finder.findRequiredView(source, R.id.iv_back_webview, "field 'ivBackWebview' and method 'onClick'");
    target.ivBackWebview = finder.castView(view, R.id.iv_back_webview, "field 'ivBackWebview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_forward_webview, "field 'ivForwardWebview' and method 'onClick'");
    target.ivForwardWebview = finder.castView(view, R.id.iv_forward_webview, "field 'ivForwardWebview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In the fragment, a click on this view hides it again, which closes the pop-up menu it holds.
    view = finder.findRequiredView(source, R.id.rl_more_holder, "field 'rlMoreHolder' and method 'onClick'");
    target.rlMoreHolder = finder.castView(view, R.id.rl_more_holder, "field 'rlMoreHolder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoLoading, "field 'videoLoading'");
    // The field is declared as a plain View, so the found view is stored without a castView call.
    target.videoLoading = view;
    view = finder.findRequiredView(source, R.id.videoLayout, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.videoLayout, "field 'videoLayout'");
  }

  /**
   * The fragment calls this from onDestroyView through ButterKnife.unbind, so the fragment stops
   * referencing the destroyed view tree. The click listeners stay on the views themselves and are
   * dropped along with them. Any use of these fields after this point throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ivMenu = null;
    target.ivBack = null;
    target.prlMenuBackHolder = null;
    target.ivBrilalorLogo = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.btAction = null;
    target.ivShare = null;
    target.prlTitleHolder = null;
    target.fullscreenView = null;
    target.prlHolder = null;
    target.ivReloadWebview = null;
    target.ivMoreWebview = null;
    target.rlWebviewNavigationHolder = null;
    target.tvHapeNeShfletues = null;
    target.tvKopjoLinkun = null;
    target.tvDergoNeEmail = null;
    target.llMoreHolder = null;
    target.brilalorVideoWebview = null;
    target.nonVideoLayout = null;
    target.ivBackWebview = null;
    target.ivForwardWebview = null;
    target.rlMoreHolder = null;
    target.videoLoading = null;
    target.videoLayout = null;
  }
}
