/*
 * Drives the résumé editor's first page through its UI under Robolectric and then checks what the
 * test server keeps. One test fills the form, picks a photo through the gallery screen, sets the
 * birthday with the date dialog and saves. The other blanks every required field and checks which
 * message each save shows. Both start from a fresh account made by newUser and open the editor
 * from the profile. Each waits until the form shows the account's name before touching it, and
 * reads the server's copy back through kept.
 */
package resume;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import brilalor.com.KrijoResumeActivity;
import brilalor.com.R;
import fragments.resume.PersonalInfo;
import imagepicker.GaleryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal-info step of the résumé, with its photo. */
public class ResumePersonalInfoTest extends ResumeTestBase {

    @Test
    public void personalInfoWithPhotoIsSavedAndTheEditorMovesOn() throws Exception {
        String email = newUser();
        ActivityController<KrijoResumeActivity> editor = openEditor(openProfile());
        View info = PersonalInfo.self.getView();
        // The name from newUser's account shows only once the form has been filled from the
        // server, so nothing is read or typed before that.
        waitFor("the personal info", () -> text(info, R.id.emri_edittext).equals("Drita"));
        // The account's "2/9/1995" is expected back as "09-02-1995": day 2 and month 9, shown with
        // the month first.
        assertEquals("09-02-1995", text(info, R.id.datlindja_edittext));
        assertTrue(((AutoCompleteTextView) info.findViewById(R.id.shteti_edittext)).getAdapter().getCount() > 0);

        // The photo: the picture → the gallery → one image → back, where it is uploaded.
        tap(info, R.id.iv_user_pic);
        // The tap starts the gallery rather than showing it in place, so the started intent is
        // taken from the shadow and launched by hand below.
        Intent pick = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(GaleryActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("profile_picture", false));
        Activity gallery = withOneImageInTheGallery(pick);
        ((GridView) gallery.findViewById(R.id.galery_grid)).performItemClick(null, 0, 0);
        // The grid's first item, at position 0 and the only image, is clicked just above, and
        // bt_zgjidh then hands it back to the editor.
        tap(gallery.getWindow().getDecorView(), R.id.bt_zgjidh);
        assertTrue(gallery.isFinishing());
        // Pausing and resuming the editor stands in for coming back from the gallery. The test
        // expects the upload to run from there and takes an empty profileImagePath as its end; the
        // non-empty PPhotoUrl checked later confirms it.
        editor.pause().resume();
        waitFor("the photo upload", () -> PersonalInfo.profileImagePath.isEmpty());

        type(info, R.id.shteti_edittext, "Kosovë");
        tap(info, R.id.datlindja_edittext);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 8 is September: the field reads 09-21-1995 and the
        // server keeps 1995-09-21T00:00:00.
        birthday.updateDate(1995, 8, 21);
        birthday.onClick(birthday, DialogInterface.BUTTON_POSITIVE);
        assertEquals("09-21-1995", text(info, R.id.datlindja_edittext));
        type(info, R.id.numri_personal_edittext, "1112223334");
        // After tapping jo_check the saved gender is expected to be "M".
        tap(info, R.id.jo_check);
        save(editor.get());

        // Saving only sends the form, and the flag on the server turns true once the answer is
        // handled, so the test polls for it.
        waitFor("the saved résumé", () -> kept(email).get("kaRezyme").getAsBoolean());
        JsonObject saved = kept(email).getAsJsonObject("PersonalInfo");
        assertEquals("Drita", saved.get("PName").getAsString());
        assertEquals("Kosovë", saved.get("PStateFKStr").getAsString());
        assertEquals("1995-09-21T00:00:00", saved.get("PBirthday").getAsString());
        assertEquals("M", saved.get("PGender").getAsString());
        assertFalse(saved.get("PPhotoUrl").getAsString().isEmpty());
        // Page 1 means the pager moved past this step after the save.
        assertEquals(1, page(editor.get()));
    }

    @Test
    public void missingFieldsAreToldInTheCodesOrderAndAWrongDateIsRefused() {
        String email = newUser();
        ActivityController<KrijoResumeActivity> editor = openEditor(openProfile());
        View info = PersonalInfo.self.getView();
        waitFor("the personal info", () -> text(info, R.id.emri_edittext).equals("Drita"));
        int[] fields = {R.id.emri_edittext, R.id.mbiemri_edittext, R.id.shteti_edittext, R.id.qyteti_edittext,
                R.id.telefoni_edittext, R.id.datlindja_edittext, R.id.numri_personal_edittext};
        String[] toasts = {"Ju lutem shkruani emrin!", "Ju lutem shkruani mbiemrin!", "Ju lutem shkruani shtetin!",
                "Ju lutem shkruani qytetin", "Ju lutem shkruani telefonin!", "Ju lutem shkruani datelindjen!",
                "Ju lutem shkruani numrin personal!"};
        // A single space is expected to count as missing, so every field starts out blank to the
        // checks.
        for (int field : fields) {
            type(info, field, " ");
        }
        // Each round saves, expects the message for the first field still blank, stays on page 0,
        // then fills that field with "2". For example, the second save, with only emri filled,
        // names mbiemri, so both arrays must stay in the same order.
        for (int i = 0; i < fields.length; i++) {
            save(editor.get());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(0, page(editor.get()));
            type(info, fields[i], "2");
        }
        // Every field filled, but "2" is no birthday: the server keeps nothing.
        save(editor.get());
        // The condition never holds, so this call only lets time pass for the save's answer before
        // the server is asked.
        waitFor("the refused save", () -> false, 1500);
        assertFalse(kept(email).get("kaRezyme").getAsBoolean());
    }

    /** The gallery holds one picture on the device, and the app may read it. */
    private static Activity withOneImageInTheGallery(Intent pick) throws Exception {
        // Registers one PNG in the media store and writes a real 8×8 image at the path the store
        // gives for it. It then grants READ_MEDIA_IMAGES and starts the gallery with the pick
        // intent, so the grid has exactly one readable item.
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "foto.png");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        // The new row is asked for its DATA column, the file path the store assigned; the row is
        // only metadata until a file is written there.
        Cursor row = media.query(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        row.close();
        // The path's folder need not exist yet on the test file system.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        return start(pick);
    }
}
