package account;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.webkit.WebView;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import brilalor.com.R;
import facebook.FacebookService;
import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;
import support.AppTestBase;

import static account.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with Facebook: the real SDK (login button, FacebookActivity and its login page,
 * Graph /me) against the stand-in of Facebook's service, then Account/checkEmail and
 * Account/FbUser on the backend. URL connections are OkHttp's, as Android's HttpURLConnection is.
 * Conscrypt off: as the first provider it breaks the JDK's TLS (its EC parameters), which both the
 * stand-in's HTTPS server and the client's socket factory use.
 */
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public class AccountFacebookTest extends AppTestBase {
    private static FacebookService facebook;

    @BeforeClass
    public static void startFacebook() {
        facebook = FacebookService.start();
        facebook.addPerson("1001", "Dardan Gashi", null);
        facebook.addPerson("1002", "Dardani", null);
        // once per JVM (a JVM per test class): http and https through OkHttp, trusting the stand-in
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(facebook.sslContext().getSocketFactory(), facebook.trustManager()).build();
        URL.setURLStreamHandlerFactory(new OkUrlFactory(client));
    }

    @AfterClass
    public static void stopFacebook() {
        facebook.stop();
    }

    @Before
    public void reachFacebook() {
        FacebookSdk.setFacebookDomain(facebook.domain());
    }

    @After
    public void leaveFacebook() {
        FacebookSdk.setFacebookDomain("facebook.com");
        FacebookSdk.setExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        facebook.refuseMe(false);
        LoginManager.getInstance().logOut();
    }

    /** Taps "Kyçu me Facebook" and signs in on Facebook's login page as the person. */
    private static Activity signInWithFacebook(Activity login, String personId) throws Exception {
        facebook.signIn(personId);
        login.findViewById(R.id.bt_sign_in_with_fb).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity(); // the same start, in the list of all starts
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
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    /**
     * Facebook shares no e-mail for this person: the app asks for one, checks it is free
     * (Account/checkEmail), logs in with it (Account/FbUser), stores the user and opens home.
     */
    @Test
    public void logInWithFacebookGivingAnEmail() throws Exception {
        Activity login = signInWithFacebook(openLogin(launchApp()), "1001");
        assertEquals("1001", com.facebook.AccessToken.getCurrentAccessToken().getUserId());
        waitFor("the e-mail question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        find(question.getWindow().getDecorView(), EditText.class).setText("dardan@app.example");
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = follow(login);
        assertEquals("brilalor.com.MainActivity", main.getClass().getName());
        assertEquals("dardan@app.example", storedEmail());
        assertEquals("1001", backend.store().account("dardan@app.example").get("ProviderUserId").getAsString());
        assertEquals("dardan@app.example", drawerHeader(main).getText().toString());
    }

    /** A name of one word is no error: the app asks for the e-mail as for any other. */
    @Test
    public void aOneWordNameIsAskedForTheEmailToo() throws Exception {
        signInWithFacebook(openLogin(launchApp()), "1002");
        waitFor("the e-mail question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** Graph /me refuses the new token: the app stays on the login screen and logs nobody in. */
    @Test
    public void refusedProfileLogsNobodyIn() throws Exception {
        facebook.refuseMe(true);
        FacebookSdk.setExecutor(Runnable::run); // /me answered before the sign-in returns
        Activity login = signInWithFacebook(openLogin(launchApp()), "1001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", storedEmail());
    }
}
