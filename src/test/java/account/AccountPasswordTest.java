/*
 * Opens the forgotten-password fragment from the login screen and waits until its token has
 * arrived, which the hidden loader shows. It then types addresses and reads back the toast each
 * send produces. The backend's store records a successful request, so a later addReset for the
 * same address returns false.
 */
package account;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import brilalor.com.LoginHolder;
import brilalor.com.R;
import fragments.login.RiktheFjalkalimin;
import fragments.login.SignUpFragment;
import support.AppTestBase;

import static account.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Forgotten password: SSO token, then api/LlogariaApi/ResetPassword. */
public class AccountPasswordTest extends AppTestBase {

    /** The login screen's "forgotten password", once its token has come. */
    private static LoginHolder openReset() {
        LoginHolder login = (LoginHolder) openLogin(launchApp());
        login.findViewById(R.id.tv_forgot).performClick();
        // The fragment must be in the holder with its view created, and the loader must be gone,
        // before a send can use the token.
        waitFor("the reset screen's token", () -> current(login) instanceof RiktheFjalkalimin
                && current(login).getView() != null && login.loader.getVisibility() == android.view.View.GONE);
        return login;
    }

    private static Fragment current(LoginHolder login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.rl_login_fragment_holder);
    }

    private static String send(Activity login, String email) {
        // Clearing the old toast makes the wait below end only on this send's answer.
        ShadowToast.reset();
        type(login, R.id.getEmail, email);
        login.findViewById(R.id.riktheBtn).performClick();
        waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void resetAForgottenPassword() {
        LoginHolder login = openReset();
        assertEquals("Ju do të pranoni një email për rikthim të fjalëkalimit", send(login, "test@app.example"));
        waitFor("the login screen again", () -> current(login) instanceof SignUpFragment);
        // the server keeps the request: a second one for the address is refused
        assertTrue(!backend.store().addReset("test@app.example"));
    }

    @Test
    public void refusedResets() {
        LoginHolder login = openReset();
        // An address without a full domain is answered as invalid.
        assertEquals("Email adresa jo valide!", send(login, "paverifikuar@app"));
        assertEquals("Nuk ekziston asnjë llogari me këtë email.", send(login, "askush@app.example"));
        // The same unknown address, sent a second time, gets a different answer from the first.
        assertEquals("Ju tashmë keni pranuar email-in.", send(login, "askush@app.example"));
        // The field is empty after the sends, and the screen stays on the reset fragment.
        assertEquals("", ((TextView) login.findViewById(R.id.getEmail)).getText().toString());
        assertTrue(current(login) instanceof RiktheFjalkalimin);
    }
}
