/*
 * Tests the editor's last page, reached through editorOnPage with personal info already kept on
 * the server. A full save is expected to close the editor, show the success message and open the
 * profile, and the server's AftesiteInteresat object is then checked field by field. A licence
 * marked without a category must leave the editor open, start nothing and keep the server's skills
 * list empty.
 */
package resume;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import brilalor.com.KrijoResumeActivity;
import brilalor.com.R;
import brilalor.com.RezymeProfileActivity;
import fragments.resume.AftesiteFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Skills, interests, references, languages and driving licence, the résumé's last step. */
public class ResumeSkillsTest extends ResumeTestBase {

    @Test
    public void theLastStepIsSavedAndTheProfileFollows() {
        String email = userWithPersonalInfo();
        ActivityController<KrijoResumeActivity> editor = editorOnPage(email, 3);
        View skills = AftesiteFragment.self.getView();
        // The page's dialog lists come from a server answer held in the fragment's kategorite
        // field, so the wheels are used only after it is set.
        waitFor("the skills step", () -> loaded(AftesiteFragment.self, "kategorite"));
        type(skills, R.id.aftesite_edittext, "Java Android");
        type(skills, R.id.interesat_edittext, "Sporti");
        type(skills, R.id.referencat_edittext, "Drita Berisha");
        // Adds a language row to gjuhet_holder, whose two fields each open a wheel dialog handled
        // by pick.
        tap(skills, R.id.shto_button);
        View language = skills.findViewById(R.id.gjuhet_holder);
        tap(language, R.id.gjuha_edittext);
        pick(1);
        tap(language, R.id.niveli_edittext);
        // Wheel values 1 and 3 are expected to give Anglisht and level B2, which the server keeps
        // together as "Anglisht-B2".
        pick(3);
        assertEquals("Anglisht", text(language, R.id.gjuha_edittext));
        tap(skills, R.id.po_check);
        tap(skills, R.id.kategoria_patentit);
        pick(1);
        // The expiry date field becomes visible only once skadon_check is ticked.
        tap(skills, R.id.skadon_check);
        assertEquals(View.VISIBLE, skills.findViewById(R.id.data_skadimit).getVisibility());
        // The date is typed month first, and the server keeps it as 2031-05-20T00:00:00.
        type(skills, R.id.data_skadimit, "05-20-2031");
        save(editor.get());

        waitFor("the saved résumé", () -> editor.get().isFinishing());
        assertEquals("Resumeja është ruajtur me sukses", ShadowToast.getTextOfLatestToast());
        JsonObject kept = kept(email).getAsJsonObject("AftesiteInteresat");
        // The skills text is split at spaces into a JSON array, so "Java Android" becomes two
        // entries.
        assertEquals("[\"Java\",\"Android\"]", kept.get("SkillsList").toString());
        assertEquals("Anglisht-B2", kept.get("gjuhaNiveli").getAsString());
        assertEquals("B", kept.get("NiveliPatent").getAsString());
        assertEquals("2031-05-20T00:00:00", kept.get("dataSkadimitPatent").getAsString());
        // The space between the two names is kept as §.
        assertEquals("Drita§Berisha", kept.get("ReferencatString").getAsString());
        // The activity started as the editor closes must be the profile.
        Activity profile = follow(editor.get());
        assertEquals(RezymeProfileActivity.class, profile.getClass());
        waitFor("the profile", () -> text(profile.getWindow().getDecorView(), R.id.tv_rezyme_info).startsWith("Drita Berisha"));
    }

    @Test
    public void aLicenceWithoutCategoryIsRefusedAndTheEditorStays() {
        String email = userWithPersonalInfo();
        ActivityController<KrijoResumeActivity> editor = editorOnPage(email, 3);
        View skills = AftesiteFragment.self.getView();
        waitFor("the skills step", () -> loaded(AftesiteFragment.self, "kategorite"));
        type(skills, R.id.aftesite_edittext, "Excel");
        tap(skills, R.id.po_check);
        save(editor.get());
        // The condition is never true, so this only waits for any answer to the save before the
        // checks.
        waitFor("the refused save", () -> false, 1500);

        assertFalse(editor.get().isFinishing());
        Intent next = shadowOf(editor.get()).getNextStartedActivity();
        assertNull(next);
        assertTrue(kept(email).getAsJsonObject("AftesiteInteresat").getAsJsonArray("SkillsList").size() == 0);
    }
}
