/*
 * Opens the cars list, taps an ad and checks its detail screen. It checks the ad's fields, the
 * photo pager, the dial and e-mail intents, the full-screen photos, and that opening the ad raises
 * its click count on the backend. The second test deletes an ad through the backend's HTTP
 * endpoint after the list has shown it. It then taps that row and checks the app returns to the
 * list without showing a dialog. Screens are reached through AdScreens, and backend state is read
 * from the test store.
 */
package classifieds;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Ads;
import brilalor.com.MainActivity;
import brilalor.com.R;
import fragments.DetailFragment;
import fragments.FullScreenImagesFragment;
import fragments.Search2Fragment;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An ad's details from the list: fields, photos, the seller's phone and e-mail, the click counted. */
public class AdDetailTest extends AppTestBase {

    @Test
    public void aCarsDetailsPhotosAndContacts() {
        MainActivity main = AdScreens.openKind(AdScreens.CARS);
        // The count before opening, so the check is relative and still holds if earlier tests
        // opened the same ad.
        int clicksBefore = Ads.of(backend.store()).clicks("1001");
        View ad = AdScreens.openAd(main, 0).getView();

        assertEquals("Volkswagen Golf", AdScreens.text(ad, R.id.header_txt));
        // containsAll ignores order and extra texts, so the layout may show more; on failure the
        // message lists every text found.
        assertTrue(AdScreens.texts(ad).toString(), AdScreens.texts(ad).containsAll(java.util.Arrays.asList(
                "2015", "160000", "Diesel", "Manual", "8900 €", "RKS",
                "Vetura e mirëmbajtur, servisi i rregullt.", "+383 44 000 001", "shitesi@app.example")));
        ViewPager photos = ad.findViewById(R.id.images_vp);
        assertEquals(2, photos.getAdapter().getCount());
        // The click is recorded asynchronously after the screen opens, so the test waits for
        // exactly one more.
        waitFor("the click counted", () -> Ads.of(backend.store()).clicks("1001") == clicksBefore + 1);

        ad.findViewById(R.id.fab_phone).performClick();
        // Robolectric records started activities instead of running them, so the dial intent and
        // its tel: URI can be read back.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+383 44 000 001", dial.getData().toString());
        ad.findViewById(R.id.fab_email).performClick();
        // The e-mail intent is wrapped in a chooser, so the SENDTO intent is taken from the
        // chooser's EXTRA_INTENT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:shitesi@app.example", mail.getData().toString());

        // Pager pages are added on layout, so the test waits for the first page before tapping it.
        waitFor("the photo shown", () -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        waitFor("the photos full screen", () -> main.currentFragment instanceof FullScreenImagesFragment
                && main.currentFragment.getView() != null);
        ViewPager full = main.currentFragment.getView().findViewById(R.id.full_screen_pager);
        assertEquals(2, full.getAdapter().getCount());
    }

    @Test
    public void anAdGoneSinceTheListShowedItGoesBackToTheListWithoutADialog() throws Exception {
        MainActivity main = AdScreens.openKind(AdScreens.CARS);
        EditText field = AdScreens.search(main).getView().findViewById(R.id.searchEditText);
        field.setText("passat");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two cars match the query; one of them is the ad deleted below.
        waitFor("the cars found", () -> AdScreens.count(main) == 2);
        AdScreens.shown(main);
        // The row is found by title, since its position in the result list is not fixed.
        int row = AdScreens.titles(main).indexOf("Volkswagen Passat B7");
        // Its owner deletes it meanwhile.
        HttpURLConnection delete = (HttpURLConnection) new URL(backend.url() + "/api/ManageShpalljet/fshijSHpalljen").openConnection();
        delete.setRequestMethod("POST");
        delete.setDoOutput(true);
        delete.getOutputStream().write("email=test@app.example&id=5001&vertikalja=1".getBytes(StandardCharsets.UTF_8));
        // A 200 confirms the deletion finished before the row is tapped.
        assertEquals(200, delete.getResponseCode());

        // The last dialog before the tap; assertSame below proves no newer dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        AdScreens.list(main).findViewHolderForAdapterPosition(row).itemView.performClick();
        // The detail screen opens first and then leaves by itself, once the ad fails to load.
        waitFor("the ad's screen", () -> main.currentFragment instanceof DetailFragment);
        waitFor("back on the list", () -> main.currentFragment instanceof Search2Fragment && AdScreens.list(main).isShown());
        assertSame("no dialog for another's ad", before, ShadowDialog.getLatestDialog());
    }
}
