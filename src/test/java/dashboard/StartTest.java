package dashboard;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brilalor.com.MainActivity;
import brilalor.com.R;
import fragments.Home2Fragment;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J01: the launcher opens MainActivity with the drawer and the home page; back on home leaves. */
@Config(qualifiers = "w411dp-h891dp")
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensHomeWithDrawerAndBackLeaves() {
        MainActivity main = HomeSteps.openHome();

        assertTrue(main.currentFragment instanceof Home2Fragment);
        assertEquals("Kyçu", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(Arrays.asList("Ballina", "Lajme", "Linja të autobusëve", "Vetura", "Celularë", "Patundshmëri",
                "Kërko Punë", "Moti", "BrilalorVideo", "Menaxho shpalljet"), rowTitles(main));

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storedUserShowsEmailAndLogoutRow() {
        HomeSteps.storeUser("test@app.example");
        MainActivity main = HomeSteps.openHome();

        assertEquals("test@app.example", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        List<String> rows = rowTitles(main);
        assertEquals(11, rows.size());
        assertEquals("Ç'kyçu", rows.get(10));
    }

    static List<String> rowTitles(MainActivity main) {
        RecyclerView rows = main.findViewById(R.id.rv_left_menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) HomeSteps.drawerRow(main, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }
}
