/*
 * Opens the news screen from drawer row 1 and checks what the fake backend's news data makes it
 * show: the newest story, social counts, category pages, the country filter and the search entry.
 * The steps at the bottom are shared with other news tests. They find the fragment in the main
 * container and its story list, read the first story's title, and scroll the list to its end. Most
 * checks poll those titles, because each list change appears only after a server answer.
 */
package news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import brilalor.com.R;
import brilalor.com.WebViewActivity;
import fragments.LajmeFragment;
import fragments.SearchFragment;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News by category and by country: drawer row "Lajme" and the screen it opens. */
public class NewsListTest extends AppTestBase {
    /** Newest stories (data/news.json + news-feed.json): of all, of Politikë, of Kosovo. */
    static final String NEWEST = "Klubi tiranas siguron titullin kampion";
    /**
     * The newest title once the Politikë category is chosen.
     */
    static final String NEWEST_POLITICS = "Kuvendi miratoi buxhetin për vitin e ardhshëm";
    /**
     * The newest title once the country is set to Kosovë.
     */
    static final String NEWEST_KOSOVO = "Eksportet rriten për 12 për qind në tremujorin e parë";

    @Before
    public void allowTaps() {
        Drawer.allowTaps();
    }

    @Test
    public void drawerNewsShowsACategoryPagesAndOpensArticlesAndSearch() {
        Activity main = launchApp();
        openNewsFromDrawer(main);
        assertEquals(NEWEST, firstStoryTitle(main));
        // the first social card: its story's likes, comments and shares (news.json)
        View social = row(list(main), 1);
        // The likes, comments and shares of row 1 are joined with spaces, so one assertion covers
        // all three counts.
        assertEquals("45 11 13", ((TextView) social.findViewById(R.id.tv_likes)).getText() + " "
                + ((TextView) social.findViewById(R.id.tv_comments)).getText() + " "
                + ((TextView) social.findViewById(R.id.tv_shares)).getText());

        // the category strip: Politikë
        RecyclerView strip = main.findViewById(R.id.rv_lajme_kategori);
        // Position 3 of the category strip is Politikë; the tap goes to the title view inside that
        // holder.
        strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_kategori_title).performClick();
        waitFor("Politikë", () -> NEWEST_POLITICS.equals(firstStoryTitle(main)));
        // The first page of a category makes the adapter hold 16 items; the next page raises that
        // to 26, so each page adds ten stories.
        assertEquals(16, list(main).getAdapter().getItemCount());

        // the end of the list loads the next page of the category
        scrollToEnd(main);
        waitFor("the next page", () -> list(main).getAdapter().getItemCount() == 26);

        // a card opens the article in the in-app browser
        View card = row(list(main), 5);
        card.findViewById(R.id.prl_holder).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(backend.url() + "/page/lajmi/5508", article.getStringExtra("url"));
        assertEquals("Lajme Sot", article.getStringExtra("title"));

        // the search box opens the news search
        TextView search = main.findViewById(R.id.et_search);
        // The search box reacts to a touch release rather than a click, so an ACTION_UP event at
        // the origin is dispatched.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor("the search screen", () -> current(main) instanceof SearchFragment);
    }

    @Test
    public void countryChoiceIsKeptAndSentAsRegion() {
        Activity main = launchApp();
        openNewsFromDrawer(main);
        chooseCountry(main, 0); // Kosovë
        waitFor("Kosovo's news", () -> NEWEST_KOSOVO.equals(firstStoryTitle(main)));
        // The choice is stored under a key equal to the prefs file's own name, with "K" for
        // Kosovë.
        assertEquals("K", main.getSharedPreferences(LajmeFragment.SHTETI_PREFS, Context.MODE_PRIVATE)
                .getString(LajmeFragment.SHTETI_PREFS, null));

        // opened again, the screen keeps the country
        openNewsFromDrawer(main);
        assertEquals(NEWEST_KOSOVO, firstStoryTitle(main));
        ImageView flag = main.findViewById(R.id.bt_countries);
        // The flag button's drawable must come from the Kosovo resource, which shows the stored
        // choice was applied on reopening.
        assertEquals(R.drawable.kosovo, shadowOf(flag.getDrawable()).getCreatedFromResId());

        // Index 3 of the country dialog removes the filter, which brings back the overall newest
        // story.
        chooseCountry(main, 3); // Të gjitha
        waitFor("all countries", () -> NEWEST.equals(firstStoryTitle(main)));
    }

    @Test
    public void aCategoryOfFewerThanTenStoriesScrollsToItsEnd() {
        Activity main = launchApp();
        openNewsFromDrawer(main);
        chooseCountry(main, 0); // Kosovë
        waitFor("Kosovo's news", () -> NEWEST_KOSOVO.equals(firstStoryTitle(main)));
        // Kosovo's Politikë: nine stories, so no footer row after the tenth
        RecyclerView strip = main.findViewById(R.id.rv_lajme_kategori);
        strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_kategori_title).performClick();
        waitFor("Kosovo's Politikë", () -> !NEWEST_KOSOVO.equals(firstStoryTitle(main)));
        // Five rows precede the stories, so nine stories and no footer make 14; a full page of ten
        // plus its footer gives the 16 seen elsewhere.
        assertEquals(14, list(main).getAdapter().getItemCount());
        scrollToEnd(main);
        // Index 13 is the last item, so binding it proves the list reached its end without
        // failing.
        row(list(main), 13);
    }

    @Test
    public void mainCategoryNeverLoadsMorePages() {
        Activity main = launchApp();
        openNewsFromDrawer(main);
        scrollToEnd(main);
        // This wait is expected to time out after three seconds with the count unchanged; the
        // assertion then confirms that no page came.
        waitFor("a next page that must not come", () -> list(main).getAdapter().getItemCount() != 16, 3000);
        assertEquals(16, list(main).getAdapter().getItemCount());
    }

    // ---- steps ----

    static void openNewsFromDrawer(Activity main) {
        Fragment before = current(main);
        Drawer.tapRow(main, 1);
        // Requiring a different fragment instance keeps a reopen from passing on the screen that
        // was already there.
        waitFor("the news list", () -> current(main) != before && current(main) instanceof LajmeFragment
                && list(main).getAdapter() != null && list(main).getAdapter().getItemCount() > 0);
    }

    static void chooseCountry(Activity main, int which) {
        main.findViewById(R.id.bt_countries).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The country dialog must be showing before its list is tapped at position which.
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getListView().performItemClick(null, which, which);
    }

    static Fragment current(Activity main) {
        return Drawer.current(main);
    }

    static RecyclerView list(Activity main) {
        return current(main).getView().findViewById(R.id.rv_lajme);
    }

    /** The title of the first row of the 24-hour list (the newest story). */
    static String firstStoryTitle(Activity main) {
        // Returns null until the news fragment shows a non-empty list, so waits can poll this
        // while the screen loads.
        if (!(current(main) instanceof LajmeFragment) || list(main).getAdapter() == null
                || list(main).getAdapter().getItemCount() == 0) {
            return null;
        }
        // Row 5 holds the newest story, after the rows that sit above the stories.
        return ((TextView) row(list(main), 5).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Drags the list up until its last row shows. */
    static void scrollToEnd(Activity main) {
        RecyclerView list = list(main);
        int last = list.getAdapter().getItemCount() - 1;
        // Drags at most 30 times; the i == 0 term forces at least one drag even when the last row
        // is already bound.
        for (int i = 0; i < 30 && (i == 0 || list.findViewHolderForAdapterPosition(last) == null); i++) {
            list.scrollBy(0, 1500);
            // A wait whose condition never holds lets the list and the looper run for 100 ms
            // between drags.
            waitFor("scrolling", () -> false, 100);
        }
    }
}
