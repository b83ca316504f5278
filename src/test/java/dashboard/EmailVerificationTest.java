/*
 * Checks the verification bar on home for a stored user whose e-mail the test backend treats as
 * unverified. The bar shows the address in brackets. Its send button hides the bar, toasts the
 * address and leaves the backend holding a verification code for it. On a new launch the bar
 * returns, so sending does not keep it away, and closing hides it. A missing user or a verified
 * one never shows the bar.
 */
package dashboard;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import brilalor.com.MainActivity;
import brilalor.com.R;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** E-mail verification: a stored user whose e-mail is not verified sees the bar, can have the e-mail sent again, or close it. */
@Config(qualifiers = "w411dp-h891dp")
public class EmailVerificationTest extends AppTestBase {
    static final String UNVERIFIED = "paverifikuar@app.example";

    @Test
    public void unverifiedUserSeesBarAndSendsTheEmailAgain() {
        HomeSteps.storeUser(UNVERIFIED);
        MainActivity main = HomeSteps.openHome();
        View bar = main.findViewById(R.id.verifyBar);
        // The bar is waited for rather than read at once, as it shows up later than the home page.
        waitFor("the verification bar", () -> bar.getVisibility() == View.VISIBLE);
        assertEquals("(" + UNVERIFIED + ")", ((TextView) main.findViewById(R.id.verifyemailTxt)).getText().toString());

        main.findViewById(R.id.dergoEmailBtn).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        waitFor("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Emaili për verifikim u dërgua në " + UNVERIFIED + ".", ShadowToast.getTextOfLatestToast());
        // The backend must now hold a code for exactly this address, which proves the send reached
        // the server and not only the UI.
        assertNotNull(backend.store().verifyCode(UNVERIFIED));

        // next start: the bar again, and closing hides it
        MainActivity again = HomeSteps.openHome();
        View barAgain = again.findViewById(R.id.verifyBar);
        waitFor("the verification bar", () -> barAgain.getVisibility() == View.VISIBLE);
        again.findViewById(R.id.closeButton).performClick();
        assertEquals(View.GONE, barAgain.getVisibility());
    }

    @Test
    public void noBarWithoutUserOrForAVerifiedOne() {
        MainActivity nobody = HomeSteps.openHome();
        // A second passes before the check so a late bar would have had time to appear, which
        // makes its absence meaningful.
        HomeSteps.pass(1000);
        assertEquals(View.GONE, nobody.findViewById(R.id.verifyBar).getVisibility());

        HomeSteps.storeUser("test@app.example");
        MainActivity verified = HomeSteps.openHome();
        HomeSteps.pass(1000);
        assertEquals(View.GONE, verified.findViewById(R.id.verifyBar).getVisibility());
    }
}
