/*
 * Opens a bus operator's page from a Prishtine to Prizren search and checks its RecyclerView. The
 * page has four fixed rows (info, map, photos, search row), then for each route a header row with
 * the towns and a row with the times. All three tests reach the page through
 * openOperatorFromLines, which fixes the clock at 09:00; realClock resets Joda's clock afterwards.
 * The tests also filter the routes by town through the page's own search row, check that back
 * returns to the kept search, and recreate MainActivity from saved state. The map's markers are
 * read by reflection in markers.
 */
package buses;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Field;
import java.util.List;

import brilalor.com.MainActivity;
import brilalor.com.R;
import support.AppTestBase;

import static buses.Steps.clockAt;
import static buses.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A bus operator's page, opened from its name in the bus lines. */
public class OperatorPageTest extends AppTestBase {

    /**
     * Runs before each test so every launch starts from the same prepared state.
     */
    @Before
    public void freshApp() {
        Steps.freshApp();
    }

    @After
    public void realClock() {
        // Undoes the clockAt(9, 0) that openOperatorFromLines applies.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void showsContactsPhotosPlaceAndLinesByTownsAndGoesBack() throws Exception {
        Activity main = launchApp();
        RecyclerView page = openOperatorFromLines(main);

        // Row 0 is the operator's info card; the city row joins the town and the country with a
        // comma and no space.
        View info = row(page, 0);
        assertEquals("Trans Kosova", text(info, R.id.operator_title));
        assertEquals("Prishtine,Kosovë", text(info, R.id.operator_qytetishteti));
        assertEquals("+383 38 555 101", text(info, R.id.operator_tel));
        assertEquals("info@transkosova.example", text(info, R.id.operator_email));
        View map = row(page, 1).findViewById(R.id.mapView);
        // Markers are added after the map loads, so the list is polled until it is no longer
        // empty.
        waitFor("the map", () -> !markers(map).isEmpty());
        LatLng at = markers(map).get(0).getPosition();
        // A delta of 1e-9 means the marker must sit exactly at the stored coordinates.
        assertEquals(42.6583, at.latitude, 1e-9);
        assertEquals(21.1516, at.longitude, 1e-9);
        // Row 2 holds its own horizontal RecyclerView of the operator's photos, three here.
        assertEquals(3, ((RecyclerView) row(page, 2).findViewById(R.id.image_recycler)).getAdapter().getItemCount());
        // Its 7 routes, each a header row (towns) and a row (times), after the 4 fixed rows.
        assertEquals(4 + 2 * 7, page.getAdapter().getItemCount());
        // With no filter, the first route's header (row 4) starts at Fushe Kosove, and its times
        // row (row 5) departs at 08:00.
        assertEquals("Fushe Kosove", text(row(page, 4), R.id.nga));
        assertEquals("08:00", text(row(page, 5), R.id.tv_nga));

        filter(page, "Prishtine", "Prizren");
        // Only three routes run Prishtine to Prizren, so the page shrinks to 4 + 2 * 3 = 10 rows.
        waitFor("the filtered lines", () -> page.getAdapter().getItemCount() == 4 + 2 * 3);
        String[][] lines = {{"07:00", "08:40"}, {"10:00", "11:30"}, {"16:00", "17:30"}};
        for (int i = 0; i < lines.length; i++) {
            // Route i has its header at row 4 + 2i and its times at row 5 + 2i; for example, i = 2
            // reads rows 8 and 9, which show 16:00 and 17:30.
            assertEquals("Prishtine", text(row(page, 4 + 2 * i), R.id.nga));
            assertEquals("Prizren", text(row(page, 4 + 2 * i), R.id.ne));
            assertEquals(lines[i][0], text(row(page, 5 + 2 * i), R.id.tv_nga));
            assertEquals(lines[i][1], text(row(page, 5 + 2 * i), R.id.tv_ne));
        }

        main.onBackPressed();
        // Waits until the operator page is off screen before reading the bus-lines views it
        // covered.
        waitFor("the bus lines", () -> !page.isShown());
        assertEquals("Prishtine", ((EditText) main.findViewById(R.id.et_bus_nga)).getText().toString());
        // The search screen keeps its town and its 2 rows at 09:00, so back does not require a new
        // search.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_bus_lines)).getAdapter().getItemCount());
    }

    @Test
    public void filtersByOneTownAndKeepsAllLinesWhenNoneMatch() {
        Activity main = launchApp();
        RecyclerView page = openOperatorFromLines(main);

        // An empty "to" filters by origin only: the three Mitrovice routes, to Prizren first, then
        // to Prishtine.
        filter(page, "Mitrovice", "");
        waitFor("the lines from Mitrovice", () -> page.getAdapter().getItemCount() == 4 + 2 * 3);
        assertEquals("Prizren", text(row(page, 4), R.id.ne));
        assertEquals("06:00", text(row(page, 5), R.id.tv_nga));
        assertEquals("Prishtine", text(row(page, 6), R.id.ne));
        assertEquals("17:00", text(row(page, 7), R.id.tv_nga));

        filter(page, "Peje", "Gjilan");
        // A pair that matches no route restores all 7 routes rather than showing an empty page.
        waitFor("all lines again", () -> page.getAdapter().getItemCount() == 4 + 2 * 7);
        assertEquals("Fushe Kosove", text(row(page, 4), R.id.nga));
    }

    @Test
    public void theAppGoesOnWhenTheSystemCreatesItsScreenAgainOnAnOperator() {
        Activity main = launchApp();
        openOperatorFromLines(main);

        // The system ends the screen (e.g. to free memory) and creates it again from its saved state.
        Bundle state = new Bundle();
        // Saves the activity's state the way the framework does before ending an activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        // setup(state) builds a fresh MainActivity and passes it the saved bundle.
        Activity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        RecyclerView news = again.findViewById(R.id.lajmetRecycler);
        waitFor("the home page", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        again.onBackPressed();
        // After the recreation, one back press finishes the activity.
        assertTrue(again.isFinishing());
    }

    /** Home's bus box, Prishtine to Prizren at 09:00, the operator of the line after the next one. */
    static RecyclerView openOperatorFromLines(Activity main) {
        // Fixed before the search so the result has exactly the two rows that later assertions
        // count on.
        clockAt(9, 0);
        RecyclerView news = main.findViewById(R.id.lajmetRecycler);
        waitFor("the home page", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        // Uses the bus box on home, not the drawer, so the screen is reached from a different
        // entry than BusLinesTest.
        main.findViewById(R.id.linjatLayout).performClick();
        waitFor("the bus lines", () -> main.findViewById(R.id.et_bus_nga) != null && main.findViewById(R.id.et_bus_nga).isShown());
        ((EditText) main.findViewById(R.id.et_bus_nga)).setText("Prishtine");
        ((EditText) main.findViewById(R.id.et_bus_ne)).setText("Prizren");
        main.findViewById(R.id.iv_bus_search).performClick();
        RecyclerView lines = main.findViewById(R.id.rv_bus_lines);
        waitFor("the lines", () -> lines.getAdapter().getItemCount() > 0);
        // Row 1 is the 16:00 line below the header; tapping its operator name opens that
        // operator's page.
        row(lines, 1).findViewById(R.id.tv_bus_operator).performClick();
        // The recycler can exist before its adapter is set, so the wait checks both.
        waitFor("the operator", () -> main.findViewById(R.id.operator_recycler) != null
                && ((RecyclerView) main.findViewById(R.id.operator_recycler)).getAdapter() != null);
        return main.findViewById(R.id.operator_recycler);
    }

    /** The lines row of the page: from, to, search. */
    static void filter(RecyclerView page, String from, String to) {
        // Row 3 is the page's own search row; it needs to be laid out for row() to return it.
        View search = row(page, 3);
        ((EditText) search.findViewById(R.id.et_bus_nga)).setText(from);
        ((EditText) search.findViewById(R.id.et_bus_ne)).setText(to);
        search.findViewById(R.id.iv_bus_search).performClick();
    }

    /** The markers the maps stand-in keeps (it has no accessor). */
    @SuppressWarnings("unchecked")
    static List<MarkerOptions> markers(View mapView) {
        try {
            // getDeclaredField looks only at the view's own class, so the field must be declared
            // there, not inherited.
            Field map = mapView.getClass().getDeclaredField("map");
            map.setAccessible(true);
            Object googleMap = map.get(mapView);
            Field markers = googleMap.getClass().getDeclaredField("markers");
            markers.setAccessible(true);
            return (List<MarkerOptions>) markers.get(googleMap);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError that carries the cause, so the test
            // fails instead of the error being swallowed.
            throw new AssertionError(e);
        }
    }
}
