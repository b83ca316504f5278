/*
 * Checks the résumé's work-experience page, page 2, in the same way. A current job is added, saved
 * and read back from the kept résumé JSON. A job saved beforehand is shown, is the only one kept
 * when a row without a position is refused, and is removed after stepping back.
 */
package resume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import brilalor.com.KrijoResumeActivity;
import brilalor.com.R;
import fragments.resume.EksperiencaFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The work-experience step of the résumé. */
public class ResumeExperienceTest extends ResumeTestBase {

    @Test
    public void aCurrentJobIsAddedAndSaved() {
        String email = userWithPersonalInfo();
        ActivityController<KrijoResumeActivity> editor = editorOnPage(email, 2);
        waitFor("the experience step", () -> loaded(EksperiencaFragment.self, "eksperiencatResponse"));
        View exp = EksperiencaFragment.self.getView();

        tap(exp, R.id.shto_button);
        View row = lastRow(exp);
        // The position field offers six suggestions and the employer field at least one.
        assertEquals(6, ((AutoCompleteTextView) row.findViewById(R.id.pozita_edittext)).getAdapter().getCount());
        assertTrue(((AutoCompleteTextView) row.findViewById(R.id.punedhensi_edittext)).getAdapter().getCount() > 0);
        type(row, R.id.punedhensi_edittext, "Banka Ekonomike");
        type(row, R.id.pozita_edittext, "Kontabilist");
        type(row, R.id.pegjegjesit_edittext, "Raportet mujore");
        type(row, R.id.data_fillimit_edittext, "03-01-2019");
        type(row, R.id.shteti_edittext, "Kosovë");
        type(row, R.id.qyteti_edittext, "Pejë");
        tap(row, R.id.prezent_check);
        // Ticking the present box hides the end date, and the job is then kept with endePunoj
        // true.
        assertEquals(View.GONE, row.findViewById(R.id.data_perfundimit_edittext).getVisibility());
        save(editor.get());

        waitFor("the saved job", () -> kept(email).getAsJsonArray("Experiences").size() == 1);
        JsonObject job = kept(email).getAsJsonArray("Experiences").get(0).getAsJsonObject();
        assertEquals("Kontabilist", job.get("PositionFKStr").getAsString());
        assertEquals("Pejë", job.get("ExCityFkStr").getAsString());
        assertTrue(job.get("endePunoj").getAsBoolean());
        // A good save moves the editor on to page 3.
        assertEquals(3, page(editor.get()));
    }

    @Test
    public void aJobWithoutPositionIsRefusedAndASavedOneIsRemoved() {
        String email = userWithPersonalInfo();
        server("Resume/experiencepost", "email", email, "punedhenesi", "Telekomi", "pozita", "Programer",
                "dataefillimit", "01-01-2015", "dataeperfundimit", "12-31-2018", "endepunoj", "false");
        ActivityController<KrijoResumeActivity> editor = editorOnPage(email, 2);
        waitFor("the experience step", () -> loaded(EksperiencaFragment.self, "eksperiencatResponse"));
        View exp = EksperiencaFragment.self.getView();
        // The experience rows sit in a holder with the same id as the education page's.
        ViewGroup list = exp.findViewById(R.id.edukim_holder);
        waitFor("the saved job", () -> list.getChildCount() == 1);
        assertEquals("Telekomi", text(list.getChildAt(0), R.id.punedhensi_edittext));

        tap(exp, R.id.shto_button);
        // This new row has only an employer and a start. With no position its save is not kept, so
        // the server still holds only the one job after the pause.
        type(lastRow(exp), R.id.punedhensi_edittext, "Sampleco");
        type(lastRow(exp), R.id.data_fillimit_edittext, "01-01-2019");
        save(editor.get());
        waitFor("the refused job", () -> false, 1500);
        JsonArray jobs = kept(email).getAsJsonArray("Experiences");
        assertEquals(1, jobs.size());

        tap(editor.get().getWindow().getDecorView(), R.id.step_back);
        // After stepping back the first child is the saved job, and removing it empties both the
        // server's list and the shown one.
        tap(list.getChildAt(0), R.id.remove_button);
        waitFor("the removal", () -> kept(email).getAsJsonArray("Experiences").size() == 0);
        waitFor("the list again", () -> list.getChildCount() == 0);
    }
}
