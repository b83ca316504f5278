/*
 * Tests the filter screen opened by FILTRO on the cars list: choosing values in its rows, applying
 * with the action button, and clearing. openFilter waits for the filter rows, and cell finds a row
 * by its label. choose taps a row and picks a value in the latest AlertDialog. alert reads the
 * message of the CustomAlert activity, which the app starts in place of a dialog. The list counts
 * checked afterwards come from the backend's seeded cars through AdScreens.
 */
package classifieds;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import brilalor.com.MainActivity;
import brilalor.com.R;
import customviews.CustomAlert;
import fragments.FilterFragment;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filtering ads: the filter screen's rows, FILTRO and clear, over the cars' list. */
public class FilterAdsTest extends AppTestBase {

    @Test
    public void makeAndModelNarrowTheCarsAndClearBringsThemBack() {
        MainActivity main = AdScreens.openKind(AdScreens.CARS);
        // Loading the second page first shows that applying a filter replaces the whole list, not
        // just its first page.
        AdScreens.list(main).scrollBy(0, 2000);
        waitFor("the second page", () -> AdScreens.count(main) == 20);

        openFilter(main);
        choose(main, "Llojet", "Audi");
        // The model choices are loaded once a make is picked, so the make must be chosen first.
        choose(main, "Modelet", "A4");
        main.currentFragment.getView().findViewById(R.id.bt_action).performClick();
        waitFor("the filtered list", () -> AdScreens.count(main) == 1);
        AdScreens.shown(main);
        assertEquals("Audi A4 2.0 TDI Quattro", AdScreens.titles(main).get(0));
        View row = AdScreens.list(main).findViewHolderForAdapterPosition(0).itemView;
        // For this ad, the price column shows this text rather than an amount.
        assertEquals("Me marrëveshje", ((TextView) row.findViewById(R.id.itemPrice)).getText().toString());

        // Clear on the filter screen brings back the unfiltered first page of 10.
        openFilter(main).getView().findViewById(R.id.clearBtn).performClick();
        waitFor("all the cars again", () -> AdScreens.count(main) == 10);
    }

    @Test
    public void filteredCarsLoadTheirNextPageOnScrolling() {
        MainActivity main = AdScreens.openKind(AdScreens.CARS);
        openFilter(main);
        choose(main, "Shtetet", "Kosovë");
        main.currentFragment.getView().findViewById(R.id.bt_action).performClick();
        waitFor("the first filtered page", () -> AdScreens.count(main) == 10);
        AdScreens.shown(main);
        AdScreens.list(main).scrollBy(0, 2000);
        // 19 cars match in all, so the second filtered page adds 9.
        waitFor("the second filtered page", () -> AdScreens.count(main) > 10);
        // This polls a condition that never holds for 2000 ms, giving any further page load time
        // to arrive before the count is checked.
        waitFor("any further rows", () -> false, 2000);
        assertEquals(19, AdScreens.count(main));
    }

    @Test
    public void nothingChosenAndModelsBeforeMakeAreRefused() {
        MainActivity main = AdScreens.openKind(AdScreens.CARS);
        openFilter(main);
        // Applying with nothing chosen starts the alert screen instead of filtering.
        main.currentFragment.getView().findViewById(R.id.bt_action).performClick();
        assertEquals("Për të vazhduar tutje, ju duhet të zgjedhni se paku njëren nga inputet!", alert(main));

        // Tapping the models row before any make is refused with its own message, and the filter
        // screen stays current.
        cell(main, "Modelet").performClick();
        assertEquals("Ju lutem zgjedhni se pari modelin per te vazhduar me llojin!", alert(main));
        assertTrue(main.currentFragment instanceof FilterFragment);
    }

    /** Taps "FILTRO" on the list and returns when the rows and their choices are there. */
    private static FilterFragment openFilter(MainActivity main) {
        AdScreens.search(main).getView().findViewById(R.id.filtoBar).performClick();
        waitFor("the filter rows", () -> main.currentFragment instanceof FilterFragment
                && main.currentFragment.getView() != null && rows(main).getAdapter().getItemCount() > 0
                && rows(main).findViewHolderForAdapterPosition(0) != null);
        return (FilterFragment) main.currentFragment;
    }

    private static RecyclerView rows(MainActivity main) {
        return main.currentFragment.getView().findViewById(R.id.filter_recyclerview);
    }

    /** The row whose label is key, scrolled into view. */
    private static View cell(MainActivity main, String key) {
        RecyclerView rows = rows(main);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // row scrolls each row into view so its holder exists before the label is read; the
            // tappable holder inside the row is returned.
            View cell = row(rows, i);
            if (key.equals(((TextView) cell.findViewById(R.id.filter_key)).getText().toString())) {
                return cell.findViewById(R.id.filter_cell_holder);
            }
        }
        throw new AssertionError("no row " + key);
    }

    /** Taps the row and picks value in its list of choices (the models come as the make is chosen). */
    private static void choose(MainActivity main, String key, String value) {
        cell(main, key).performClick();
        // The row's tap shows its choices in an AlertDialog, which is the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter choices = dialog.getListView().getAdapter();
        // Choices can arrive after the dialog opens, such as the models after a make, so the test
        // waits until the value is listed.
        waitFor(value + " among the choices of " + key, () -> position(choices, value) >= 0);
        // A null view and id 0 are enough for performItemClick to call the list's item listener
        // for that position.
        dialog.getListView().performItemClick(null, position(choices, value), 0);
        // The value shown beside the label sits in the cell holder's parent; reading it confirms
        // the choice was accepted.
        waitFor(key + " chosen", () -> value.equals(((TextView) ((View) cell(main, key).getParent())
                .findViewById(R.id.filter_value)).getText().toString()));
    }

    private static int position(ListAdapter choices, String value) {
        for (int i = 0; i < choices.getCount(); i++) {
            // Items are compared with equals, so a match needs an item equal to the String value;
            // -1 when none is.
            if (value.equals(choices.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The message of the app's alert screen that the last tap opened. */
    private static String alert(MainActivity main) {
        // Robolectric records the alert activity's start instead of running it, and the text
        // travels as its "message" extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomAlert.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("message");
    }
}
