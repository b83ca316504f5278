/*
 * Drives the terms-of-use and privacy rows in the home screen's drawer and on the login screen,
 * and checks that each tap starts a view intent for the expected address. When Chrome is present,
 * the intent is aimed at it by package. The first test follows the drawer's user-name row into the
 * login activity and repeats the checks there. The second turns on activity resolution and
 * installs another browser, so the intent is expected to carry no package.
 */
package dashboard;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import brilalor.com.LoginHolder;
import brilalor.com.MainActivity;
import brilalor.com.R;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The terms of use and privacy links in the drawer and on the login screen open a browser. */
@Config(qualifiers = "w411dp-h891dp")
public class TermsLinksTest extends AppTestBase {

    @Test
    public void drawerAndLoginScreenOpenTheTermsInChrome() {
        MainActivity main = HomeSteps.openHome();
        openDrawer(main);
        HomeSteps.click(main, R.id.eulaTxt);
        PortalLinksTest.assertView(main, "https://sampleco.example/Top/Terms#Term", PortalLinksTest.CHROME);
        HomeSteps.click(main, R.id.privacyTxt);
        PortalLinksTest.assertView(main, "https://sampleco.example/Top/Terms#Privacy", PortalLinksTest.CHROME);

        // the drawer's "Kyçu" opens the login screen, which has the same links
        HomeSteps.click(main, R.id.tv_user_name);
        // The intent started by the user-name tap must target the login holder with the first-time
        // flag set; the flag defaults to false, so a missing extra fails the check.
        Intent toLogin = HomeSteps.started(main);
        assertEquals(LoginHolder.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(toLogin.getBooleanExtra("isFirstTime", false));
        Activity login = start(toLogin);
        login.findViewById(R.id.eulaTxt).performClick();
        assertBrowser(login, "https://portal.example/Top/Terms#Term", PortalLinksTest.CHROME);
        login.findViewById(R.id.privacyTxt).performClick();
        assertBrowser(login, "https://portal.example/Top/Terms#Privacy", PortalLinksTest.CHROME);
    }

    @Test
    public void withoutChromeAnyBrowserOpensThem() {
        // With activity checks on, a started intent needs a matching activity, so the installed
        // browser is what lets the links resolve once Chrome is absent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PortalLinksTest.installBrowser("org.example.browser");
        MainActivity main = HomeSteps.openHome();
        openDrawer(main);
        HomeSteps.click(main, R.id.privacyTxt);
        // A null package means the intent is left for any installed browser to take.
        PortalLinksTest.assertView(main, "https://sampleco.example/Top/Terms#Privacy", null);

        HomeSteps.click(main, R.id.tv_user_name);
        Activity login = start(HomeSteps.started(main));
        login.findViewById(R.id.eulaTxt).performClick();
        assertBrowser(login, "https://portal.example/Top/Terms#Term", null);
    }

    /**
     * Reads the next intent started from the given activity and checks its action, data string and
     * package; a null pkg asserts that no package was set.
     */
    private static void assertBrowser(Activity from, String url, String pkg) {
        Intent i = HomeSteps.started(from);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
        assertEquals(pkg, i.getPackage());
    }
}
