/*
 * Each test starts with a user stored in preferences and a backend session under the device's
 * ANDROID_ID. It opens the confirmation alert from drawer row 10. Confirming must clear both
 * stored values and the backend session, and then show a fresh home with "Kyçu". Cancelling must
 * leave the user, the session and home as they were.
 */
package account;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import api.ServiceFactory;
import brilalor.com.MainActivity;
import brilalor.com.R;
import support.AppTestBase;

import static account.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from the drawer's last row. */
public class AccountLogoutTest extends AppTestBase {
    /**
     * The same address goes into the stored JSON, the userEmail value and the backend session, so
     * all three agree.
     */
    private static final String EMAIL = "test@app.example";
    private String device;

    /** A logged-in user, stored as SignUpFragment stores the login answer; the server's session on this device too. */
    @Before
    public void loggedIn() {
        // Robolectric's ANDROID_ID; the session must sit under the id the app sends, which logOut
        // asserts.
        device = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        // commit writes synchronously, so the values are in place before launchApp reads them.
        prefs().edit().putString("user", "[{\"user\":{\"email\":\"" + EMAIL + "\",\"emri\":\"Arben\",\"mbiemri\":\"Krasniqi\"}}]")
                .putString("userEmail", EMAIL).commit();
        backend.store().login(device, EMAIL);
    }

    private static Activity confirmation(Activity main) {
        tapDrawerRow(main, 10);
        // The confirmation is an activity that receives its title and message as extras; peeking
        // leaves the intent for startNext.
        Intent alert = shadowOf(main).peekNextStartedActivity();
        assertEquals("Sampleco / Dëshironi të ç'kyçeni?", alert.getStringExtra("title") + " / " + alert.getStringExtra("message"));
        return startNext(main);
    }

    @Test
    public void logOut() {
        Activity main = launchApp();
        assertEquals(EMAIL, drawerHeader(main).getText().toString());
        Activity alert = confirmation(main);
        alert.findViewById(R.id.bt_alert_ok).performClick();
        assertTrue(alert.isFinishing());

        // Waits for the logout request's answer, after which the alert starts a new home.
        Intent next = awaitStarted(alert);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The old home finishes too, so the fresh one reads the now empty preferences.
        assertTrue(main.isFinishing());
        assertEquals("", storedEmail());
        assertEquals("", storedUser());
        assertEquals(device, ServiceFactory.ANDROID_DEVICE_ID); // the logout's deviceid, set as the app started
        assertNull(backend.store().session(device));
        Activity fresh = startNext(alert);
        assertEquals("Kyçu", drawerHeader(fresh).getText().toString());
    }

    @Test
    public void cancelKeepsTheUser() {
        Activity main = launchApp();
        Activity alert = confirmation(main);
        assertEquals("Anulo", ((android.widget.TextView) alert.findViewById(R.id.bt_alert_cancel)).getText().toString());
        alert.findViewById(R.id.bt_alert_cancel).performClick();
        // The condition never holds, so this only lets the looper run for 1000 ms before the
        // checks.
        waitFor("the drawer's selection", () -> false, 1000);
        assertTrue(alert.isFinishing());
        assertNull(shadowOf(alert).getNextStartedActivity());
        assertTrue(!main.isFinishing());
        assertEquals(EMAIL, storedEmail());
        assertEquals(EMAIL, backend.store().session(device));
    }
}
