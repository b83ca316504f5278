/*
 * Shared steps for the dashboard tests, built on AppTestBase. openHome launches the app and waits
 * for the news list to fill, so later steps start from a loaded home page. click and tapItem each
 * follow their tap with a 100 ms pass, so delayed navigation has run before the caller looks.
 * homePage reads the backend's JSON directly for comparison, storeUser writes preferences that the
 * next launch reads, and started consumes the next started intent.
 */
package dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import brilalor.com.MainActivity;
import brilalor.com.R;
import persistency.AppPreferences;
import support.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the start/home/drawer tests: reach home as the user does, tap, read intents. */
final class HomeSteps {
    private HomeSteps() {
    }

    /** Launcher → splash → MainActivity, then waits until the home page has its news. */
    static MainActivity openHome() {
        Activity main = AppTestBase.launchApp();
        RecyclerView news = main.findViewById(R.id.lajmetRecycler);
        // An adapter alone is not enough: the list must hold at least one item, because later
        // assertions read its first row.
        AppTestBase.waitFor("the home page", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        return (MainActivity) main;
    }

    /** The home page as the server gives it now. */
    static JsonObject homePage(BackendServer backend) throws Exception {
        URL url = new URL(backend.url() + "/api/homepage/gethomepage");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            // try-with-resources closes the stream, and the top-level JSON must be an object or
            // getAsJsonObject throws.
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** Stores a logged-in user the way SignUpFragment does after Account/Login. */
    static void storeUser(String email) {
        Context ctx = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(ctx);
        // The email is pasted into the JSON unescaped, so it must not contain quotes or
        // backslashes.
        prefs.saveUser("[{\"user\":{\"email\":\"" + email + "\",\"emri\":\"Blerta\",\"mbiemri\":\"Hoxha\"}}]");
        prefs.saveUserEmail(email);
    }

    /** Lets the main looper run for the given time (delayed navigation, click debounce). */
    static void pass(long millis) {
        // The condition never holds, so nothing ends the wait early.
        AppTestBase.waitFor("time to pass", () -> false, millis);
    }

    /** Taps the item at position of a list. */
    static void tapItem(RecyclerView list, int position) {
        AppTestBase.row(list, position).performClick();
        pass(100);
    }

    /** The drawer row at position, scrolled onto the screen. */
    static View drawerRow(MainActivity main, int position) {
        RecyclerView rows = main.findViewById(R.id.rv_left_menu);
        return AppTestBase.row(rows, position);
    }

    /** The intent the activity started last (and clears it), failing when none. */
    static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row see two
        // different starts.
        Intent i = shadowOf(activity).getNextStartedActivity();
        if (i == null) {
            throw new AssertionError("nothing was started");
        }
        return i;
    }

    static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        pass(100);
    }
}
