/*
 * Collects the steps that the bus, operator and weather tests repeat. These are resetting
 * process-wide app state, pinning Joda's clock, opening a drawer row, reading and tapping town
 * tags, reading a text by id, and finding a calendar day cell. All helpers are static and work on
 * views the caller passes in, so they need a launched Activity on the Robolectric main thread.
 * Openers wait through AppTestBase.waitFor and return only once their target view shows.
 */
package buses;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.joda.time.DateTimeUtils;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import brilalor.com.R;
import utils.Constants;
import utils.Utils;

import static org.robolectric.Shadows.shadowOf;
import static support.AppTestBase.tapDrawerRow;
import static support.AppTestBase.waitFor;

/** Shared steps of the bus, operator and weather tests. */
public final class Steps {
    private Steps() {
    }

    /**
     * The app's process-wide state as a fresh start has it: taps allowed (the delayed re-enable
     * of an earlier test never ran) and the default position.
     */
    public static void freshApp() {
        // Taps are re-enabled at once, and idling the main looper runs the work already due on it
        // before the test starts tapping.
        Utils.allowClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // These static fields persist across tests in the JVM, so each test resets them to the
        // default position.
        Constants.latitude = 42.654393;
        Constants.longitude = 21.16697;
    }

    /** Joda's clock (the app's "now" for direct lines) at today's hh:mm. */
    public static void clockAt(int hour, int minute) {
        // Today's date in the system zone at hour:minute; for example, clockAt(9, 0) pins every
        // Joda "now" to 09:00 local until setCurrentMillisSystem is called.
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().atTime(hour, minute)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** Opens the drawer and taps its row at position, as the user does, until view shows. */
    public static void openDrawerRow(Activity main, int position, int view) {
        // Drawer taps are only made once home has loaded its news list.
        RecyclerView news = main.findViewById(R.id.lajmetRecycler);
        waitFor("the home page", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        tapDrawerRow(main, position);
        // view is a resource id, and the wait needs the view both present and shown, since it can
        // be inflated before its screen is visible.
        waitFor("the screen", () -> main.findViewById(view) != null && main.findViewById(view).isShown());
    }

    /**
     * Returns the tag texts in display order; each child is cast to TextView, so any other child
     * fails the cast.
     */
    public static List<String> tags(Activity main) {
        ViewGroup group = main.findViewById(R.id.tag_group);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * Clicks only the first tag whose text equals name exactly, with case counted; if none
     * matches, it fails and lists the tags on offer.
     */
    public static void tapTag(Activity main, String name) {
        ViewGroup group = main.findViewById(R.id.tag_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(name)) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + name + " in " + tags(main));
    }

    /**
     * Fails with an exception if id is missing under row or is not a TextView.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The calendar's day cell of date (its class is not public, so its date is read by name). */
    public static View day(View view, LocalDate date) {
        // Depth-first search in which the first matching shown cell wins; null means no such cell
        // is laid out yet, which callers poll with waitFor.
        if (view.getClass().getSimpleName().equals("DayView")) {
            CalendarDay d;
            try {
                // getMethod finds only public methods, and setAccessible is still needed to invoke
                // one declared on a non-public class.
                Method getDate = view.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                d = (CalendarDay) getDate.invoke(view);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // CalendarDay months start at 0, so LocalDate's month is lowered by one; a cell with
            // the right date that is not shown, such as one on an off-screen page, yields null.
            return d.getYear() == date.getYear() && d.getMonth() == date.getMonthValue() - 1
                    && d.getDay() == date.getDayOfMonth() && view.isShown() ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = day(((ViewGroup) view).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
