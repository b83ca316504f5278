/*
 * Tests the weather screen as a user reaches it, from drawer row 7 or from home's weather box,
 * against the backend that AppTestBase starts for the class. Each check waits on the main looper
 * for the screen's text, since answers arrive on other threads. The location tests grant location
 * permissions before launch. fix() simulates a GPS position only after the screen has registered a
 * GPS listener.
 */
package weather;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import brilalor.com.R;
import buses.Steps;
import fragments.MotiFragment;
import support.AppTestBase;

import static buses.Steps.openDrawerRow;
import static buses.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weather for the device's position or a searched city. */
public class WeatherTest extends AppTestBase {
    /**
     * Monday first, so getDayOfWeek().getValue() - 1 indexes it: Monday (1) gives 0 and Sunday (7)
     * gives 6.
     */
    static final String[] DAYS = {"E hënë", "E martë", "E mërkurë", "E enjte", "E premte", "E shtunë", "E diel"};

    @Before
    public void freshApp() {
        Steps.freshApp();
    }

    @Test
    public void showsTheWeatherHereTodayAndNextDaysThenASuggestedCity() {
        Activity main = launchApp();
        openDrawerRow(main, 7, R.id.tv_place);
        View screen = MotiFragment.instance.getView();
        // Any non-empty place means the first answer has been shown; the exact values are checked
        // after that.
        waitFor("the weather here", () -> text(screen, R.id.tv_place).length() > 0);
        assertEquals("Prishtinë", text(screen, R.id.tv_place));
        assertEquals("22°C", text(screen, R.id.tv_celcius));
        assertEquals("6 km/h", text(screen, R.id.tv_era));
        assertEquals("05:12", text(screen, R.id.tv_lindja_e_diellit));
        assertEquals("20:05", text(screen, R.id.tv_perendimi_e_diellit));
        RecyclerView days = screen.findViewById(R.id.rv_moti_gjate_diteve);
        assertEquals(5, days.getAdapter().getItemCount());
        // The first row is tomorrow. If today is a Friday, tomorrow is Saturday, getValue() is 6,
        // the index is 5, and the row reads "E shtunë".
        assertEquals(DAYS[LocalDate.now().plusDays(1).getDayOfWeek().getValue() - 1], text(row(days, 0), R.id.tv_dita));
        assertEquals("23°", text(row(days, 0), R.id.tv_high_temp));
        assertEquals("12°", text(row(days, 0), R.id.tv_low_temp));

        ((EditText) screen.findViewById(R.id.et_search)).setText("tir");
        RecyclerView suggestions = screen.findViewById(R.id.rlv_suggestion);
        // Waits for the list to be both shown and filled, then asserts that "tir" yields exactly
        // one suggestion.
        waitFor("the suggestions", () -> suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter().getItemCount() > 0);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        View tirana = row(suggestions, 0);
        assertEquals("Tiranë", text(tirana, R.id.tv_title));
        // Tapping the suggestion loads that city's weather into the same screen and rows.
        tirana.findViewById(R.id.parent).performClick();
        waitFor("Tirana's weather", () -> text(screen, R.id.tv_place).equals("Tiranë"));
        assertEquals("27°C", text(screen, R.id.tv_celcius));
        assertEquals("28°", text(row(days, 0), R.id.tv_high_temp));
        assertEquals(View.GONE, suggestions.getVisibility());
    }

    @Test
    public void followsTheDevicesPositionFallsBackOutsideKnownCitiesAndKeepsTheCityForAnUnknownName() {
        // Granted before launch, so the screen can register for GPS updates, which fix() waits
        // for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = launchApp();
        View screen = openFromHome(main, "Prishtinë");
        // The screen first shows Prishtinë; this position must replace it with Tiranë.
        fix(41.3300, 19.8200);
        waitFor("the weather at the position", () -> text(screen, R.id.tv_place).equals("Tiranë"));

        EditText search = screen.findViewById(R.id.et_search);
        search.setText("Atlantis");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View loader = main.findViewById(R.id.loader);
        // The place can only be checked after the loader hides, because for an unknown name it is
        // not expected to change.
        waitFor("the answer", () -> loader.getVisibility() != View.VISIBLE);
        assertEquals("Tiranë", text(screen, R.id.tv_place));
        assertEquals(View.GONE, screen.findViewById(R.id.rlv_suggestion).getVisibility());

        main.onBackPressed();
        // On reopening, the screen first shows the last city, Tiranë, before any new position
        // arrives.
        View again = openFromHome(main, "Tiranë");
        // A position outside the known cities falls back to Prishtinë.
        fix(48.8566, 2.3522);
        waitFor("the weather of the default city", () -> text(again, R.id.tv_place).equals("Prishtinë"));
    }

    @Test
    public void leavingWithinTheFirstMomentsAsksForNoPosition() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = launchApp();
        tapWeatherBox(main);
        // Leaves 200 ms after the screen resumes, before any GPS listener is expected.
        frames(main, 200);
        main.onBackPressed();

        // The condition never holds, so the full 2000 ms pass on the looper, giving any delayed
        // position request its chance to run.
        waitFor("the moment the position was asked for", () -> false, 2000);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    /** Home's weather box; the screen once it shows the city. */
    static View openFromHome(Activity main, String city) {
        tapWeatherBox(main);
        View screen = MotiFragment.instance.getView();
        waitFor("the weather in " + city, () -> text(screen, R.id.tv_place).equals(city));
        return screen;
    }

    /** Home's weather box, tapped once home has loaded; returns when the weather screen is resumed. */
    static void tapWeatherBox(Activity main) {
        RecyclerView news = main.findViewById(R.id.lajmetRecycler);
        waitFor("the home page", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        // Keeps the earlier instance so that the wait below needs a new, resumed fragment, not one
        // left from a previous visit.
        MotiFragment before = MotiFragment.instance;
        main.findViewById(R.id.motiLayout).performClick();
        waitFor("the weather screen", () -> MotiFragment.instance != before && MotiFragment.instance.isResumed());
    }

    /** A GPS fix, once the screen listens for one. */
    static void fix(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A location simulated before a listener is registered would reach no one.
        waitFor("the position request", () -> !shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(lat);
        at.setLongitude(lng);
        // Stamped with the current time so the fix counts as fresh.
        at.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(at);
    }
}
