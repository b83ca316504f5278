package account;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.facebook.FacebookSdk;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import brilalor.com.R;
import facebook.FacebookService;
import support.AppTestBase;

import static account.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J07 log in with Facebook: the real SDK (login button, FacebookActivity and its login page,
 * Graph /me) against the stand-in of Facebook's service, then Account/FbUser on the backend.
 * Conscrypt off: as the first provider it breaks the JDK's TLS, which the SDK's HttpsURLConnection uses.
 */
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class AccountFacebookTest extends AppTestBase {
    private static FacebookService facebook;
    private SSLSocketFactory systemSsl;

    @BeforeClass
    public static void startFacebook() {
        facebook = FacebookService.start();
        facebook.addPerson("1001", "Dardan Gashi", null);
    }

    @AfterClass
    public static void stopFacebook() {
        facebook.stop();
    }

    @Before
    public void reachFacebook() {
        // a normal permission the manifest asks for, granted on install as on a device
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        systemSsl = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(facebook.sslContext().getSocketFactory());
        FacebookSdk.setFacebookDomain(facebook.domain());
    }

    @After
    public void leaveFacebook() {
        HttpsURLConnection.setDefaultSSLSocketFactory(systemSsl);
        FacebookSdk.setFacebookDomain("facebook.com");
    }

    /** Taps "Kyçu me Facebook" and signs in on Facebook's login page as the person. */
    private static Activity signInWithFacebook(Activity login, String personId) throws Exception {
        facebook.signIn(personId);
        login.findViewById(R.id.bt_sign_in_with_fb).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // started for a result, as the system does it: the page knows who called it
        org.robolectric.android.controller.ActivityController<com.facebook.FacebookActivity> controller =
                org.robolectric.Robolectric.buildActivity(com.facebook.FacebookActivity.class, request.intent);
        shadowOf(controller.get()).setCallingActivity(login.getComponentName());
        Activity page = controller.setup().get();
        WebView web = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        web.getWebViewClient().shouldOverrideUrlLoading(web, browse(shadowOf(web).getLastLoadedUrl()));
        waitFor("Facebook's answer", page::isFinishing);
        shadowOf(login).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return login;
    }

    /** What the web view does with the login page: load it from the service, follow its redirect. */
    private static String browse(String url) throws Exception {
        Uri page = Uri.parse(url);
        HttpURLConnection c = (HttpURLConnection) new URL(facebook.url() + page.getEncodedPath() + "?" + page.getEncodedQuery()).openConnection();
        ((HttpsURLConnection) c).setSSLSocketFactory(facebook.sslContext().getSocketFactory());
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs up to the SDK's Graph /me call. That call can't run on this host: the SDK streams every
     * request (setChunkedStreamingMode), which the JDK's HttpURLConnection refuses for a GET
     * (Android's allows it), so the profile, the e-mail question, Account/FbUser and the stored
     * user are not reached here.
     */
    @Test
    public void logInWithFacebookUpToTheProfile() throws Exception {
        signInWithFacebook(openLogin(launchApp()), "1001");
        com.facebook.AccessToken token = com.facebook.AccessToken.getCurrentAccessToken();
        assertEquals("1001", token.getUserId());
        assertTrue(token.getPermissions().contains("email"));
        assertTrue(token.getToken().startsWith("fb-"));
        assertEquals("", storedEmail());
    }
}
