/*
 * Checks the single-tab view of the results page, in which a category pill or a section's "more"
 * link replaces the sections with one list, searchAllRecycler, showing only that kind of result.
 * Both tests open the page with Screens.searchAll and switch tabs on that same list, polling with
 * waitFor because every tab is filled from a server answer. allAnswered reads the app's OkHttp
 * client by reflection to tell when nothing is still in flight. zoneAt shifts the default time
 * zone so that business hours are read at a known local time.
 */
package search;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.TimeZone;

import brilalor.com.MainActivity;
import brilalor.com.R;
import brilalor.com.WebViewActivity;
import fragments.BusLinesFragment;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import remote.ApiHelper;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search within one tab of the results page. */
public class SearchTabTest extends AppTestBase {

    @Test
    public void newsTabListsMatchingNewsAndLoadsTheNextPageOnScroll() {
        MainActivity main = (MainActivity) launchApp();
        View page = Screens.searchAll(main, "e");
        Screens.tapWhenShown(page.findViewById(R.id.searchCategoriesRecycler), "Lajme");
        // Ten items and at least one laid-out row mark the first page; tab(page) is looked up
        // again on each poll because the list appears only after the tap.
        waitFor("the news tab", () -> tab(page) != null && tab(page).getAdapter() != null && tab(page).getAdapter().getItemCount() == 10 && tab(page).getChildCount() > 0);
        // the tab asks for its first page twice (once more when its bar comes): both answers first
        waitFor("all answers", SearchTabTest::allAnswered);
        RecyclerView list = tab(page);

        // Scrolling 3000 pixels past ten rows reaches the end of the list, which asks for the next
        // page, so the count goes from 10 to 20.
        list.scrollBy(0, 3000);
        waitFor("the next page of news", () -> list.getAdapter().getItemCount() == 20);

        // row scrolls back to position 0 and waits for its holder, since the long scroll recycled
        // the first view.
        row(list, 0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("/page/lajmi/"));
    }

    @Test
    public void eachTabShowsItsOwnKindAndBusesOpenTheBusLines() {
        MainActivity main = (MainActivity) launchApp();
        View page = Screens.searchAll(main, "e");
        View pills = page.findViewById(R.id.searchCategoriesRecycler);

        // the "more" link of the video section opens the video tab
        Screens.tap(page, "Më shumë video ›");
        // Waiting for a known video title, not just for the list, shows that the tab's content has
        // loaded.
        waitFor("the video tab", () -> tab(page) != null && Screens.find(tab(page), "Receta: byrek me spinaq në 20 minuta") != null);

        // The list stays in place when a pill switches tabs, so the later waits read it for each
        // kind's known item.
        RecyclerView list = tab(page);
        Screens.tapWhenShown(pills, "Hotele");
        waitFor("the hotels tab", () -> Screens.find(list, "Hotel Ballkan") != null);

        Screens.tapWhenShown(pills, "Blerje");
        waitFor("the shopping tab", () -> Screens.find(list, "Fshesë me korrent") != null);

        // at noon, within its hours (07:00-23:00): open, until it closes
        TimeZone zone = TimeZone.getDefault();
        zoneAt(12, 0);
        Screens.tapWhenShown(pills, "Biznese");
        waitFor("the businesses tab", () -> Screens.find(list, "Kafe Bar Qendra") != null);
        // The zone is restored before the text is read, which shows that the open-hours label was
        // fixed when the row was bound at noon; restoring it also keeps the shift from reaching
        // later tests.
        TimeZone.setDefault(zone);
        assertEquals("Hapur, deri në 23:00 • ", ((TextView) list.getChildAt(0).findViewById(R.id.bizOpenHour)).getText().toString());
        // The call button starts ACTION_DIAL with the business's number as a tel: URI; the Intent
        // is only recorded, so nothing is dialled.
        Screens.tap(list.getChildAt(0), "Thirr");
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+383 38 100 001", call.getDataString());

        // The bus pill shows no tab; it replaces the fragment with BusLinesFragment.
        Screens.tapWhenShown(pills, "Autobusa");
        waitFor("the bus lines", () -> main.currentFragment instanceof BusLinesFragment);
    }

    /** No request is on its way and no answer waits on the main looper. */
    private static boolean allAnswered() {
        try {
            // The field is static and private, hence setAccessible and get(null); if it were
            // renamed, the NoSuchFieldException would surface as an AssertionError.
            Field client = ApiHelper.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            // Both call counts must be zero and the looper idle, since a finished call may still
            // have its callback posted to the main thread.
            return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The one list a tab shows, once a tab is open. */
    private static RecyclerView tab(View page) {
        return page.findViewById(R.id.searchAllRecycler);
    }
}
