/*
 * Covers the drawer's video row in two device states. Without VIDEO_APP, the row asks whether to
 * install it, and declining opens BrilalorVideoFragment with its web view. When a launcher
 * activity is registered for VIDEO_APP, the row starts that activity with no dialog. Drawer
 * helpers tap row 8 and read the current fragment, and the local tap helper idles the looper after
 * each click. For links, the test calls the WebViewClient's shouldOverrideUrlLoading itself and
 * reads the last URL the Robolectric WebView shadow recorded.
 */
package video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import brilalor.com.R;
import customviews.BrilalorVideoWebview;
import fragments.BrilalorVideoFragment;
import news.Drawer;
import support.AppTestBase;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's video row: the video app, or the dialog and the video portal's web view. */
public class VideoPortalTest extends AppTestBase {
    /**
     * Package name compared against what the package manager reports; only the second test
     * registers it.
     */
    static final String VIDEO_APP = "com.brilalor.gjirafavideo";
    static final String PORTAL = "https://video.sampleco.example/";

    @Before
    public void allowTaps() {
        Drawer.allowTaps();
    }

    @Test
    public void withoutTheAppNoOpensThePortalWithItsMorePanelAndLinks() {
        Activity main = launchApp();
        Drawer.tapRow(main, 8);
        // The dialog appears because, in this test, no activity is registered for VIDEO_APP.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Deshironi te instaloni aplikacionin SamplecoVideo?", shadowOf(dialog).getMessage().toString());
        // The negative button declines the install and goes on to the portal.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the video portal", () -> Drawer.current(main) instanceof BrilalorVideoFragment);

        View screen = Drawer.current(main).getView();
        BrilalorVideoWebview web = screen.findViewById(R.id.webView);
        assertEquals("StreamHub", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // Robolectric's WebView only records loadUrl calls, so the last one tells which page was
        // requested.
        assertEquals(PORTAL, shadowOf(web).getLastLoadedUrl());

        // the more panel: open in a browser, copy, e-mail
        View panel = screen.findViewById(R.id.rl_more_holder);
        // Each option in the panel hides it again, as the GONE check shows, so the more icon is
        // tapped before every option.
        tap(screen, R.id.iv_more_webview);
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(screen, R.id.tv_hape_ne_shfletues);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(PORTAL), open.getData());
        assertEquals(View.GONE, panel.getVisibility());

        tap(screen, R.id.iv_more_webview);
        tap(screen, R.id.tv_kopjo_linkun);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PORTAL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(screen, R.id.iv_more_webview);
        tap(screen, R.id.tv_dergo_ne_email);
        // The started intent carries the ACTION_SENDTO intent in EXTRA_INTENT, as a chooser does.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(PORTAL, mail.getStringExtra(Intent.EXTRA_TEXT));

        // a click-tracking link goes to the browser, any other link stays in the web view
        WebView view = web;
        String ad = "https://clicks.example/Home/clck?id=7";
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, ad);
        assertEquals(Uri.parse(ad), shadowOf(main).getNextStartedActivity().getData());
        // The last load is still the portal, so the click-tracking link was not loaded in place.
        assertEquals(PORTAL, shadowOf(web).getLastLoadedUrl());
        String video = PORTAL + "video/123";
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, video);
        // All earlier intents have been taken off the record, so null means that the portal link
        // started nothing new.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(video, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void installedAppIsOpenedWithoutTheDialog() {
        // Registers an activity with a MAIN/LAUNCHER filter under VIDEO_APP, so the package
        // manager reports it as installed and launchable.
        ComponentName launcher = new ComponentName(VIDEO_APP, VIDEO_APP + ".Main");
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        Activity main = launchApp();
        // The latest dialog before the tap, possibly null; finding the same object afterwards
        // proves that no new dialog was shown.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Drawer.tapRow(main, 8);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A tap, and the moment after it (the screen's buttons take one tap per moment). */
    static void tap(View screen, int id) {
        screen.findViewById(id).performClick();
        // 100 ms of looper time after each click, so the screen accepts the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
