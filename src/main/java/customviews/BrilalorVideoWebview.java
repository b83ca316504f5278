/*
 * Plain WebView subclass with only the XML-inflation constructor, so it can be declared in
 * layouts.
 */
package customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of BrilalorVideoFragment; everything it uses is WebView's own.
 */
public class BrilalorVideoWebview extends WebView {

    public BrilalorVideoWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
