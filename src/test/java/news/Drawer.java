package news;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import brilalor.com.MainActivity;
import brilalor.com.R;
import utils.Utils;

import static org.robolectric.Shadows.shadowOf;
import static support.AppTestBase.waitFor;

/** The user's way through the drawer: its button on the current screen, then a row. */
public final class Drawer {
    private Drawer() {
    }

    /**
     * A new app process starts with taps allowed; the debounce flag is static, and a test before
     * may have left it blocked with its release dropped along with that test's main looper.
     */
    public static void allowTaps() {
        Utils.allowClick(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer from the current screen and taps row n. */
    public static void tapRow(Activity main, int row) {
        waitFor("a tap allowed again", Utils::getAllowClick);
        View screen = current(main).getView();
        View button = screen.findViewById(R.id.menu_icon) != null ? screen.findViewById(R.id.menu_icon) : screen.findViewById(R.id.iv_menu);
        button.performClick();
        waitFor("the drawer", ((MainActivity) main)::isLeftMenuVisible);
        RecyclerView menu = main.findViewById(R.id.rv_left_menu);
        menu.scrollToPosition(row);
        waitFor("the drawer's rows", () -> menu.findViewHolderForAdapterPosition(row) != null);
        menu.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.parent).performClick();
    }

    public static Fragment current(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }
}
