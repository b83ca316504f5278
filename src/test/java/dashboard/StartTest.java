/*
 * Checks the app's entry. The launcher intent opens a splash that finishes at once and leads to
 * MainActivity on Home2Fragment, whose drawer lists ten rows and shows the logged-out name "Kyçu".
 * Back first closes an open drawer, and only a second back finishes the activity. A stored user
 * instead shows the email in the header and an eleventh drawer row, "Ç'kyçu".
 */
package dashboard;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brilalor.com.MainActivity;
import brilalor.com.R;
import fragments.Home2Fragment;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Starting the app: the launcher opens MainActivity with the drawer and the home page; back on home leaves. */
@Config(qualifiers = "w411dp-h891dp")
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensHomeWithDrawerAndBackLeaves() {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash.isFinishing());
        // The cast fails unless the activity the splash leads to is MainActivity.
        MainActivity main = (MainActivity) follow(splash);
        RecyclerView news = main.findViewById(R.id.lajmetRecycler);
        waitFor("the home page", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);

        assertTrue(main.currentFragment instanceof Home2Fragment);
        assertEquals("Kyçu", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(Arrays.asList("Ballina", "Lajme", "Linja të autobusëve", "Vetura", "Celularë", "Patundshmëri",
                "Kërko Punë", "Moti", "BrilalorVideo", "Menaxho shpalljet"), rowTitles(main));

        // back first closes an open drawer, then leaves the app
        openDrawer(main);
        main.onBackPressed();
        // 500 ms lets the drawer finish closing before its visibility is read.
        frames(main, 500);
        assertFalse(main.isLeftMenuVisible());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // No frames are needed here: leaving the app finishes the activity at once.
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedUserShowsEmailAndLogoutRow() {
        HomeSteps.storeUser("test@app.example");
        MainActivity main = HomeSteps.openHome();

        assertEquals("test@app.example", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        List<String> rows = rowTitles(main);
        // Ten rows for a guest plus one for the stored user, the last at index 10.
        assertEquals(11, rows.size());
        assertEquals("Ç'kyçu", rows.get(10));
    }

    static List<String> rowTitles(MainActivity main) {
        RecyclerView rows = main.findViewById(R.id.rv_left_menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // drawerRow scrolls each row onto the screen, so rows that start below the visible
            // area are read as well.
            titles.add(((TextView) HomeSteps.drawerRow(main, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }
}
