/*
 * Shows a WebView's full-screen custom view, such as a video, in a separate FrameLayout. Showing
 * hides the WebView, adds the view to the holder and unlocks rotation through the static parent
 * activity; hiding reverses this and returns to portrait. Only one custom view is held at a time.
 */
package utils;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import brilalor.com.ParentAcitivity;

public class MyWebChromeClient extends WebChromeClient{

    WebView webView;
    FrameLayout fullscreenvideo_holder;

    public MyWebChromeClient(WebView webView,
                             FrameLayout fullscreenvideo_holder) {
        super();

        this.webView = webView;
        this.fullscreenvideo_holder = fullscreenvideo_holder;
        this.fullscreenvideo_holder.setBackgroundColor(Color.WHITE);
    }
    private View mCustomView;
    private WebChromeClient.CustomViewCallback customViewCallback;



    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);


    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second request while one view is shown is refused by telling its callback that it is
        // already hidden.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
        }
        else {

            mCustomView = view;
            webView.setVisibility(View.GONE);

            fullscreenvideo_holder.setVisibility(View.VISIBLE);
            fullscreenvideo_holder.addView(view);
            customViewCallback = callback;
            ParentAcitivity.parentInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }

    public void onHideCustomView() {
        super.onHideCustomView();
        if (mCustomView != null) {
            webView.setVisibility(View.VISIBLE);
            fullscreenvideo_holder.setVisibility(View.GONE);
            mCustomView.setVisibility(View.GONE);
            fullscreenvideo_holder.removeView(mCustomView);
            // The saved callback tells the WebView the custom view is gone, and it runs before
            // mCustomView is cleared; with no view shown, only super runs.
            customViewCallback.onCustomViewHidden();
            mCustomView = null;
            ParentAcitivity.parentInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        }
    }

}
