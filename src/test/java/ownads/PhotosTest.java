/*
 * Drives the photo picker of several ad forms to its limits and checks the toasts it shows and the
 * static UploadPicturesActivity.photoHashes list it leaves. Each test opens a form from the main
 * activity, opens the picker for it, chooses or uploads pictures, and asserts on the picker's
 * state. Because photoHashes is static, whatever one step leaves is what the next picker or form
 * sees. The reopened-picker checks and the next-ad check rely on that.
 */
package ownads;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import brilalor.com.R;
import brilalor.com.UploadPicturesActivity;
import fragments.MenaxhoShpalljetFragment;
import fragments.PostoCelularFragment;
import fragments.PostoPuneFragment;
import fragments.PostoVeturaFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The limits of an ad's photos: none chosen, a photo over 8 MB, more than 15, one photo for a job ad; the phone form's reopened picker. */
public class PhotosTest extends OwnAdsSupport {

    @Test
    public void noneChosenTooLargeAndTooMany() throws Exception {
        PostoVeturaFragment form = openForm(R.id.postvetura, PostoVeturaFragment.class);
        ActivityController<UploadPicturesActivity> photos = openPhotos(form);
        // Tapping upload with nothing chosen shows a toast and closes the picker. The main
        // controller is resumed before the picker is opened again.
        tap(photos.get().findViewById(R.id.ngarko_fotot));
        assertEquals("Nuk keni zgjedhur foto.", ShadowToast.getTextOfLatestToast());
        assertTrue(photos.get().isFinishing());
        mainCtl.resume();

        photos = openPhotos(form);
        // The first picture is 10 × 1024 × 1024 bytes, so the toast names it as picture 1 at 10MB
        // against the 8MB cap. The 2000-byte one passes, which is why exactly one hash is left.
        choose(photos, picture("large.jpg", 10L * 1024 * 1024), picture("small.jpg", 2000));
        upload(photos);
        assertTrue(ShadowToast.showedToast("Imazhi Nr.1 është 10MB (Max: 8MB për imazh)."));
        assertEquals(1, UploadPicturesActivity.photoHashes.size());
        // A kept hash is a "u" followed by lowercase hex digits.
        assertTrue(UploadPicturesActivity.photoHashes.get(0).matches("u[0-9a-f]+"));

        photos = openPhotos(form);
        // Reopened, the picker holds the form's one photo, neither lost nor doubled.
        android.support.v7.widget.RecyclerView slots = photos.get().findViewById(R.id.picture_thumb_list);
        // The reopened picker's adapter holds the same list as the static photoHashes.
        assertEquals(UploadPicturesActivity.photoHashes, ((adapters.PictureAdapter) slots.getAdapter()).getPostImages());
        assertEquals(1, UploadPicturesActivity.photoHashes.size());
        List<File> many = new ArrayList<>();
        // Fifteen new pictures on top of the one already held make sixteen, one past the cap of
        // 15, so the choice is refused with the toast below.
        for (int i = 0; i < 15; i++) {
            many.add(picture("many" + i + ".jpg", 500));
        }
        choose(photos, many.toArray(new File[0]));
        assertEquals("Nuk mund te zgjidhni me shume se 15 imazhe.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReopenedPhonePickerHoldsItsOnePhoto() throws Exception {
        PostoCelularFragment phone = openForm(R.id.postcelulare, PostoCelularFragment.class);
        // The photo is added before the picker is opened, so the picker must show the one the form
        // already holds.
        addPhotos(phone, picture("phone.jpg", 900));
        ActivityController<UploadPicturesActivity> photos = openPhotos(phone);
        android.support.v7.widget.RecyclerView slots = photos.get().findViewById(R.id.picture_thumb_list);
        assertEquals(1, ((adapters.PictureAdapter) slots.getAdapter()).getPostImages().size());
        assertEquals(1, UploadPicturesActivity.photoHashes.size());
    }

    @Test
    public void aJobAdTakesOnePhotoAndTheNextAdTakesMore() throws Exception {
        PostoPuneFragment job = openForm(R.id.postpune, PostoPuneFragment.class);
        ActivityController<UploadPicturesActivity> photos = openPhotos(job);
        choose(photos, picture("a.jpg", 900), picture("b.jpg", 900));
        // With two chosen on a job form, upload is refused with a toast. Unlike the empty case,
        // the picker stays open.
        tap(photos.get().findViewById(R.id.ngarko_fotot));
        assertEquals("Lejohet  vetëm nje foto!", ShadowToast.getTextOfLatestToast());
        assertFalse(photos.get().isFinishing());
        // Backing out of the picker and then out of the job form returns to the manage screen,
        // where a car form is opened.
        photos.get().onBackPressed();
        mainCtl.resume();
        main.onBackPressed();

        MenaxhoShpalljetFragment manage = shown(MenaxhoShpalljetFragment.class);
        click(manage, R.id.postvetura);
        PostoVeturaFragment car = shown(PostoVeturaFragment.class);
        // Both go up and the photo screen closes: the job ad's one-photo limit is not kept,
        // nor are its refused photos; the car ad holds its own two.
        addPhotos(car, picture("c.jpg", 900), picture("d.jpg", 900));
        // The car form's pager counts two pages, one per added photo.
        assertEquals(2, ((ViewPager) car.getView().findViewById(R.id.images_vp)).getAdapter().getCount());
    }
}
