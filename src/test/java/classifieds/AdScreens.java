/*
 * Gives the ad tests one way to reach and read the ad screens. openKind launches the app,
 * re-enables tapping and taps a drawer row, then waits until the first page of the list is laid
 * out. The other helpers find the listing fragment, its RecyclerView, row count and bound titles,
 * open an ad, and collect the texts under a view. The listing fragment is looked up again on every
 * call, so the helpers keep working after a search or filter replaces the list or its adapter.
 */
package classifieds;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import brilalor.com.MainActivity;
import butterknife.internal.DebouncingOnClickListener;
import brilalor.com.R;
import fragments.DetailFragment;
import fragments.Search2Fragment;
import utils.Utils;

import static support.AppTestBase.launchApp;
import static support.AppTestBase.row;
import static support.AppTestBase.tapDrawerRow;
import static support.AppTestBase.waitFor;

/** The steps the ad tests share: start the app, open a kind of ads from the drawer, read a screen. */
final class AdScreens {
    /** Drawer rows of the four kinds of ads. */
    static final int CARS = 3;

    private AdScreens() {
    }

    /** Starts the app, opens the drawer from home and taps the row; returns when the first page shows. */
    static MainActivity openKind(int row) {
        MainActivity main = (MainActivity) launchApp();
        waitFor("the home screen", () -> main.findViewById(R.id.menu_icon) != null);
        // The drawer takes one tap a second through a static flag; a test that ended within its
        // second left the flag down (the looper that was to raise it is gone), so raise it now.
        Utils.allowClick(0);
        // Returns only once getAllowClick reports the flag as raised.
        waitFor("taps allowed", Utils::getAllowClick);
        // ButterKnife's click handlers (the filter's FILTRO) keep such a flag too.
        try {
            // The field is static, so null is passed as the target; if the field is missing, the
            // test fails at once with the cause.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        tapDrawerRow(main, row);
        // The list exists before its first page arrives, so the test waits for rows first and then
        // for them to be laid out.
        waitFor("the list of ads", () -> list(main) != null && list(main).getAdapter() != null
                && list(main).getAdapter().getItemCount() > 0);
        shown(main);
        return main;
    }

    /** Returns when the list has laid out its rows (frames come as time passes). */
    static void shown(MainActivity main) {
        waitFor("the rows drawn", () -> list(main).findViewHolderForAdapterPosition(0) != null);
    }

    static Search2Fragment search(MainActivity main) {
        // Any added Search2Fragment in the manager's list is preferred; the container's current
        // fragment is used only when that list holds none.
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        for (Fragment each : main.getSupportFragmentManager().getFragments()) {
            if (each instanceof Search2Fragment) {
                return (Search2Fragment) each;
            }
        }
        return f instanceof Search2Fragment ? (Search2Fragment) f : null;
    }

    /** The list of ads on the listing screen, or null before it shows. */
    static RecyclerView list(MainActivity main) {
        Search2Fragment s = search(main);
        // Null both before the fragment exists and before it has created its view.
        return s == null || s.getView() == null ? null : (RecyclerView) s.getView().findViewById(R.id.searchAllRecycler);
    }

    /** How many rows the list has, -1 while it isn't shown. */
    static int count(MainActivity main) {
        RecyclerView list = list(main);
        // A list detached from its parent counts as not shown, so a stale list left by a replaced
        // fragment gives -1 rather than its old count.
        return list == null || list.getParent() == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The titles of the rows bound so far (the list keeps rows as it scrolls, the first ones first). */
    static List<String> titles(MainActivity main) {
        RecyclerView list = list(main);
        List<String> out = new ArrayList<>();
        // Empty while the list is not shown, so callers never index a stale list.
        if (count(main) < 0) {
            return out;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only laid-out rows have a view holder, so the result can be shorter than count; rows
            // not bound are skipped.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) {
                out.add(((TextView) h.itemView.findViewById(R.id.itemTitle)).getText().toString());
            }
        }
        return out;
    }

    /** Taps row i of the list (scrolled into view first) and returns when the ad's details show. */
    static DetailFragment openAd(MainActivity main, int i) {
        row(list(main), i).performClick();
        // Ready once the detail fragment is current and its content holder is visible, so its
        // fields can be read.
        waitFor("the ad's details", () -> main.currentFragment instanceof DetailFragment
                && main.currentFragment.getView() != null
                && main.currentFragment.getView().findViewById(R.id.sv_holder).getVisibility() == View.VISIBLE);
        return (DetailFragment) main.currentFragment;
    }

    /** Every text shown under the view. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view hides everything under it, so none of its texts are collected.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons are TextViews too, so their labels are included.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
