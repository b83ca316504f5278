/*
 * Drives the e-mail and password login screen through AppTestBase and Screens, with each test
 * launching the app afresh. One test covers the success path from the drawer and checks the stored
 * preferences, the backend session and the new home header. Another covers the local validation
 * alerts and the server's refusal toast. The last covers skipping the login and going back from
 * it.
 */
package account;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import brilalor.com.LoginHolder;
import brilalor.com.MainActivity;
import brilalor.com.R;
import support.AppTestBase;

import static account.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with e-mail and password; continue without logging in. */
public class AccountLoginTest extends AppTestBase {

    @Test
    public void logInFromTheDrawer() {
        Activity main = launchApp();
        // The header reads "Kyçu" while no user is stored.
        assertEquals("Kyçu", drawerHeader(main).getText().toString());
        Activity login = openLogin(main);
        type(login, R.id.met_email, "test@app.example");
        type(login, R.id.met_password, "test1234");
        login.findViewById(R.id.bt_sign_in).performClick();

        // awaitStarted only peeks, so startNext below can still start the same intent.
        Intent next = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("test@app.example", storedEmail());
        // The stored user is the backend's JSON for this account, so it carries the account's
        // first name.
        assertTrue(storedUser().contains("\"emri\":\"Arben\""));
        // The backend keys its session on the device id the app sends.
        assertEquals("test@app.example", backend.store().session(api.ServiceFactory.ANDROID_DEVICE_ID));
        Activity home = startNext(login);
        assertEquals("test@app.example", drawerHeader(home).getText().toString());
    }

    @Test
    public void refusedLogins() {
        Activity login = openLogin(launchApp());
        login.findViewById(R.id.bt_sign_in).performClick();
        // Empty fields raise the CustomAlert; alert() consumes that start, so later checks see
        // only newer ones.
        assertEquals("Gabim! / Plotëso fushat", alert(login));

        type(login, R.id.met_email, "test.app.example");
        // The helper text changes as soon as the text is set, without a click.
        assertEquals("Email është jo valid", ((com.rengwuxian.materialedittext.MaterialEditText)
                login.findViewById(R.id.met_email)).getHelperText());
        type(login, R.id.met_password, "test1234");
        login.findViewById(R.id.bt_sign_in).performClick();
        assertEquals("Gabim! / Plotëso fushat", alert(login));

        type(login, R.id.met_email, "test@app.example");
        type(login, R.id.met_password, "wrong-password");
        login.findViewById(R.id.bt_sign_in).performClick();
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Emaili ose fjalëkalimi nuk është i saktë.", ShadowToast.getTextOfLatestToast());
        // The refusal comes as a toast, not a screen, so nothing else was started.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", storedEmail());
    }

    @Test
    public void skipFromManageAdsAndGoBack() {
        Activity main = launchApp();
        // Row 9 opens the login screen in a LoginHolder, as the assertion below checks.
        tapDrawerRow(main, 9);
        Activity login = follow(main);
        assertTrue(login instanceof LoginHolder);

        login.findViewById(R.id.skipLogin).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Skipping starts home but leaves the login screen open; only back then finishes it.
        assertTrue(!login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());

        main.findViewById(R.id.postoShpallje).performClick();
        // The home button postoShpallje also leads to the login screen, and its back arrow
        // finishes it without storing anyone.
        Activity again = follow(main);
        again.findViewById(R.id.iv_back).performClick();
        assertTrue(again.isFinishing());
        assertEquals("", storedEmail());
    }
}
