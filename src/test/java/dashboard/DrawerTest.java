package dashboard;

import android.view.View;

import org.junit.Test;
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

/** The drawer's rows open their screens and the drawer's selection follows. */
@Config(qualifiers = "w411dp-h891dp")
public class DrawerTest extends AppTestBase {

    @Test
    public void rowsOpenTheirScreensAndSelectionFollows() {
        MainActivity main = HomeSteps.openHome();

        Class<?>[] screens = {null, LajmeFragment.class, BusLinesFragment.class, Search2Fragment.class,
                Search2Fragment.class, Search2Fragment.class, Search2Fragment.class, MotiFragment.class};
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

    private static void assertSelected(MainActivity main, int row) {
        assertEquals(View.VISIBLE, HomeSteps.drawerRow(main, row).findViewById(R.id.iv_title_underline).getVisibility());
        assertEquals(View.INVISIBLE, HomeSteps.drawerRow(main, row == 0 ? 1 : 0).findViewById(R.id.iv_title_underline).getVisibility());
    }
}
