/*
 * Holds the steps the account tests share: reading the drawer header, tapping drawer rows past
 * Utils's click block, reaching the login screen, typing, and inspecting started intents and the
 * userPreferences file. awaitStarted only peeks at the next started intent. alert and startNext
 * take it, so their order of calls decides what the next check sees.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import brilalor.com.R;
import support.AppTestBase;
import utils.Utils;

import static org.robolectric.Shadows.shadowOf;
import static support.AppTestBase.follow;
import static support.AppTestBase.start;
import static support.AppTestBase.waitFor;

/** Steps the account tests share: the drawer, the login screen's fields, what got started. */
final class Screens {
    private Screens() {
    }

    /** The drawer's header ("Kyçu" or the e-mail), after opening the drawer from home's menu icon. */
    static TextView drawerHeader(Activity main) {
        // The drawer is opened before each read; the header shows "Kyçu" or the stored e-mail.
        main.findViewById(R.id.menu_icon).performClick();
        return main.findViewById(R.id.tv_user_name);
    }

    /** Taps a drawer row as the user does, then lets the row's 1 s click block pass. */
    static void tapDrawerRow(Activity main, int position) {
        AppTestBase.tapDrawerRow(main, position);
        // getAllowClick turns true when allowClick's delayed reset runs, so the next tap is not
        // swallowed.
        waitFor("the drawer's click block", Utils::getAllowClick);
    }

    /** The login screen the user reaches by tapping the drawer's "Kyçu". */
    static Activity openLogin(Activity main) {
        drawerHeader(main).performClick();
        // follow starts the screen that the header tap started, which is the login screen.
        return follow(main);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the activity has started another one, and returns that intent (not consumed). */
    static Intent awaitStarted(Activity from) {
        waitFor("a screen started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        // Peeking again leaves the intent queued for startNext or getNextStartedActivity.
        return shadowOf(from).peekNextStartedActivity();
    }

    /** The app's alert (customviews.CustomAlert) that the activity opened last: title and message. */
    static String alert(Activity from) {
        // Takes the next started intent even when it is no alert, and returns null in that case.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals("customviews.CustomAlert")) {
            return null;
        }
        // Joined as "title / message", for example "Gabim! / Plotëso fushat".
        return next.getStringExtra("title") + " / " + next.getStringExtra("message");
    }

    static Activity startNext(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    static String storedEmail() {
        // Empty when no user is stored, which the tests take as logged out.
        return prefs().getString("userEmail", "");
    }

    static String storedUser() {
        return prefs().getString("user", "");
    }

    static android.content.SharedPreferences prefs() {
        // The tests write to this file before launch, as AccountLogoutTest does, and read it after
        // the screens have acted.
        return RuntimeEnvironment.getApplication().getSharedPreferences("userPreferences", Context.MODE_PRIVATE);
    }
}
