/*
 * Drives the share button of the first car ad end to end. The tap starts ShareDialog. Its general
 * button hands a chooser an ACTION_SEND with the ad's link and title, then finishes the dialog.
 * Its Facebook button starts the SDK's FacebookActivity for a result, with the link in the share
 * dialog's arguments. The test then plays Facebook's side itself: it loads FacebookActivity from
 * that intent, steers its web view to the success redirect and feeds the result back to the
 * dialog, which must record the share in the backend store under the post id.
 */
package classifieds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.FacebookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Ads;
import brilalor.com.MainActivity;
import brilalor.com.R;
import customviews.ShareDialog;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An ad's share button: the general share sheet, and Facebook's share through its SDK. */
public class ShareAdTest extends AppTestBase {

    @Test
    public void shareACarGenerallyAndOnFacebook() {
        MainActivity main = AdScreens.openKind(AdScreens.CARS);
        AdScreens.openAd(main, 0).getView().findViewById(R.id.iv_share).performClick();
        Intent sharing = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareDialog.class.getName(), sharing.getComponent().getClassName());

        // The dialog is started twice from the same intent because the general share finishes the
        // first instance, while the Facebook branch needs a live one.
        Activity dialog = start(sharing);
        dialog.findViewById(R.id.bt_general_share).performClick();
        // The general share starts a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT rather than being the started intent itself.
        Intent send = shadowOf(dialog).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://classifieds.example/Shpallje/Vetura?id=1001", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Golf Volkswagen, 2015 / 160000 km", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(dialog.isFinishing());

        Activity again = start(sharing);
        again.findViewById(R.id.bt_facebook_share).performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(again).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());
        Bundle dialogArgs = facebook.intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("https://classifieds.example/Shpallje/Vetura?id=1001", dialogArgs.getBundle("params").getString("link"));
        // Unlike the general share, the dialog stays open here, because it still has to receive
        // Facebook's result.
        assertFalse(again.isFinishing());

        // Facebook's share page, once posted, leads its web view to the dialog's redirect with the post's id.
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, facebook.intent);
        // Set before setup so the page has the dialog as its caller, as it would when started for
        // result.
        shadowOf(controller.get()).setCallingActivity(again.getComponentName());
        Activity page = controller.setup().get();
        // The web view sits two layouts deep inside the latest dialog's content frame; these casts
        // follow that nesting and fail if the nesting changes.
        ViewGroup frame = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
        web.getWebViewClient().shouldOverrideUrlLoading(web, "fbconnect://success?post_id=1001_2002");
        // Robolectric does not pass results between activities by itself, so the page's result
        // code and data are handed to the dialog by hand.
        shadowOf(again).receiveResult(facebook.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor("the share recorded", again::isFinishing);
        assertEquals("1001_2002", Ads.of(backend.store()).shares().get(0).get("postId").getAsString());
    }
}
