/*
 * Logs in as the stored user, opens the own-ads list from home, taps a row's edit button and
 * checks that the form arrives filled from that ad. After each save it waits for the success toast
 * and for the form to leave. It then reads the server's kept ads through PostAdTest.call to
 * confirm what was stored. Edits are repeated to show that values set earlier survive a save made
 * without changes.
 */
package ownads;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import brilalor.com.R;
import fragments.MenaxhoShpalljetFragment;
import fragments.PostoPuneFragment;
import fragments.PostoVeturaFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing one of my ads from its row; the form comes filled and the list shows the change. */
public class EditAdTest extends OwnAdsSupport {

    @Test
    public void editACarFromItsRow() throws Exception {
        loginAs(USER);
        launch();
        main.findViewById(R.id.postoShpallje).performClick();
        MenaxhoShpalljetFragment manage = shown(MenaxhoShpalljetFragment.class);
        RecyclerView list = manage.getView().findViewById(R.id.shpallje_recycler);
        // The list fills only after the server answers, so the first row is read once at least one
        // child is laid out.
        waitFor("my ads", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Volkswagen Passat B7", ((TextView) row.findViewById(R.id.titulli_textview)).getText().toString());
        row.findViewById(R.id.edito_button).performClick();

        PostoVeturaFragment form = shown(PostoVeturaFragment.class);
        // In edit mode the submit button shows the edit label rather than the post label.
        assertEquals("Edito shpalljen", text(form, R.id.posto_shpalljen));
        assertEquals("Volkswagen", text(form, R.id.lloji));
        assertEquals("Passat", text(form, R.id.modeli_shpalljes));
        assertEquals("7800", text(form, R.id.cmimi_shpalljes));
        type(form, R.id.titulli_shpalljes, "Volkswagen Passat B7 Highline");
        // The year is chosen through the picker, which hands the value back to the form field.
        pick(form, R.id.viti, "2014");
        click(form, R.id.posto_shpalljen);

        // A save counts as done only when both the toast has shown and the form is no longer
        // added.
        waitFor("edited", () -> "Shpallja u editua me sukses".equals(ShadowToast.getTextOfLatestToast()) && !form.isAdded());
        waitFor("the reloaded list", () -> "Volkswagen Passat B7 Highline".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.titulli_textview)).getText().toString()));
        // The backend's stored copy, not only the list, must hold the new title and year.
        String kept = PostAdTest.call("ManageShpalljet/getshpalljet", "email=" + USER);
        assertTrue(kept, kept.contains("\"Titulli\":\"Volkswagen Passat B7 Highline\"") && kept.contains("\"Viti\":\"2014\""));

        // made by agreement and urgent, then edited again untouched: both stay
        list.getChildAt(0).findViewById(R.id.edito_button).performClick();
        PostoVeturaFragment again = shown(PostoVeturaFragment.class);
        click(again, R.id.marreveshje_check);
        click(again, R.id.urgjente_check);
        click(again, R.id.posto_shpalljen);
        // The toast count tells this save's toast apart from the earlier one with the same text.
        waitFor("edited by agreement", () -> ShadowToast.shownToastCount() == 2 && !again.isAdded());
        list.getChildAt(0).findViewById(R.id.edito_button).performClick();
        PostoVeturaFragment untouched = shown(PostoVeturaFragment.class);
        click(untouched, R.id.posto_shpalljen);
        waitFor("edited untouched", () -> ShadowToast.shownToastCount() == 3 && !untouched.isAdded());
        kept = PostAdTest.call("ManageShpalljet/getshpalljet", "email=" + USER);
        // A save with no changes must keep both flags that the earlier edit set.
        assertTrue(kept, kept.contains("\"isMarrveshjeBoolean\":true") && kept.contains("\"isUrgentBoolean\":true"));
    }

    @Test
    public void editAJobWithItsPhotoAndExpiryDate() throws Exception {
        loginAs(USER);
        launch();
        main.findViewById(R.id.postoShpallje).performClick();
        RecyclerView list = shown(MenaxhoShpalljetFragment.class).getView().findViewById(R.id.shpallje_recycler);
        assertEquals("Shofer kamioni", ((TextView) jobRow(list).findViewById(R.id.titulli_textview)).getText().toString());
        jobRow(list).findViewById(R.id.edito_button).performClick();

        // the kept expiry has passed: a new one
        PostoPuneFragment form = shown(PostoPuneFragment.class);
        // The form shows the ad's kept expiry date as day, month and year.
        assertEquals("30/06/2024", text(form, R.id.data_skadimit));
        // One month ahead, so the new expiry lies in the future whenever the test runs.
        LocalDate expiry = LocalDate.now().plusMonths(1);
        click(form, R.id.data_skadimit);
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker counts months from zero, hence the minus one.
        dates.updateDate(expiry.getYear(), expiry.getMonthValue() - 1, expiry.getDayOfMonth());
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.posto_shpalljen);
        waitFor("edited", () -> "Shpallja u editua me sukses".equals(ShadowToast.getTextOfLatestToast()) && !form.isAdded());

        // edited again as the form shows it
        jobRow(list).findViewById(R.id.edito_button).performClick();
        PostoPuneFragment again = shown(PostoPuneFragment.class);
        // The reopened form must show the new date with day and month padded to two digits.
        assertEquals(String.format("%02d/%02d/%d", expiry.getDayOfMonth(), expiry.getMonthValue(), expiry.getYear()), text(again, R.id.data_skadimit));
        click(again, R.id.posto_shpalljen);
        waitFor("edited again", () -> ShadowToast.shownToastCount() == 2 && !again.isAdded());
        String kept = PostAdTest.call("ManageShpalljet/getshpalljet", "email=" + USER);
        // The server keeps the date as an ISO date with a midnight time. The photo id list must
        // still hold the ad's existing photo after two edits.
        assertTrue(kept, kept.contains("\"DataSkadimit\":\"" + expiry + "T00:00:00\"") && kept.contains("\"photoIds\":[\"own5004\"]"));
    }

    /** My fourth ad's row, the job, once the list holds it. */
    private static View jobRow(RecyclerView list) {
        // Waits for at least four items with no pending adapter updates, so that index 3 is the
        // job's row rather than a row still being rebound.
        waitFor("my ads", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3 && !list.hasPendingAdapterUpdates());
        return row(list, 3);
    }
}
