/*
 * Drives the home activity's search screen. A query is typed and a sort tab tapped, and the test
 * waits until the screen's RecyclerView holds SearchedNewsAdapter rows before reading them as
 * visible texts through Screens. It checks the order each sort gives and the intents started by
 * the news row and the panel button. It also checks that a query naming a city puts a weather row
 * first, and that this row opens MotiFragment.
 */
package search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import java.util.ArrayList;

import adapters.SearchedNewsAdapter;
import brilalor.com.CMGJActivity;
import brilalor.com.MainActivity;
import brilalor.com.R;
import fragments.MotiFragment;
import model.CkaMendonBrilalor;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-place search: the search screen's own results, sorted by relevance or date, and its "Çka mendon" panel. */
public class InPlaceSearchTest extends AppTestBase {

    @Test
    public void sortTabsShowResultsInPlaceAndTheButtonOpensCkaMendon() {
        MainActivity main = (MainActivity) launchApp();
        View search = Screens.openSearch(main);
        ((EditText) search.findViewById(R.id.et_search)).setText("e");
        RecyclerView list = search.findViewById(R.id.shpallje_recycler);

        // The tab taps are what start each search on the typed "e".
        Screens.tap(search, "Sipas datës");
        // The adapter type alone is not enough, because the rows come a frame later; the wait also
        // needs a visible result address.
        waitFor("results by date", () -> list.getAdapter() instanceof SearchedNewsAdapter && Screens.count(list, ".example/") > 0);
        assertEquals("https://moti.example/", firstResult(list));
        // a news row on top, five results, the footer
        assertEquals(7, list.getAdapter().getItemCount());

        Screens.tap(search, "Sipas rëndësisë");
        // Both sorts give the same 7 items, so only the first address shows that the new order has
        // arrived.
        waitFor("results by relevance", () -> "https://komuna.example/".equals(firstResult(list)));
        assertEquals(7, list.getAdapter().getItemCount());
        // the news row opens the story under its portal's name
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.prl_holder).performClick();
        // getNextStartedActivity consumes the intent, so the panel's intent read below is the next
        // one.
        assertEquals("Portali Ditor", shadowOf(main).getNextStartedActivity().getStringExtra("title"));


        View ckaMendon = search.findViewById(R.id.brilalor_button);
        assertEquals(View.VISIBLE, ckaMendon.getVisibility());
        ckaMendon.performClick();
        Intent panel = shadowOf(main).getNextStartedActivity();
        assertEquals(CMGJActivity.class.getName(), panel.getComponent().getClassName());
        // The extra is read back as the list the button sent, and the test needs at least one term
        // with instances.
        ArrayList<CkaMendonBrilalor> terms = (ArrayList<CkaMendonBrilalor>) panel.getSerializableExtra("array");
        assertTrue(terms.size() > 0 && terms.get(0).getInstances().size() > 0);
    }

    /** The address shown in the first result row (after the top items). */
    private static String firstResult(View list) {
        // The news row's texts come first in screen order, so the first text ending in .example/
        // is the top result's address, or null if none shows.
        for (String t : Screens.texts(list)) {
            if (t.endsWith(".example/")) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void aQueryNamingACityShowsItsWeatherFirstWhichOpensTheWeather() {
        MainActivity main = (MainActivity) launchApp();
        View search = Screens.openSearch(main);
        ((EditText) search.findViewById(R.id.et_search)).setText("moti prishtine");
        RecyclerView list = search.findViewById(R.id.shpallje_recycler);
        Screens.tap(search, "Sipas rëndësisë");
        String weather = "Temperatura ne Prishtinë eshte rreth 22\u00B0C";
        waitFor("the weather row", () -> list.getAdapter() instanceof SearchedNewsAdapter && Screens.find(list, weather) != null);
        assertEquals(weather, Screens.texts(list).get(0));
        Screens.tap(list, weather);
        // The tap reaches the row's clickable ancestor, which is expected to swap home's current
        // fragment.
        waitFor("the weather", () -> main.currentFragment instanceof MotiFragment);
    }
}
