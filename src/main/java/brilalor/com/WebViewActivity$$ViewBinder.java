/*
 * Connects each view field of a WebViewActivity to the view with the matching resource id and
 * later clears those fields. bind looks up seventeen ids in the source and assigns them, and
 * unbind sets the same seventeen fields back to null. Because the activity's code reads these
 * fields directly, bind has to run after the layout is set and before any field is used.
 * WebViewActivity.onCreate meets this by calling ButterKnife.bind(this) right after
 * setContentView.
 */
package brilalor.com;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Bounding T by WebViewActivity lets this binder write the activity's package-private and public
 * view fields directly, since both classes share a package.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. findRequiredView fails when the source has
    // no view with the id, and the quoted field description is used to name the missing field in
    // that error.
    View view;
    view = finder.findRequiredView(source, R.id.prl_holder, "field 'prl_holder'");
    // castView converts the found view to the declared type of the field, such as RelativeLayout
    // here. If the view in the layout has a different class, the bind fails and the error names
    // this field.
    target.prl_holder = finder.castView(view, R.id.prl_holder, "field 'prl_holder'");
    view = finder.findRequiredView(source, R.id.wv_web_view, "field 'wv_web_view'");
    target.wv_web_view = finder.castView(view, R.id.wv_web_view, "field 'wv_web_view'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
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
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = finder.castView(view, R.id.bottomLine, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.rl_more_holder, "field 'rl_more_holder'");
    target.rl_more_holder = finder.castView(view, R.id.rl_more_holder, "field 'rl_more_holder'");
    view = finder.findRequiredView(source, R.id.iv_back_webview, "field 'iv_back_webview'");
    target.iv_back_webview = finder.castView(view, R.id.iv_back_webview, "field 'iv_back_webview'");
    view = finder.findRequiredView(source, R.id.iv_forward_webview, "field 'iv_forward_webview'");
    target.iv_forward_webview = finder.castView(view, R.id.iv_forward_webview, "field 'iv_forward_webview'");
    view = finder.findRequiredView(source, R.id.iv_reload_webview, "field 'iv_reload_webview'");
    target.iv_reload_webview = finder.castView(view, R.id.iv_reload_webview, "field 'iv_reload_webview'");
    view = finder.findRequiredView(source, R.id.iv_more_webview, "field 'iv_more_webview'");
    target.iv_more_webview = finder.castView(view, R.id.iv_more_webview, "field 'iv_more_webview'");
    // The last three lookups are the entries of the "more" panel. Together with rl_more_holder,
    // they are the views the activity's click listener hides and shows as a group.
    view = finder.findRequiredView(source, R.id.tv_hape_ne_shfletues, "field 'tv_hape_ne_shfletues'");
    target.tv_hape_ne_shfletues = finder.castView(view, R.id.tv_hape_ne_shfletues, "field 'tv_hape_ne_shfletues'");
    view = finder.findRequiredView(source, R.id.tv_kopjo_linkun, "field 'tv_kopjo_linkun'");
    target.tv_kopjo_linkun = finder.castView(view, R.id.tv_kopjo_linkun, "field 'tv_kopjo_linkun'");
    view = finder.findRequiredView(source, R.id.tv_dergo_ne_email, "field 'tv_dergo_ne_email'");
    target.tv_dergo_ne_email = finder.castView(view, R.id.tv_dergo_ne_email, "field 'tv_dergo_ne_email'");
  }

  /**
   * unbind clears exactly the fields that bind filled, so the activity no longer holds references
   * to its views once the binding is released.
   */
  @Override
  public void unbind(T target) {
    target.prl_holder = null;
    target.wv_web_view = null;
    target.tv_title = null;
    target.iv_menu = null;
    target.iv_back = null;
    target.iv_brilalor_logo = null;
    target.et_search = null;
    target.bt_action = null;
    target.bottomLine = null;
    target.rl_more_holder = null;
    target.iv_back_webview = null;
    target.iv_forward_webview = null;
    target.iv_reload_webview = null;
    target.iv_more_webview = null;
    target.tv_hape_ne_shfletues = null;
    target.tv_kopjo_linkun = null;
    target.tv_dergo_ne_email = null;
  }
}
