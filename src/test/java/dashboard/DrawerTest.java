/*
 * Exercises the navigation drawer against MainActivity's currentFragment. Each row, tapped in
 * turn, must show its screen type, pass the expected SUBMENU_ID to Search2Fragment rows, move the
 * underline selection and close the drawer. Back and the home row both return to Home2Fragment
 * with row 0 selected again. A third test taps a row and leaves the app before the screen opens,
 * then checks that the screen still opens and is the fragment actually held in the container.
 */
package dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import brilalor.com.CustomFragment;
import brilalor.com.MainActivity;
import brilalor.com.R;
import fragments.BusLinesFragment;
import fragments.LajmeFragment;
import fragments.MotiFragment;
import fragments.Search2Fragment;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's rows open their screens and the drawer's selection follows. */
@Config(qualifiers = "w411dp-h891dp")
public class DrawerTest extends AppTestBase {

    @Test
    public void rowsOpenTheirScreensAndSelectionFollows() {
        MainActivity main = HomeSteps.openHome();

        // Indexed by drawer row. Row 0 is home and the loop skips it; rows 3 to 6 all open
        // Search2Fragment and differ only in the submenu id below.
        Class<?>[] screens = {null, LajmeFragment.class, BusLinesFragment.class, Search2Fragment.class,
                Search2Fragment.class, Search2Fragment.class, Search2Fragment.class, MotiFragment.class};
        // Zero means the row's screen has no SUBMENU_ID to check; for example, row 4 must carry
        // 10.
        int[] submenus = {0, 0, 0, 7, 10, 11, 12, 0};
        for (int row = 1; row < screens.length; row++) {
            tapDrawerRow(main, row);
            CustomFragment shown = main.currentFragment;
            assertEquals("row " + row, screens[row], shown.getClass());
            if (submenus[row] != 0) {
                assertEquals(submenus[row], shown.getArguments().getInt("SUBMENU_ID"));
            }
            assertSelected(main, row);
            assertFalse(main.isLeftMenuVisible());
        }
        // back from a drawer screen returns home and the selection with it
        main.onBackPressed();
        // Gives the back navigation 600 ms to settle before currentFragment is read.
        frames(main, 600);
        assertEquals("Home2Fragment", main.currentFragment.getClass().getSimpleName());
        assertSelected(main, 0);
    }

    @Test
    public void homeRowReturnsHome() {
        MainActivity main = HomeSteps.openHome();
        tapDrawerRow(main, 7);
        tapDrawerRow(main, 0);
        assertEquals("Home2Fragment", main.currentFragment.getClass().getSimpleName());
        assertSelected(main, 0);
    }

    /** A row's screen opens after the drawer's slide; the app left in between opens it all the same. */
    @Test
    public void aRowTappedJustBeforeLeavingTheAppOpensItsScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The app is built by hand here, not through HomeSteps.openHome, so its ActivityController
        // is kept for driving pause, stop and resume.
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = app.get();
        waitFor("home", () -> main.currentFragment != null && main.currentFragment.getView() != null);
        openDrawer(main);
        row(main.findViewById(R.id.rv_left_menu), 7).findViewById(R.id.parent).performClick();
        // The row's screen has not opened yet when state is saved and the activity stopped; 1200
        // ms then passes with the app in the background.
        app.pause().saveInstanceState(new Bundle()).stop();
        frames(main, 1200);
        app.start().resume();
        frames(main, 600);
        assertEquals(MotiFragment.class, main.currentFragment.getClass());
        // Beyond the field, the fragment manager must hold the same fragment in the container, so
        // the screen was committed and not only assigned.
        assertEquals(main.currentFragment, main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container));
    }

    private static void assertSelected(MainActivity main, int row) {
        assertEquals(View.VISIBLE, HomeSteps.drawerRow(main, row).findViewById(R.id.iv_title_underline).getVisibility());
        // Only one other row is checked as unselected, row 1 when home is selected and row 0
        // otherwise, so the underline must be shown on one row and hidden on a neighbour.
        assertEquals(View.INVISIBLE, HomeSteps.drawerRow(main, row == 0 ? 1 : 0).findViewById(R.id.iv_title_underline).getVisibility());
    }
}
