/*
 * Shows a web page inside a fragment, with a coloured title bar, back, forward and reload
 * controls, and a pop-up menu that opens, copies or emails the current address. onCreateView
 * inflates the layout and binds the fields. onViewCreated restores the URL from saved state if one
 * is there, logs analytics, styles the header, configures the WebView and loads the URL. Each
 * finished page updates the selected state of the back and forward buttons, and one onClick
 * handles every toolbar tap by view id. onDestroyView unbinds the views, so no bound field may be
 * used after it.
 */
package fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import customviews.BrilalorVideoWebview;

import brilalor.com.CustomFragment;
import brilalor.com.R;

import utils.MyWebChromeClient;
import utils.Utils;

/**
 * Holds its URL in a field set by a constructor argument; a fragment recreated by the system
 * through the no-arg constructor takes it back from its saved state in onViewCreated.
 */
@SuppressLint("ValidFragment")
public class BrilalorVideoFragment extends CustomFragment {
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.prl_menu_back_holder)
    PercentRelativeLayout prlMenuBackHolder;
    @Bind(R.id.iv_brilalor_logo)
    ImageView ivBrilalorLogo;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bt_action)
    Button btAction;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.prl_title_holder)
    PercentRelativeLayout prlTitleHolder;
    @Bind(R.id.fullscreen_view)
    FrameLayout fullscreenView;
    @Bind(R.id.prl_holder)
    PercentRelativeLayout prlHolder;
    @Bind(R.id.iv_reload_webview)
    ImageView ivReloadWebview;
    @Bind(R.id.iv_more_webview)
    ImageView ivMoreWebview;
    @Bind(R.id.rl_webview_navigation_holder)
    PercentRelativeLayout rlWebviewNavigationHolder;
    @Bind(R.id.tv_hape_ne_shfletues)
    TextView tvHapeNeShfletues;
    @Bind(R.id.tv_kopjo_linkun)
    TextView tvKopjoLinkun;
    @Bind(R.id.tv_dergo_ne_email)
    TextView tvDergoNeEmail;
    @Bind(R.id.ll_more_holder)
    LinearLayout llMoreHolder;
    @Bind(R.id.webView)
    BrilalorVideoWebview brilalorVideoWebview;
    @Bind(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    @Bind(R.id.iv_back_webview)
    ImageView ivBackWebview;
    @Bind(R.id.iv_forward_webview)
    ImageView ivForwardWebview;
    @Bind(R.id.rl_more_holder)
    PercentRelativeLayout rlMoreHolder;
    /**
     * Set by the constructor, replaced from saved state in onViewCreated, and written back under
     * the key "url" in onSaveInstanceState; it is loaded only once, at the end of onViewCreated.
     */
    String url = "";
    @Bind(R.id.videoLoading)
    View videoLoading;
    @Bind(R.id.videoLayout)
    RelativeLayout videoLayout;

    View loadingView;

    public BrilalorVideoFragment(String url) {
        this.url = url;

    }

    /**
     * Used when the system re-instantiates the fragment; url then comes from the saved state.
     */
    public BrilalorVideoFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brilalor_video_fragment, container, false);
        // Binding must happen here, because onViewCreated reads the bound fields straight after
        // this returns. The generated binder throws if any required id is missing from the layout.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation the bundle is null and url keeps the value from the constructor. When
        // restoring, getString's second argument keeps the current value if the key is absent.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url", url);
        }
        // onResume sends the same pair again, and onResume follows onViewCreated, so a first
        // display reports each of them twice.
        AnalyticsHelper.GATrack(getContext(), "BrilalorVideoFragment");
        AnalyticsHelper.GAEvent(getContext(), "BrilalorVideoFragment", "U hap");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only from Lollipop on is the header padded at the top by the height
            // Utils.getStatusBarHeight returns.
            prlHolder.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        }
        prlHolder.setBackgroundColor(getActivity().getResources().getColor(R.color.brilalor_color));
        tvTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("StreamHub");
        ivBack.setImageResource(R.mipmap.backwhite);


        // Wide viewport plus overview mode lays the page out at its own viewport width and then
        // zooms out to fit the screen width.
        WebSettings webSettings = brilalorVideoWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The chrome client is given the fullscreenView container along with the WebView itself.
        brilalorVideoWebview.setWebChromeClient(new MyWebChromeClient(brilalorVideoWebview, fullscreenView));
        brilalorVideoWebview.setWebViewClient(new WebViewClient() {

            // Both branches return true, so the WebView never follows a navigation on its own.
            // Matching links leave the current page unchanged, and every other URL is loaded again
            // explicitly through loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Click-tracking links open in the external browser, everything else stays in the WebView
                if (url.startsWith("https://clicks.example/Home/clck")) {
                    Utils.openBrowser(getActivity(), url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    checkWebViewButtons();
                } catch (Exception ex) {

                }

                brilalorLoader(false);
            }
        });

        // The first load; later navigations go through shouldOverrideUrlLoading above.
        brilalorVideoWebview.loadUrl(url);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key has to match the one read back in onViewCreated.
        outState.putString("url", url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        brilalorVideoWebview.loadUrl("");
        // Unbinding comes last because the line before still uses the WebView field, which is null
        // afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public boolean handleBackPressed() {
        // Returns false for every back press; the WebView's history is walked only through the
        // iv_back_webview button.
        return false;
    }

    @OnClick({R.id.iv_reload_webview, R.id.iv_more_webview, R.id.tv_hape_ne_shfletues, R.id.tv_kopjo_linkun, R.id.tv_dergo_ne_email, R.id.rl_more_holder, R.id.iv_back_webview, R.id.iv_forward_webview, R.id.rl_webview_navigation_holder, R.id.ll_more_holder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reload_webview:
                // Reloads by loading the WebView's current URL again; that can differ from the url
                // field after in-page navigation.
                brilalorVideoWebview.loadUrl(brilalorVideoWebview.getUrl());
                break;
            case R.id.iv_more_webview:
                // Only GONE counts as hidden, so a menu that is INVISIBLE is also set to GONE.
                if (rlMoreHolder.getVisibility() == View.GONE) {
                    rlMoreHolder.setVisibility(View.VISIBLE);
                } else {
                    rlMoreHolder.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_back_webview:
                if (brilalorVideoWebview.canGoBack()) {
                    brilalorVideoWebview.goBack();
                }
                break;

            case R.id.iv_forward_webview:
                if (brilalorVideoWebview.canGoForward()) {
                    brilalorVideoWebview.goForward();
                }

                break;
            case R.id.rl_more_holder:
                // A tap on the menu holder itself closes the menu without doing any action.
                rlMoreHolder.setVisibility(View.GONE);
                break;

            case R.id.tv_hape_ne_shfletues:
                // Each menu action works on the WebView's current URL rather than the url field,
                // then closes the menu.
                Utils.openBrowser(getActivity(), brilalorVideoWebview.getUrl());
                rlMoreHolder.setVisibility(View.GONE);
                break;
            case R.id.tv_kopjo_linkun:
                Utils.copyLink(getActivity(), brilalorVideoWebview.getUrl());
                rlMoreHolder.setVisibility(View.GONE);
                break;
            case R.id.tv_dergo_ne_email:
                // Passes the current page's title and URL to Utils.shareEmail.
                Utils.shareEmail(getActivity(), "", brilalorVideoWebview.getTitle(), brilalorVideoWebview.getUrl(), "Shpërndaje");
                rlMoreHolder.setVisibility(View.GONE);
                break;


            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.GATrack(getContext(), "BrilalorVideoFragment");
        AnalyticsHelper.GAEvent(getContext(), "BrilalorVideoFragment", "U hap");
    }

    /**
     * Marks each button as selected exactly when that direction is available in the history, i.e.
     * it is the same as calling setSelected with canGoBack() or canGoForward(). Called from
     * onPageFinished, where any exception is caught.
     */
    void checkWebViewButtons() {
        if (brilalorVideoWebview.canGoBack()) {
            ivBackWebview.setSelected(true);
        } else {
            ivBackWebview.setSelected(false);
        }

        if (brilalorVideoWebview.canGoForward()) {
            ivForwardWebview.setSelected(true);
        } else {
            ivForwardWebview.setSelected(false);
        }
    }
}
