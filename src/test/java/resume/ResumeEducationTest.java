/*
 * Walks the résumé editor's education page, page 1. Rows are added with the add button, filled and
 * saved, after which the editor moves to page 2. The résumé the backend keeps for the user is then
 * read back as JSON. Stepping back shows the saved rows again, and removing one deletes it on the
 * server. Other tests check that rows already saved pass on their own, and that the last row's
 * fields are checked in a fixed order with an end before the start refused.
 */
package resume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import brilalor.com.KrijoResumeActivity;
import brilalor.com.R;
import fragments.resume.EdukimiFragment;

import static org.junit.Assert.assertEquals;

/** The education step of the résumé. */
public class ResumeEducationTest extends ResumeTestBase {

    @Test
    public void rowsAreAddedWithTheirLevelSavedOneByOneAndRemoved() {
        String email = userWithPersonalInfo();
        ActivityController<KrijoResumeActivity> editor = editorOnPage(email, 1);
        // EdukimiFragment.self is a static handle, and its view is used only after loaded reports
        // edukimetResponse for it.
        waitFor("the education step", () -> loaded(EdukimiFragment.self, "edukimetResponse"));
        View edu = EdukimiFragment.self.getView();

        tap(edu, R.id.shto_button);
        View first = lastRow(edu);
        tap(first, R.id.niveli_edittext);
        // pick(2) chooses the level shown as the asserted text. The institution field then offers
        // five suggestions.
        pick(2);
        assertEquals("Master", text(first, R.id.niveli_edittext));
        assertEquals(5, ((AutoCompleteTextView) first.findViewById(R.id.uni_edittext)).getAdapter().getCount());
        fillEducation(first, "Universiteti i Prishtinës", "10-01-2010", "07-01-2013");
        tap(edu, R.id.shto_button);
        fillEducation(lastRow(edu), "Universiteti i Tiranës", "10-01-2014", "07-01-2016");
        save(editor.get());

        waitFor("both rows", () -> kept(email).getAsJsonArray("Educations").size() == 2);
        JsonArray rows = kept(email).getAsJsonArray("Educations");
        // Rows come back in the order added. The end typed as 07-01-2016 is kept as
        // 2016-07-01T00:00:00, so the typed text is month first.
        assertEquals("Master", rows.get(0).getAsJsonObject().get("LevelFKStr").getAsString());
        assertEquals("Universiteti i Tiranës", rows.get(1).getAsJsonObject().get("InstitutionFKStr").getAsString());
        assertEquals("2016-07-01T00:00:00", rows.get(1).getAsJsonObject().get("EduTimeTo").getAsString());
        assertEquals(2, page(editor.get()));

        tap(editor.get().getWindow().getDecorView(), R.id.step_back);
        assertEquals(1, page(editor.get()));
        ViewGroup list = edu.findViewById(R.id.edukim_holder);
        // Waits until both rows are shown and the first carries a tag before removing it.
        waitFor("the saved rows", () -> list.getChildCount() == 2 && list.getChildAt(0).getTag() != null);
        tap(list.getChildAt(0), R.id.remove_button);
        waitFor("the removal", () -> kept(email).getAsJsonArray("Educations").size() == 1);
        waitFor("the list again", () -> list.getChildCount() == 1);
        assertEquals("Universiteti i Tiranës", text(list.getChildAt(0), R.id.uni_edittext));

        // an ongoing row needs no end date
        tap(edu, R.id.shto_button);
        View ongoing = lastRow(edu);
        // The end date is left empty and the present box ticked, and the save still moves on to
        // page 2.
        fillEducation(ongoing, "Kolegji AAB", "10-01-2019", "");
        tap(ongoing, R.id.prezent_check);
        save(editor.get());
        assertEquals(2, page(editor.get()));
        waitFor("the ongoing row", () -> kept(email).getAsJsonArray("Educations").size() == 2);
    }

    @Test
    public void savedRowsAloneAreSavedAgain() {
        String email = userWithPersonalInfo();
        // The row is saved on the server first, so the page opens with that one row and no new
        // ones, and saving moves straight on.
        server("Resume/educationPost", "email", email, "institucioni", "Universiteti i Prishtinës",
                "dataefillimit", "10-01-2010", "dataeperfundimit", "07-01-2013", "shteti", "Kosovë",
                "qyteti", "Prishtinë", "pershkrimi", "Studime");
        ActivityController<KrijoResumeActivity> editor = editorOnPage(email, 1);
        waitFor("the education step", () -> loaded(EdukimiFragment.self, "edukimetResponse"));
        ViewGroup list = EdukimiFragment.self.getView().findViewById(R.id.edukim_holder);
        waitFor("the saved row", () -> list.getChildCount() == 1);
        save(editor.get());
        assertEquals(2, page(editor.get()));
    }

    @Test
    public void theLastRowIsCheckedInOrderAndAnEndBeforeTheStartIsRefused() {
        String email = userWithPersonalInfo();
        ActivityController<KrijoResumeActivity> editor = editorOnPage(email, 1);
        waitFor("the education step", () -> loaded(EdukimiFragment.self, "edukimetResponse"));
        View edu = EdukimiFragment.self.getView();
        // With no rows at all, saving already asks for the institution.
        save(editor.get());
        assertEquals("Ju lutem shkruani universitetin!", ShadowToast.getTextOfLatestToast());

        tap(edu, R.id.shto_button);
        View row = lastRow(edu);
        int[] fields = {R.id.uni_edittext, R.id.data_fillimit_edittext, R.id.data_perfundimit_edittext,
                R.id.shteti_edittext, R.id.qyteti_edittext, R.id.pershkrimi_edittext};
        String[] toasts = {"Ju lutem shkruani universitetin!", "Ju lutem shkruani daten e fillimit!",
                "Ju lutem shkruani daten e perfundimit!", "Ju lutem shkruani shtetin!", "Ju lutem shkruani qytetin!",
                "Ju lutem shkruani pershkrimin!"};
        // Each save is refused with the toast for the first empty field and stays on page 1. That
        // field then gets "x", so six rounds walk the fields in order.
        for (int i = 0; i < fields.length; i++) {
            save(editor.get());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(1, page(editor.get()));
            type(row, fields[i], "x");
        }
        // Here the start is after the end. After a 1500 ms pause the server still holds no
        // education.
        fillEducation(row, "Kolegji AAB", "10-01-2016", "07-01-2013");
        save(editor.get());
        waitFor("the refused row", () -> false, 1500);
        JsonObject kept = kept(email);
        assertEquals(0, kept.getAsJsonArray("Educations").size());
    }
}
