/*
 * Helpers that find and tap views by the text the user sees, for the search tests. Views are
 * walked depth-first from a root, skipping anything not VISIBLE along with all it holds, which
 * yields texts in screen order for layouts that stack top to bottom. Navigation waits on
 * MainActivity.currentFragment and its view. resultsPage also waits until every nested
 * RecyclerView has drawn its rows, since rows arrive a frame after their adapter.
 */
package search;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import brilalor.com.MainActivity;
import brilalor.com.R;
import fragments.Search2Fragment;
import fragments.SearchFragment;

import static support.AppTestBase.waitFor;

/** Steps the search tests share: the user's way to the search screens and what they show. */
final class Screens {
    private Screens() {
    }

    /** Home's search box opens the search screen. */
    static View openSearch(MainActivity main) {
        main.findViewById(R.id.searchEditText).performClick();
        // The fragment is swapped in asynchronously, and its view must exist too before the caller
        // looks anything up in it.
        waitFor("the search screen", () -> main.currentFragment instanceof SearchFragment && main.currentFragment.getView() != null);
        return main.currentFragment.getView();
    }

    /** Types the query and presses the keyboard's search key. */
    static void submit(EditText field, String query) {
        field.setText(query);
        // Calls the editor-action path directly, as the keyboard's search key would, with no
        // keyboard involved.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** From home: the search screen, the query, and the results page once its sections are in. */
    static View searchAll(MainActivity main, String query) {
        View search = openSearch(main);
        submit(search.findViewById(R.id.et_search), query);
        return resultsPage(main);
    }

    static View resultsPage(MainActivity main) {
        // Ready once Search2Fragment has at least one section in searchAllContainer or shows
        // noResultsLayout, so a query with no hits also returns.
        waitFor("the results page", () -> main.currentFragment instanceof Search2Fragment && main.currentFragment.getView() != null
                && (((ViewGroup) main.currentFragment.getView().findViewById(R.id.searchAllContainer)).getChildCount() > 0
                || main.currentFragment.getView().findViewById(R.id.noResultsLayout).getVisibility() == View.VISIBLE));
        View page = main.currentFragment.getView();
        // A section can be in place while its list has no child views yet.
        waitFor("the rows drawn", () -> rowsDrawn(page.findViewById(R.id.searchAllContainer)));
        return page;
    }

    /** Every list under the view has its rows on screen (they come with the next frame). */
    static boolean rowsDrawn(View view) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) view;
            // A list with no adapter or no items counts as drawn; otherwise it needs at least one
            // child view. Views inside a RecyclerView are not walked further.
            return list.getAdapter() == null || list.getAdapter().getItemCount() == 0 || list.getChildCount() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!rowsDrawn(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Scrolls the results page to its end, as the user does for more. */
    static void scrollToEnd(View page) {
        NestedScrollView scroller = page.findViewById(R.id.searchScroller);
        // Scrolls to the content height minus the viewport height, for example 3000 − 1000 = 2000,
        // the last position. These are the last measured heights, so the page must have been laid
        // out.
        scroller.scrollTo(0, scroller.getChildAt(0).getMeasuredHeight() - scroller.getMeasuredHeight());
    }

    /** The texts the user sees under root, in screen order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // GONE and INVISIBLE both stop the walk, so texts inside a hidden parent are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, but a text of only spaces passes this check and is added as an
        // empty string after trim.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the text once it shows (a list redrawn after an answer shows its rows with the next frame). */
    static void tapWhenShown(View root, String text) {
        waitFor("\"" + text + "\"", () -> find(root, text) != null);
        tap(root, text);
    }

    /** Taps the visible text: the nearest view around it that answers a tap. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            // The message lists the visible texts, showing what was on screen instead.
            throw new AssertionError("no \"" + text + "\" on screen: " + texts(root));
        }
        // Climbs from the text to the first ancestor with a click listener; if none has one, the
        // topmost view reached is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact match after trimming, and the first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many times a text shows (e.g. one per result row). */
    static int count(View root, String text) {
        int n = 0;
        for (String t : texts(root)) {
            // Counts texts, not occurrences: a text that contains the substring twice counts once.
            n += t.contains(text) ? 1 : 0;
        }
        return n;
    }
}
