/*
 * Test helpers that reset the app's tap debounce, open the drawer to tap a row once taps are
 * allowed again, and read the fragment shown in the main container.
 */
package news;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import brilalor.com.R;
import utils.Utils;

import static org.robolectric.Shadows.shadowOf;
import static support.AppTestBase.tapDrawerRow;
import static support.AppTestBase.waitFor;

/** The user's way through the drawer: its button on the current screen, then a row. */
public final class Drawer {
    private Drawer() {
    }

    /**
     * A new app process starts with taps allowed; the debounce flag is static, and a test before
     * may have left it blocked with its release dropped along with that test's main looper.
     */
    public static void allowTaps() {
        // Idling the main looper after the reset runs any work the call queued before the test
        // starts tapping.
        Utils.allowClick(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer from the current screen and taps row n. */
    public static void tapRow(Activity main, int row) {
        // Polls the flag until it reads allowed, so the drawer tap is never made while taps are
        // still blocked.
        waitFor("a tap allowed again", Utils::getAllowClick);
        tapDrawerRow(main, row);
    }

    /**
     * Null when nothing sits in the main fragment container; the cast requires the activity to be
     * a FragmentActivity.
     */
    public static Fragment current(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }
}
