/*
 * Checks the home screen's cookie banner from a first start. "Read more" opens the privacy page in
 * WebViewActivity and leaves the banner up. OK hides the banner and writes COOKIE_STATE true to
 * the COOKIES preferences, which a second launch reads so the banner stays hidden.
 */
package dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import brilalor.com.MainActivity;
import brilalor.com.R;
import brilalor.com.WebViewActivity;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cookie banner on home, its "read more" and its OK that is remembered. */
@Config(qualifiers = "w411dp-h891dp")
public class CookieBannerTest extends AppTestBase {

    @Test
    public void bannerReadMoreAndAcceptIsRemembered() {
        MainActivity main = HomeSteps.openHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.cookieHolder).getVisibility());

        HomeSteps.click(main, R.id.readMore);
        Intent policy = HomeSteps.started(main);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("Politika e Privatësisë", policy.getStringExtra("title"));
        assertEquals("https://portal.example/Top/Terms#Privacy", policy.getStringExtra("url"));
        // Reading more is not accepting: the banner must still be there afterwards.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cookieHolder).getVisibility());

        HomeSteps.click(main, R.id.okBtn);
        assertEquals(View.GONE, main.findViewById(R.id.cookieHolder).getVisibility());
        // The flag is read straight from the application's preferences, the same store a relaunch
        // would read.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("COOKIES", Context.MODE_PRIVATE)
                .getBoolean("COOKIE_STATE", false));

        // the next start shows no banner
        MainActivity again = HomeSteps.openHome();
        // A fresh launch shares the application's preferences with the first one, so the flag
        // written above carries over to it.
        assertEquals(View.GONE, again.findViewById(R.id.cookieHolder).getVisibility());
    }
}
