/*
 * Shows one web page inside an activity that has a coloured header and a small browser toolbar
 * with back, forward, reload and a "more" panel. The panel offers open in browser, copy link and
 * share by email. onCreate sets the layout, binds the views, reads a title and url from the
 * intent, configures the WebView and loads the page. It then attaches one click listener to every
 * toolbar and panel view. A progress callback keeps the back and forward buttons' selected state
 * in step with the page history. Pressing back schedules the WebView to be blanked, then finishes
 * the activity with an exit animation.
 */
package brilalor.com;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import utils.Utils;

public class WebViewActivity extends Activity {

    @Bind(R.id.prl_holder)
    RelativeLayout prl_holder;
    @Bind(R.id.wv_web_view)
    WebView wv_web_view;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_brilalor_logo)
    ImageView iv_brilalor_logo;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.bt_action)
    Button bt_action;

    @Bind(R.id.bottomLine)
    ImageView bottomLine;

    @Bind(R.id.rl_more_holder)
    public RelativeLayout rl_more_holder;

    @Bind(R.id.iv_back_webview)
    public ImageView iv_back_webview;
    @Bind(R.id.iv_forward_webview)
    public ImageView iv_forward_webview;
    @Bind(R.id.iv_reload_webview)
    public ImageView iv_reload_webview;
    @Bind(R.id.iv_more_webview)
    public ImageView iv_more_webview;

    @Bind(R.id.tv_hape_ne_shfletues)
    public TextView tv_hape_ne_shfletues;
    @Bind(R.id.tv_kopjo_linkun)
    public TextView tv_kopjo_linkun;
    @Bind(R.id.tv_dergo_ne_email)
    public TextView tv_dergo_ne_email;

    WebViewActivity instance;

    /**
     * Both start as empty strings. onCreate overwrites them with the "title" and "url" intent
     * extras whenever an intent is present.
     */
    String title = "";
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up every field's
        // view in this content.
        setContentView(R.layout.web_view_fragment);

        AnalyticsHelper.GATrack(this, "WebViewActivity");
        AnalyticsHelper.GAEvent(this, "WebViewActivity", "U hap");

        ButterKnife.bind(this);
        instance = this;
        // From API 21 the layout is drawn behind a transparent status bar. The top padding on
        // prl_holder, set below, then pushes the header down by the status bar height so it is not
        // covered.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT >= 21)
            prl_holder.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
        }

        prl_holder.setBackgroundColor(Brilalor.getInstance().getResources().getColor(R.color.brilalor_color));
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setImageResource(R.mipmap.backwhite);
        iv_brilalor_logo.setVisibility(View.GONE);
        et_search.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        bt_action.setVisibility(View.GONE);

        tv_title.setVisibility(View.VISIBLE);
        tv_title.setTextColor(Color.parseColor("#ffffff"));

        // Only the title is null-checked here. If it is missing, tv_title keeps whatever text the
        // layout gave it.
        if (title != null)
            tv_title.setText(title);

        // Every progress update recomputes the toolbar state, so back and forward follow the
        // history as pages load, including redirects.
        wv_web_view.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                checkWebViewButtons();
            }
        });

        // Assigning a plain WebViewClient keeps link clicks inside this WebView instead of handing
        // them to an external browser.
        wv_web_view.getSettings().setJavaScriptEnabled(true);
        wv_web_view.getSettings().setDomStorageEnabled(true);
        wv_web_view.setWebViewClient(new WebViewClient());

        if (!url.contains("http://") && !url.contains("https://"))
            url = "http://" + url;

        wv_web_view.loadUrl(url);

        wv_web_view.setWebViewClient(new WebViewClient());

        tv_hape_ne_shfletues.setOnClickListener(onClick());
        tv_kopjo_linkun.setOnClickListener(onClick());
        tv_dergo_ne_email.setOnClickListener(onClick());

        iv_back_webview.setOnClickListener(onClick());
        iv_forward_webview.setOnClickListener(onClick());
        iv_reload_webview.setOnClickListener(onClick());
        iv_more_webview.setOnClickListener(onClick());

        rl_more_holder.setOnClickListener(onClick());
    }

    /**
     * Each call returns a new listener that branches on the clicked view's id. The three panel
     * actions act on the page currently shown, not on the url from the intent, and then close the
     * panel.
     */
    View.OnClickListener onClick() {
        return v -> {
            // A tap on the panel's holder itself, outside its entries, closes the panel.
            if(v.getId() == R.id.rl_more_holder)
                rl_more_holder.setVisibility(View.GONE);

            if(v.getId() == R.id.tv_hape_ne_shfletues) {
                Utils.openBrowser(this, wv_web_view.getUrl());

                rl_more_holder.setVisibility(View.GONE);
            }

            if(v.getId() == R.id.tv_kopjo_linkun) {
                Utils.copyLink(this, wv_web_view.getUrl());

                rl_more_holder.setVisibility(View.GONE);
            }

            if(v.getId() == R.id.tv_dergo_ne_email) {
                Utils.shareEmail(this, "", wv_web_view.getTitle(), wv_web_view.getUrl(), "Shpërndaje");

                rl_more_holder.setVisibility(View.GONE);
            }

            // Back and forward do nothing when the history has no entry in that direction.
            if(v.getId() == R.id.iv_back_webview && wv_web_view.canGoBack()) {
                wv_web_view.goBack();
            }

            if(v.getId() == R.id.iv_forward_webview && wv_web_view.canGoForward()) {
                wv_web_view.goForward();
            }

            if(v.getId() == R.id.iv_reload_webview) {
                wv_web_view.loadUrl(wv_web_view.getUrl());
            }

            // The more button toggles the panel, so a second tap closes it.
            if(v.getId() == R.id.iv_more_webview) {
                if (rl_more_holder.getVisibility() == View.GONE)
                    rl_more_holder.setVisibility(View.VISIBLE);
                else
                    rl_more_holder.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Each arrow's selected flag is set to whether the WebView can currently move that way through
     * its history.
     */
    void checkWebViewButtons() {
        if (wv_web_view.canGoBack())
            iv_back_webview.setSelected(true);
        else
            iv_back_webview.setSelected(false);

        if (wv_web_view.canGoForward())
            iv_forward_webview.setSelected(true);
        else
            iv_forward_webview.setSelected(false);
    }

    /**
     * A null WebView is ignored. Otherwise a Handler on the calling thread clears the view and
     * loads about:blank 320 ms later, which is after onBackPressed has already called finish.
     */
    public void destroyWebView(final WebView webView) {
        if (webView != null) {
            new Handler().postDelayed(() -> {
                webView.clearView();
                webView.loadUrl("about:blank");
            }, 320);
        }
    }

    /**
     * Only iv_back is handled, and it goes through the same path as the system back key.
     */
    public void buttonsClick(View v)
    {
        if (v.getId()==R.id.iv_back)
            onBackPressed();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Analytics are sent again on every resume. Any exception here, including one from
        // ParentAcitivity.parentInstance not being set, is ignored so that resuming is never
        // interrupted.
        try
        {
            AnalyticsHelper.GATrack(this, "WebViewActivity");
            AnalyticsHelper.GAEvent(this, "WebViewActivity", "U hap");
            ParentAcitivity.parentInstance.enableLeftMenu(false);
        }
        catch (Exception e) {}
    }

    @Override
    public void onBackPressed()
    {
        destroyWebView(wv_web_view);
        finish();
        // overridePendingTransition must follow finish directly. Here it disables the enter
        // animation of the revealed screen and plays exit_to_right for this one.
        overridePendingTransition(0, R.anim.exit_to_right);
    }
}
