/*
 * Checks the résumé profile screen in three server states: a user with a saved résumé, a fresh
 * account without one, and a login the server has no account for. The header text and the
 * create/edit button label are what tell these states apart.
 */
package resume;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import brilalor.com.KrijoResumeActivity;
import brilalor.com.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The résumé profile, reached from the drawer, and its way to create or edit the résumé. */
public class ResumeProfileTest extends ResumeTestBase {

    @Test
    public void savedResumeShowsItsSectionsAndOpensTheEditor() {
        // Only the login is stored here; the test server is expected to already hold an account
        // and résumé for this address.
        storeLogin("test@app.example");
        Activity profile = openProfile();
        assertEquals("Arben Krasniqi\ntest@app.example", text(profile.getWindow().getDecorView(), R.id.tv_rezyme_info));
        assertEquals("Ndrysho resumenë", text(profile.getWindow().getDecorView(), R.id.bt_krijo_resume));
        ListAdapter sections = ((ListView) profile.findViewById(R.id.rezyme_list)).getAdapter();
        assertTrue(sections.getCount() > 0);

        ActivityController<KrijoResumeActivity> editor = openEditor(profile);
        // The profile is expected to finish as soon as the editor starts.
        assertTrue(profile.isFinishing());
        // The editor's name field comes from the saved résumé, not from the stored login's
        // "Drita".
        assertEquals("Arben", text(editor.get().getWindow().getDecorView(), R.id.emri_edittext));
    }

    @Test
    public void withoutResumeTheProfileOffersToCreateOne() {
        newUser();
        Activity profile = openProfile();
        assertEquals("Nuk keni krijuar ende resumenë.", text(profile.getWindow().getDecorView(), R.id.tv_rezyme_info));
        assertEquals("Krijo resumenë", text(profile.getWindow().getDecorView(), R.id.bt_krijo_resume));
    }

    @Test
    public void aUserTheServerDoesNotKnowGetsNoProfile() {
        // No account is added, so the server has nothing to answer for this address.
        storeLogin("unknown@app.example");
        Activity profile = openProfile();
        assertEquals("Resumeja nuk mund të ngarkohet.", text(profile.getWindow().getDecorView(), R.id.tv_rezyme_info));
    }
}
