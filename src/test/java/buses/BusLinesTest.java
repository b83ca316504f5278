/*
 * Drives the bus-lines screen end to end: each test launches the app through AppTestBase, opens
 * drawer row 2 through Steps, fills the from and to fields and reads the results back from the
 * rv_bus_lines RecyclerView. The clock is fixed at 09:00 before searching (clockAt, or zoneAt in
 * the third test), because the screen splits a day's lines into those that have left and those
 * still to come. Answers come from the backend asynchronously, so every result is awaited with
 * waitFor before it is read. realClock undoes the fixed time after each test.
 */
package buses;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import backend.Buses;
import brilalor.com.R;
import support.AppTestBase;

import static buses.Steps.clockAt;
import static buses.Steps.day;
import static buses.Steps.openDrawerRow;
import static buses.Steps.tags;
import static buses.Steps.tapTag;
import static buses.Steps.text;
import static org.junit.Assert.assertEquals;

/** Bus lines between two towns, from the drawer's "Linja të autobusëve" row. */
public class BusLinesTest extends AppTestBase {
    /**
     * JUnit makes a new instance for each test method, so this holds the default zone as it was
     * before the test changed it; realClock sets it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void freshApp() {
        // Runs before launchApp in every test, so each launch starts from the state Steps
        // prepares.
        Steps.freshApp();
    }

    @After
    public void realClock() {
        // Both resets are needed: a fixed Joda clock or a changed default zone would otherwise
        // carry over into later tests in the same JVM.
        DateTimeUtils.setCurrentMillisSystem();
        TimeZone.setDefault(zone);
    }

    @Test
    public void findsLinesBetweenTownsAndKeepsThoseOfAChosenDay() {
        // Fixed before launch so the search is answered at 09:00. That makes the 07:00 line one
        // that has left and the 10:00 line the next one.
        clockAt(9, 0);
        Activity main = launchApp();
        openDrawerRow(main, 2, R.id.et_bus_nga);
        EditText from = main.findViewById(R.id.et_bus_nga);
        EditText to = main.findViewById(R.id.et_bus_ne);
        // The tags offered follow the focused field's text. "pri" matches exactly these two towns,
        // in this order.
        from.requestFocus();
        from.setText("pri");
        assertEquals(Arrays.asList("Prishtine", "Prizren"), tags(main));
        tapTag(main, "Prishtine");
        // The second tag is tapped while "to" has focus, which is what puts Prizren in the
        // destination field.
        to.requestFocus();
        tapTag(main, "Prizren");
        main.findViewById(R.id.iv_bus_search).performClick();
        RecyclerView lines = main.findViewById(R.id.rv_bus_lines);
        // The search is answered asynchronously, so the count is polled until rows arrive.
        waitFor("the lines", () -> lines.getAdapter().getItemCount() > 0);

        // At 09:00 the 07:00 line has left: the next one is in the header, the later ones below.
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("10:00", text(row(lines, 0), R.id.tv_ora_e_nisjes));
        assertEquals("Trans Kosova", text(row(lines, 0), R.id.tv_bus_operator));
        assertEquals("16:00", text(row(lines, 1), R.id.tv_nga));
        assertEquals("17:30", text(row(lines, 1), R.id.tv_ne));
        // The price row joins the "Çmimi: " label, the amount and the euro sign, e.g. 5 gives
        // "Çmimi: 5€".
        assertEquals("Çmimi: 5€", text(row(lines, 1), R.id.qmimi));

        // The "before" tab: the 07:00 line that has left takes the header.
        row(lines, 0).findViewById(R.id.tv_before).performClick();
        // Only one row remains: the header holding the single line that left before 09:00, with
        // nothing below it.
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("07:00", text(row(lines, 0), R.id.tv_ora_e_nisjes));
        // Switches back to the "after" tab so the calendar part below starts from the default
        // view.
        row(lines, 0).findViewById(R.id.tv_after).performClick();

        // Tomorrow: every line of the day that travels then, the first one in the header.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        main.findViewById(R.id.fab).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        MaterialCalendarView widget = calendar.findViewById(R.id.calendar);
        // CalendarDay.from takes a zero-based month, hence getMonthValue() - 1; for example, March
        // (3) is passed as 2.
        widget.setCurrentDate(CalendarDay.from(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth()));
        // The day cell exists only once the calendar has laid out that month.
        waitFor("the calendar", () -> day(widget, tomorrow) != null);
        day(widget, tomorrow).performClick();
        calendar.findViewById(R.id.kerkobtn).performClick();
        // Either condition shows the day's answer has replaced today's list: a different count, or
        // the header now reads "first bus leaves at".
        waitFor("the day's lines", () -> lines.getAdapter().getItemCount() != 2
                || "Autobusi i parë niset në ora".equals(text(row(lines, 0), R.id.headerTxtNisja)));
        // On a weekday the 10:00 line runs too, giving 07:00, 10:00 and 16:00 (3 rows, 10:00 in
        // row 1). At a weekend only 07:00 and 16:00 run (2 rows, 16:00 in row 1).
        boolean weekday = tomorrow.getDayOfWeek() != DayOfWeek.SATURDAY && tomorrow.getDayOfWeek() != DayOfWeek.SUNDAY;
        assertEquals(weekday ? 3 : 2, lines.getAdapter().getItemCount());
        assertEquals("Autobusi i parë niset në ora", text(row(lines, 0), R.id.headerTxtNisja));
        assertEquals("07:00", text(row(lines, 0), R.id.tv_ora_e_nisjes));
        assertEquals(weekday ? "10:00" : "16:00", text(row(lines, 1), R.id.tv_nga));
    }

    @Test
    public void sendsNothingForTheSameTownOrAnEmptyFieldAndTellsWhenNoLineGoes() {
        Activity main = launchApp();
        openDrawerRow(main, 2, R.id.et_bus_nga);
        EditText from = main.findViewById(R.id.et_bus_nga);
        EditText to = main.findViewById(R.id.et_bus_ne);
        View search = main.findViewById(R.id.iv_bus_search);
        View same = main.findViewById(R.id.njejtLinjaTxt);
        View none = main.findViewById(R.id.nukKaLinjaTxt);
        // Counts the searches the backend already holds, so the check at the end counts only what
        // this test sent.
        int before = Buses.searches(backend.store()).size();

        from.setText("Peje");
        to.setText("Peje");
        // Equal towns only show the "same line" text; the final count proves no request went out.
        search.performClick();
        assertEquals(View.VISIBLE, same.getVisibility());

        // One empty field hides that text and, like the empty "from" below, sends nothing.
        to.setText("");
        search.performClick();
        assertEquals(View.GONE, same.getVisibility());
        from.setText("");
        to.setText("Peje");
        search.performClick();

        from.setText("Gjilan");
        to.setText("Skenderaj");
        search.performClick();
        // A pair with no line shows the no-lines text and hides the list.
        waitFor("the no-lines text", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.rv_bus_lines).getVisibility());
        List<String[]> sent = Buses.searches(backend.store());
        assertEquals(before + 1, sent.size());
        // Each stored search holds the origin at index 0 and the destination at index 1.
        assertEquals("Gjilan>Skenderaj", sent.get(before)[0] + ">" + sent.get(before)[1]);
    }

    @Test
    public void showsConnectionsWithAChangeThatLeaveLater() {
        Activity main = launchApp();
        openDrawerRow(main, 2, R.id.et_bus_nga);
        EditText from = main.findViewById(R.id.et_bus_nga);
        EditText to = main.findViewById(R.id.et_bus_ne);
        from.setText("Mitrovice");
        to.setText("Peje");
        RecyclerView lines = main.findViewById(R.id.rv_bus_lines);
        // The result installs a new adapter, so the wait below compares adapter identity rather
        // than item counts.
        RecyclerView.Adapter<?> empty = lines.getAdapter();
        // Time is fixed after typing but before the search, so the answer treats the 06:00
        // connection as gone.
        zoneAt(9, 0);
        // The keyboard's search action on the "to" field starts the search just as the search icon
        // does.
        to.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the connections", () -> lines.getAdapter() != empty);

        // At 09:00 the 06:00 connection has left; the later two by the first leg's departure,
        // each with its change at Prishtine.
        assertEquals(3, lines.getAdapter().getItemCount());
        // Row 0 is the header with the first remaining departure. Rows 1 and 2 are each a
        // connection showing its change town and its arrival and onward times there.
        assertEquals("17:00", text(row(lines, 0), R.id.tv_ora_e_nisjes));
        String[] changes = {"17:50 - 18:30", "21:45 - 22:00"};
        for (int i = 0; i < changes.length; i++) {
            View leg = row(lines, 1 + i);
            assertEquals("Mitrovice", text(leg, R.id.tv_nga));
            assertEquals("Peje", text(leg, R.id.tv_ne));
            assertEquals("Prishtine", text(leg, R.id.tv_nderrimi));
            assertEquals(changes[i], text(leg, R.id.tv_ora_e_nderrimit));
            assertEquals("Besa Tours", text(leg, R.id.tv_bus_operator_right));
        }
    }
}
