/*
 * Drives the search screen end to end against the test backend: opening it from home, picking
 * keyword tags and suggestions, submitting queries and checking the results page. Each test starts
 * the app with launchApp and reaches the search view or the results page through Screens helpers.
 * It then polls with waitFor, because answers arrive on network threads and show only once the
 * main looper runs. The first test follows one search from a tag to a result cell. The second
 * covers blank, suggested and unmatched queries. The third taps the first cell of each section and
 * reads the Intent that Robolectric's activity shadow recorded.
 */
package search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import java.util.List;

import adapters.AutoSuggestionAdapter;
import brilalor.com.MainActivity;
import brilalor.com.R;
import brilalor.com.WebViewActivity;
import fragments.DetailFragment;
import fragments.SearchFragment;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search everything from home's search box. */
public class SearchEverythingTest extends AppTestBase {

    @Test
    public void homeSearchBoxSearchesEverythingInSectionsAndLoadsMoreOnScroll() {
        MainActivity main = (MainActivity) launchApp();
        View search = Screens.openSearch(main);
        EditText field = search.findViewById(R.id.et_search);
        ViewGroup tags = search.findViewById(R.id.tag_group);
        // The tags come from a server answer, so the group is empty right after the screen opens;
        // reading element 0 before this wait would throw.
        waitFor("the keyword tags", () -> tags.getChildCount() > 0);
        String tag = Screens.texts(tags).get(0);
        Screens.tap(tags, tag);
        assertEquals(tag, field.getText().toString());
        // the tag asks for its own suggestions; the screen shows whichever answer comes last, so they come first
        RecyclerView list = search.findViewById(R.id.shpallje_recycler);
        waitFor("the tag's suggestions", () -> list.getAdapter() instanceof AutoSuggestionAdapter);

        // The same RecyclerView can hold another adapter, so the wait checks both the adapter type
        // and that a "Prizren" row exists.
        field.setText("Prizr");
        waitFor("suggestions", () -> list.getAdapter() instanceof AutoSuggestionAdapter && Screens.find(list, "Prizren") != null);

        // For the single letter "e", the ordering check below needs every one of the seven markers
        // to be present, so this query must fill all those sections.
        Screens.submit(field, "e");
        View page = Screens.resultsPage(main);
        List<String> texts = Screens.texts(page);
        // Only the texts from the "Shpallje" label onward are ordered; if the label is absent,
        // indexOf gives -1 and subList throws.
        List<String> sections = texts.subList(texts.indexOf("Shpallje"), texts.size());
        // the order the server gives: first web results, news, video, more web results, shop, businesses, 50
        int[] at = {sections.indexOf("https://komuna.example/"), sections.indexOf("Lajme"), sections.indexOf("Video"),
                sections.indexOf("https://universiteti.example/"), sections.indexOf("Blerje online"), sections.indexOf("Biznese"),
                sections.indexOf("Blerje")};
        // Each pair needs the earlier marker present and placed before the next one. A missing
        // later marker gives -1 and fails the comparison, so all seven must appear in exactly this
        // order; the section texts serve as the failure message.
        for (int i = 1; i < at.length; i++) {
            assertTrue(sections.toString(), at[i - 1] >= 0 && at[i - 1] < at[i]);
        }
        // Six texts containing ".example/" form the first batch of web results; after the scroll
        // below, the count must reach 12, one more batch of six.
        assertEquals(6, Screens.count(page, ".example/"));

        // Reaching the end of the page asks for more web results; the count rises only once that
        // answer is laid out.
        Screens.scrollToEnd(page);
        waitFor("the next web results", () -> Screens.count(page, ".example/") == 12);

        // A new query must replace the earlier results, not add to them, so the wait asks both for
        // a new result and for the first query's result to be gone.
        Screens.submit(page.findViewById(R.id.searchEditText), "receta");
        waitFor("the new query's results", () -> Screens.find(page, "https://kuzhina.example/") != null
                && Screens.find(page, "https://komuna.example/") == null);
        // the keyboard's done key comes without a key event and is no search
        EditText box = page.findViewById(R.id.searchEditText);
        // Sending IME_ACTION_DONE straight to onEditorAction mimics the keyboard key; the earlier
        // result that is still shown afterwards proves that no new search replaced it.
        box.setText("lajme");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Screens.find(page, "https://kuzhina.example/") != null);
        Screens.tap(page, "https://kuzhina.example/");
        // getNextStartedActivity takes one intent off Robolectric's record of started activities,
        // or gives null when none is left, so each tap is checked before the next.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The result cell hands its address to WebViewActivity in the "url" extra.
        assertEquals("https://kuzhina.example/", web.getStringExtra("url"));
    }

    @Test
    public void blankQueryIsIgnoredSuggestionSearchesAndNoMatchSaysSo() {
        MainActivity main = (MainActivity) launchApp();
        View search = Screens.openSearch(main);
        EditText field = search.findViewById(R.id.et_search);
        // A query of spaces only must leave the app on SearchFragment.
        Screens.submit(field, "   ");
        // The condition never holds, so this only lets up to one second pass on the main looper
        // for a search that must not start; this overload does not fail on timeout.
        waitFor("a while", () -> false, 1000);
        assertTrue(main.currentFragment instanceof SearchFragment);

        field.setText("Prizr");
        RecyclerView list = search.findViewById(R.id.shpallje_recycler);
        waitFor("suggestions", () -> Screens.find(list, "Prizren") != null);
        // Tapping a suggestion opens the results page at once, with the suggestion's text copied
        // into that page's own search box.
        Screens.tap(list, "Prizren");
        View page = Screens.resultsPage(main);
        assertEquals("Prizren", ((EditText) page.findViewById(R.id.searchEditText)).getText().toString());

        // An unmatched query shows the no-result message and leaves the section container with no
        // children.
        Screens.submit(page.findViewById(R.id.searchEditText), "qwxyz");
        waitFor("the empty result", () -> Screens.find(page, "Kërkimi juaj nuk dha rezultate!") != null);
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.searchAllContainer)).getChildCount());
    }

    @Test
    public void eachSectionsResultOpensWhatItsCellOpens() {
        MainActivity main = (MainActivity) launchApp();
        View page = Screens.searchAll(main, "e");

        // firstCell throws when a tap starts nothing, so each line checks both that the cell opens
        // an activity and, through the class name or the data URI, where it goes.
        assertEquals(WebViewActivity.class.getName(), firstCell(main, page, R.id.searchLajmeRecycler).getComponent().getClassName());
        assertTrue(firstCell(main, page, R.id.searchvideoRecycler).getDataString().contains("/page/video/"));
        assertTrue(firstCell(main, page, R.id.searchmallRecycler).getDataString().matches("https://mall\\.example/[a-z0-9-]+"));
        assertTrue(firstCell(main, page, R.id.search50Recycler).getDataString().matches("https://brilalor50\\.com/[a-z0-9-]+"));
        assertTrue(Screens.texts(page.findViewById(R.id.gjpikbizRecycler)).contains("Kafe dhe ëmbëlsira"));
        assertTrue(firstCell(main, page, R.id.gjpikbizRecycler).getDataString().contains("/page/biz/"));

        ((RecyclerView) page.findViewById(R.id.searchShpalljetRecycler)).getChildAt(0).performClick();
        waitFor("the ad", () -> main.currentFragment instanceof DetailFragment);
    }

    /**
     * Clicks the first laid-out child of the list, which is not necessarily adapter position 0,
     * and returns the one intent that the click recorded; with no children, getChildAt gives null
     * and the click throws.
     */
    private static Intent firstCell(MainActivity main, View page, int recycler) {
        ((RecyclerView) page.findViewById(recycler)).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the cell opened nothing");
        }
        return next;
    }
}
