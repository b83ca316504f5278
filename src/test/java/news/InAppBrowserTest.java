/*
 * Opens a news article from the news list and checks the WebViewActivity it lands in: the title,
 * the loaded address, the back, forward and reload controls, and the more panel's three actions,
 * each of which closes the panel. A second test starts the activity directly with an address that
 * has no scheme. It checks that the address gets an http prefix and that back and forward on an
 * empty history leave the page where it was. Each test resets the tap flag first.
 */
package news;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import brilalor.com.R;
import brilalor.com.WebViewActivity;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app browser, as a news card opens it. */
public class InAppBrowserTest extends AppTestBase {

    @Before
    public void allowTaps() {
        Drawer.allowTaps();
    }

    @Test
    public void articleOpensWithTitleNavigationAndMorePanel() {
        Activity main = launchApp();
        Drawer.tapRow(main, 1);
        waitFor("the news list", () -> NewsListTest.firstStoryTitle(main) != null);
        // Row 5 is the first story card, the same row NewsListTest reads titles from; its holder
        // view is what opens the article.
        row(NewsListTest.list(main), 5).findViewById(R.id.prl_holder).performClick();
        Activity browser = follow(main);
        assertTrue(browser instanceof WebViewActivity);

        // The expected article address is built from the fake backend's base url and the story id.
        String article = backend.url() + "/page/lajmi/5006";
        WebView page = browser.findViewById(R.id.wv_web_view);
        assertEquals("Portali Ditor", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(article, shadowOf(page).getLastLoadedUrl());

        // a link followed in the page (the host's web view keeps no history itself), then back,
        // forward and reload
        String other = backend.url() + "/page/lajmi/5011";
        // Robolectric's web view keeps no history of its own, so entries are pushed by hand: the
        // article, then the followed link. Back should then reach the article and forward return
        // to the link.
        shadowOf(page).pushEntryToHistory(article);
        page.loadUrl(other);
        shadowOf(page).pushEntryToHistory(other);
        browser.findViewById(R.id.iv_back_webview).performClick();
        assertEquals(article, page.getUrl());
        browser.findViewById(R.id.iv_forward_webview).performClick();
        assertEquals(other, page.getUrl());
        // Reload must load the current page again, so the last loaded url stays the followed link
        // rather than the article.
        browser.findViewById(R.id.iv_reload_webview).performClick();
        assertEquals(other, shadowOf(page).getLastLoadedUrl());

        // the more panel: open in a browser, copy the link, send by e-mail
        View panel = browser.findViewById(R.id.rl_more_holder);
        browser.findViewById(R.id.iv_more_webview).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        browser.findViewById(R.id.tv_hape_ne_shfletues).performClick();
        // Opening in a browser uses the page's current url, which at this point is the followed
        // link.
        Intent open = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(other), open.getData());
        assertEquals(View.GONE, panel.getVisibility());

        // The panel is opened again before each action, because each action hides it.
        browser.findViewById(R.id.iv_more_webview).performClick();
        browser.findViewById(R.id.tv_kopjo_linkun).performClick();
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(other, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        browser.findViewById(R.id.iv_more_webview).performClick();
        browser.findViewById(R.id.tv_dergo_ne_email).performClick();
        // E-mail goes through a chooser that wraps a mailto SENDTO intent carrying the link as its
        // text.
        Intent chooser = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Shpërndaje", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(other, mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void addressWithoutSchemeIsLoadedOverHttpAndEmptyHistoryKeepsThePage() {
        launchApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "Kushtet").putExtra("url", "portal.example/Top/Terms");
        Activity browser = start(intent);
        WebView page = browser.findViewById(R.id.wv_web_view);
        // The address had no scheme, so the activity is expected to load it with http prepended.
        assertEquals("http://portal.example/Top/Terms", shadowOf(page).getLastLoadedUrl());
        // Nothing was pushed to history, so both taps must leave the url unchanged.
        browser.findViewById(R.id.iv_back_webview).performClick();
        browser.findViewById(R.id.iv_forward_webview).performClick();
        assertEquals("http://portal.example/Top/Terms", page.getUrl());
    }
}
