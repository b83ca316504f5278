/*
 * Walks the two sign-up fragments inside LoginHolder's fragment holder. Step one takes the names
 * and birthday. Step two takes the e-mail, checked live against the backend, and the password with
 * its confirmation; sending it logs in and starts home. Every field lookup goes through the
 * fragment shown at that moment, and settle lets the delayed switch between steps happen.
 * refusedSignUps checks the local alerts, the live helper texts and the backend's refusal of a
 * registered address.
 */
package account;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;

import brilalor.com.LoginHolder;
import brilalor.com.MainActivity;
import brilalor.com.R;
import fragments.login.JoinStepTwo;
import support.AppTestBase;

import static account.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create an account: sign-up steps one and two, then the main screen. */
public class AccountSignUpTest extends AppTestBase {

    /**
     * Whatever the holder shows now; it changes after each step's next arrow.
     */
    private static Fragment current(LoginHolder login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.rl_login_fragment_holder);
    }

    private static View field(LoginHolder login, int id) {
        // Searches only the current fragment's view, so a field is always taken from the step on
        // screen.
        return current(login).getView().findViewById(id);
    }

    /**
     * For a LoginHolder argument Java picks this overload over Screens.type, so typing goes
     * through the current fragment.
     */
    private static void type(LoginHolder login, int id, String text) {
        ((TextView) field(login, id)).setText(text);
    }

    private static void next(LoginHolder login) {
        field(login, R.id.iv_next).performClick();
        // The step change comes after a delay, so the looper is idled before current() is checked.
        settle();
    }

    /** A screen opens 520 ms later while home's drawer is still open behind the login screen. */
    private static void settle() {
        // Three idles of 300 ms make 900 ms, which covers the 520 ms delay.
        for (int i = 0; i < 3; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        }
    }

    private static String helper(LoginHolder login, int id) {
        // String.valueOf turns a null helper text into "null", so the equals checks never throw.
        return String.valueOf(((MaterialEditText) field(login, id)).getHelperText());
    }

    /** "Krijo llogari" on the login screen, step one filled: step two's screen. */
    private static LoginHolder stepTwo() {
        LoginHolder login = (LoginHolder) openLogin(launchApp());
        login.findViewById(R.id.bt_join_brilalor).performClick();
        settle();
        type(login, R.id.met_first_name, "Drita");
        type(login, R.id.met_last_name, "Berisha");
        // Typed as plain text, and the backend keeps it as given, which createAnAccount asserts.
        type(login, R.id.met_birthday, "5/3/2000");
        next(login);
        assertTrue(current(login) instanceof JoinStepTwo);
        return login;
    }

    /** Step two filled with a free address and matching passwords, sent: the main screen once logged in. */
    private static LoginHolder signedUp(String email) {
        LoginHolder login = stepTwo();
        type(login, R.id.met_email, email);
        // The helper text changes only when the backend's answer about the address arrives.
        waitFor("the address check", () -> helper(login, R.id.met_email).equals("Email është i lirë"));
        type(login, R.id.met_password, "sekret12");
        type(login, R.id.met_confirm_password, "sekret12");
        assertEquals("Fjalëkalimet përputhen", helper(login, R.id.met_confirm_password));
        next(login);
        // Waits for the sign-up and login requests to end in a started screen.
        awaitStarted(login);
        return login;
    }

    @Test
    public void createAnAccount() {
        LoginHolder login = signedUp("drita@app.example");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        JsonObject kept = backend.store().account("drita@app.example");
        assertEquals("Drita", kept.get("emri").getAsString());
        assertEquals("Berisha", kept.get("mbiemri").getAsString());
        assertEquals("5/3/2000", kept.get("datlindja").getAsString());
        assertEquals("drita@app.example", storedEmail());
        assertTrue(storedUser().contains("\"emri\":\"Drita\""));
    }

    @Test
    public void refusedSignUps() {
        LoginHolder login = (LoginHolder) openLogin(launchApp());
        login.findViewById(R.id.bt_join_brilalor).performClick();
        settle();
        type(login, R.id.met_first_name, "Drita");
        next(login);
        assertEquals("Gabim! / Plotëso fushat", alert(login));

        // Starting again from a fresh launch gives step two empty fields.
        login.finish();
        login = stepTwo();
        // An effectively final copy for the lambda below, since login is reassigned.
        LoginHolder two = login;
        type(login, R.id.met_email, "drita.app.example");
        assertEquals("Email është jo valid", helper(login, R.id.met_email));
        type(login, R.id.met_email, "test@app.example");
        waitFor("the address check", () -> helper(two, R.id.met_email).equals("Email nuk është i lirë"));
        type(login, R.id.met_password, "sekret12");
        type(login, R.id.met_confirm_password, "sekret13");
        // The confirm helper compares the two password fields as they change.
        assertEquals("Fjalëkalimet nuk përputhen", helper(login, R.id.met_confirm_password));
        next(login);
        assertEquals("Gabim! / Plotëso fushat", alert(login));

        type(login, R.id.met_confirm_password, "sekret12");
        next(login);
        // Here the started screen is the backend's refusal alert, not home.
        awaitStarted(login);
        assertEquals("Gabim! / Ky email është i regjistruar më parë.", alert(login));
        assertTrue(current(login) instanceof JoinStepTwo);
        // Nothing was stored, and the screen stays on step two.
        assertEquals("", storedEmail());
    }
}
