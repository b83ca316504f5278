/*
 * Compares the home dashboard with the JSON the test backend serves at homepage/gethomepage, which
 * the test fetches itself after the app has loaded. Each section's RecyclerView must hold exactly
 * as many items as its array, and sample rows must show the matching fields; a pull to refresh
 * must then rebuild the adapters. The second test taps each item, header and layout and checks the
 * screen or intent it opens. After each tap, shownAndBack returns home so the next tap starts from
 * Home2Fragment. Private fields of DetailFragment and SwipeRefreshLayout are read by reflection.
 */
package dashboard;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import brilalor.com.LoginHolder;
import brilalor.com.MainActivity;
import brilalor.com.R;
import brilalor.com.WebViewActivity;
import fragments.BusLinesFragment;
import fragments.DetailFragment;
import fragments.LajmeFragment;
import fragments.MenaxhoShpalljetFragment;
import fragments.MotiFragment;
import fragments.Search2Fragment;
import fragments.SearchFragment;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The home dashboard fills every section from homepage/gethomepage, refreshes, and its taps open their screens. */
@Config(qualifiers = "w411dp-h891dp")
public class HomeDashboardTest extends AppTestBase {

    @Test
    public void everySectionShowsTheServersHomePage() throws Exception {
        MainActivity main = HomeSteps.openHome();
        // The test's own request is separate from the app's, so every comparison below assumes
        // both saw the same page.
        JsonObject home = HomeSteps.homePage(backend);

        // assertCount also fails on an empty array, so a section cannot pass just by being empty
        // on both sides.
        assertCount(home.getAsJsonArray("BrilalorProducts"), main, R.id.gjirafaproducts_recycler);
        assertCount(home.getAsJsonObject("Lajmethome").getAsJsonArray("LargeModel"), main, R.id.headLajmet_recycler);
        assertCount(home.getAsJsonObject("Lajmethome").getAsJsonArray("SmallModel"), main, R.id.lajmetRecycler);
        assertCount(home.getAsJsonObject("GjVideo").getAsJsonArray("LargeModel"), main, R.id.headGjvideos_recycler);
        assertCount(home.getAsJsonObject("GjVideo").getAsJsonArray("SmallModel"), main, R.id.gjvideosRecycler);
        // Gj50 uses LargeModels and SmallModels, plural, where the other sections use LargeModel
        // and SmallModel.
        assertCount(home.getAsJsonObject("Gj50").getAsJsonArray("LargeModels"), main, R.id.headGj50_recycler);
        assertCount(home.getAsJsonObject("Gj50").getAsJsonArray("SmallModels"), main, R.id.gj50Recycler);
        assertCount(home.getAsJsonObject("GjMall").getAsJsonArray("LargeModel"), main, R.id.headGjmall_recycler);
        assertCount(home.getAsJsonObject("GjMall").getAsJsonArray("SmallModel"), main, R.id.gjmallRecycler);
        assertCount(home.getAsJsonObject("Veturahome").getAsJsonArray("SmallModel"), main, R.id.veturatRecycler);
        assertCount(home.getAsJsonObject("Celularehome").getAsJsonArray("SmallModel"), main, R.id.celulareRecycler);
        assertCount(home.getAsJsonObject("Patundshmerihome").getAsJsonArray("SmallModel"), main, R.id.patundshmeriRecycler);
        assertCount(home.getAsJsonObject("Punehome").getAsJsonArray("SmallModel"), main, R.id.puneRecycler);
        assertCount(home.getAsJsonObject("GjPbiz").getAsJsonArray("SmallModel"), main, R.id.gjpikbizRecycler);
        assertCount(home.getAsJsonArray("Autobusahome"), main, R.id.homeLinjatRecycler);

        JsonObject moti = home.getAsJsonObject("Motihome");
        // The weather line is the city, a comma, the temperature as an integer and " °C"; for
        // example, a temperature of 21 gives "<city>, 21 °C".
        assertEquals(moti.get("Qyteti").getAsString() + ", " + moti.get("Temperatura").getAsInt() + " °C", text(main, R.id.motiTxt));
        JsonObject firstNews = home.getAsJsonObject("Lajmethome").getAsJsonArray("SmallModel").get(0).getAsJsonObject();
        assertEquals(firstNews.get("Title").getAsString(), itemText(main, R.id.lajmetRecycler, R.id.lajmetTitle));
        JsonObject firstVideo = home.getAsJsonObject("GjVideo").getAsJsonArray("LargeModel").get(0).getAsJsonObject();
        assertEquals(firstVideo.get("ViewsStr").getAsString() + " shikime", itemText(main, R.id.headGjvideos_recycler, R.id.shikimetTxt));
        JsonObject firstBus = home.getAsJsonArray("Autobusahome").get(0).getAsJsonObject();
        // Only the first five characters of the departure time are shown, so "08:30:00" is
        // expected as "08:30".
        assertEquals(firstBus.get("OraNisjes").getAsString().substring(0, 5), itemText(main, R.id.homeLinjatRecycler, R.id.oraNisjesTxt));

        // pull to refresh loads the page again and rebuilds the sections
        SwipeRefreshLayout refresh = main.findViewById(R.id.homeSwiperefresh);
        RecyclerView news = main.findViewById(R.id.lajmetRecycler);
        // The current adapter is kept so the wait can tell when the refresh has installed a new
        // one.
        RecyclerView.Adapter<?> before = news.getAdapter();
        // Calling onRefresh directly skips the swipe gesture that would set the spinner, so it is
        // set by hand; the wait then needs the app to clear it.
        refresh.setRefreshing(true);
        // The listener is private to SwipeRefreshLayout, so it is read from mListener by
        // reflection and called as a swipe would call it.
        refreshListener(refresh).onRefresh();
        waitFor("the page to load again", () -> news.getAdapter() != before && !refresh.isRefreshing());
        assertEquals(firstNews.get("Title").getAsString(), itemText(main, R.id.lajmetRecycler, R.id.lajmetTitle));
    }

    @Test
    public void tapsOpenTheirScreens() throws Exception {
        MainActivity main = HomeSteps.openHome();
        JsonObject home = HomeSteps.homePage(backend);

        JsonObject large = home.getAsJsonObject("Lajmethome").getAsJsonArray("LargeModel").get(0).getAsJsonObject();
        HomeSteps.tapItem(main.findViewById(R.id.headLajmet_recycler), 0);
        Intent article = HomeSteps.started(main);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        String title = large.get("Title").getAsString();
        // A large news item's title is cut to its first half plus "..."; for example, a
        // 21-character title keeps its first 10 characters, since 21 / 2 rounds down.
        assertEquals(title.substring(0, title.length() / 2) + "...", article.getStringExtra("title"));
        assertEquals(large.get("NewUrl").getAsString(), article.getStringExtra("url"));

        JsonObject small = home.getAsJsonObject("Lajmethome").getAsJsonArray("SmallModel").get(0).getAsJsonObject();
        HomeSteps.tapItem(main.findViewById(R.id.lajmetRecycler), 0);
        article = HomeSteps.started(main);
        assertEquals(small.get("Title").getAsString(), article.getStringExtra("title"));
        assertEquals(small.get("NewUrl").getAsString(), article.getStringExtra("url"));

        // Each pair is a home section and the type DetailFragment must be opened with for an item
        // from that section.
        String[][] ads = {{"Veturahome", "Vetura"}, {"Celularehome", "Celulare"}, {"Patundshmerihome", "Patundshmeri"}, {"Punehome", "Pune"}};
        int[] lists = {R.id.veturatRecycler, R.id.celulareRecycler, R.id.patundshmeriRecycler, R.id.puneRecycler};
        for (int k = 0; k < ads.length; k++) {
            HomeSteps.tapItem(main.findViewById(lists[k]), 0);
            DetailFragment detail = (DetailFragment) shownAndBack(main, DetailFragment.class);
            assertEquals(ads[k][1], field(detail, "currentType"));
            JsonObject ad = home.getAsJsonObject(ads[k][0]).getAsJsonArray("SmallModel").get(0).getAsJsonObject();
            // The detail screen must get the ad's AzureDocumentId, read back from its private id
            // field.
            assertEquals(ad.get("AzureDocumentId").getAsString(), field(detail, "id"));
        }

        int[] headers = {R.id.veturatHeader, R.id.celulareHeader, R.id.patundshmeriHeader, R.id.puneHeader};
        // These are the same ids as drawer rows 3 to 6 in DrawerTest, in the same order.
        int[] submenus = {7, 10, 11, 12};
        for (int k = 0; k < headers.length; k++) {
            HomeSteps.click(main, headers[k]);
            assertEquals(submenus[k], ((Search2Fragment) shownAndBack(main, Search2Fragment.class)).getArguments().getInt("SUBMENU_ID"));
        }

        HomeSteps.click(main, R.id.linjatLayout);
        shownAndBack(main, BusLinesFragment.class);
        HomeSteps.tapItem(main.findViewById(R.id.homeLinjatRecycler), 0);
        shownAndBack(main, BusLinesFragment.class);
        HomeSteps.click(main, R.id.motiLayout);
        shownAndBack(main, MotiFragment.class);
        HomeSteps.click(main, R.id.moreLajmeLayout);
        shownAndBack(main, LajmeFragment.class);
        HomeSteps.click(main, R.id.searchEditText);
        shownAndBack(main, SearchFragment.class);
        // Opening search from home also sets the static SearchFragment.CURRENT_TYPE to "Web",
        // which outlives the fragment and so can still be read after back.
        assertEquals("Web", SearchFragment.CURRENT_TYPE);

        // posting an ad: the login screen first, the ad manager once a user is stored
        HomeSteps.click(main, R.id.postoShpallje);
        Intent login = HomeSteps.started(main);
        assertEquals(LoginHolder.class.getName(), login.getComponent().getClassName());
        // Without a stored user the tap goes to LoginHolder, flagged as a first-time login.
        assertTrue(login.getBooleanExtra("isFirstTime", false));
        HomeSteps.storeUser("test@app.example");
        // Once a user is stored, the same button opens MenaxhoShpalljetFragment in place of the
        // login screen.
        HomeSteps.click(main, R.id.postoShpallje);
        shownAndBack(main, MenaxhoShpalljetFragment.class);
    }

    /**
     * The screen the tap just opened (checked against type), after which back returns home.
     * Checked at once: what it loads from the server is another job's.
     */
    private static Object shownAndBack(MainActivity main, Class<?> type) {
        Object shown = main.currentFragment;
        // The class must match exactly, so a subclass of the expected type would fail.
        assertEquals(type, shown.getClass());
        main.onBackPressed();
        frames(main, 600);
        // Home2Fragment is compared by simple name, as its class is not imported in this file.
        assertEquals("Home2Fragment", main.currentFragment.getClass().getSimpleName());
        return shown;
    }

    private static void assertCount(JsonArray expected, MainActivity main, int list) {
        // Guards against a vacuous match of two empty lists.
        assertTrue(expected.size() > 0);
        assertEquals(expected.size(), ((RecyclerView) main.findViewById(list)).getAdapter().getItemCount());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String itemText(MainActivity main, int list, int id) {
        RecyclerView rv = main.findViewById(list);
        // Reads the first row only, since the assertions compare it with element 0 of each array.
        return ((TextView) row(rv, 0).findViewById(id)).getText().toString();
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout view) throws Exception {
        // mListener is a private field of the support library's SwipeRefreshLayout; renaming it
        // there makes this throw NoSuchFieldException.
        return (SwipeRefreshLayout.OnRefreshListener) field(view, "mListener");
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class and not its superclasses, so the
        // field must be declared on the runtime class itself.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
