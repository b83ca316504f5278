package classifieds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;

import brilalor.com.MainActivity;
import brilalor.com.R;
import customviews.ShareDialog;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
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

        Activity dialog = start(sharing);
        dialog.findViewById(R.id.bt_general_share).performClick();
        Intent send = shadowOf(dialog).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://classifieds.example/Shpallje/Vetura?id=1001", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Golf Volkswagen, 2015 / 160000 km", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(dialog.isFinishing());

        Activity again = start(sharing);
        again.findViewById(R.id.bt_facebook_share).performClick();
        Intent facebook = shadowOf(again).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        Bundle dialogArgs = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("https://classifieds.example/Shpallje/Vetura?id=1001", dialogArgs.getBundle("params").getString("link"));
    }
}
