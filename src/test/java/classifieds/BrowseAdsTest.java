/*
 * Checks the cars listing opened from the drawer: the first page holds 10 ads, scrolling loads a
 * second page of 10, and searching "golf" from the keyboard replaces the list with the three
 * matching cars.
 */
package classifieds;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import brilalor.com.MainActivity;
import brilalor.com.R;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Browsing ads: the drawer's "Vetura" row lists the cars page by page; a query narrows the list. */
public class BrowseAdsTest extends AppTestBase {

    @Test
    public void carsFromTheDrawerPageByPageAndByQuery() {
        MainActivity main = AdScreens.openKind(AdScreens.CARS);
        assertEquals(10, AdScreens.count(main));
        assertEquals("Volkswagen Golf 7 1.6 TDI", AdScreens.titles(main).get(0));

        // Scrolling 2000 pixels reaches the end of the first page and triggers the next load,
        // which doubles the count to 20.
        AdScreens.list(main).scrollBy(0, 2000);
        waitFor("the second page", () -> AdScreens.count(main) == 20);

        EditText field = AdScreens.search(main).getView().findViewById(R.id.searchEditText);
        field.setText("golf");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search may replace the list or its adapter, hence the null checks before counting.
        waitFor("the cars found", () -> AdScreens.list(main) != null && AdScreens.list(main).getAdapter() != null
                && AdScreens.count(main) == 3);
        AdScreens.shown(main);
        // contains is used instead of an index because the order of the three results is not
        // asserted.
        assertTrue(AdScreens.titles(main).toString(), AdScreens.titles(main).contains("Volkswagen Golf"));
    }
}
