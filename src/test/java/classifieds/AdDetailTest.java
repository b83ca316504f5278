package classifieds;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Ads;
import brilalor.com.MainActivity;
import brilalor.com.R;
import fragments.DetailFragment;
import fragments.FullScreenImagesFragment;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: an ad's details from the list: fields, photos, the seller's phone and e-mail, the click counted. */
public class AdDetailTest extends AppTestBase {

    @Test
    public void aCarsDetailsPhotosAndContacts() {
        MainActivity main = AdScreens.openKind(AdScreens.CARS);
        int clicksBefore = Ads.of(backend.store()).clicks("1001");
        View ad = AdScreens.openAd(main, 0).getView();

        assertEquals("Volkswagen Golf", AdScreens.text(ad, R.id.header_txt));
        assertTrue(AdScreens.texts(ad).toString(), AdScreens.texts(ad).containsAll(java.util.Arrays.asList(
                "2015", "160000", "Diesel", "Manual", "8900 €", "RKS",
                "Vetura e mirëmbajtur, servisi i rregullt.", "+383 44 000 001", "shitesi@app.example")));
        ViewPager photos = ad.findViewById(R.id.images_vp);
        assertEquals(2, photos.getAdapter().getCount());
        waitFor("the click counted", () -> Ads.of(backend.store()).clicks("1001") == clicksBefore + 1);

        ad.findViewById(R.id.fab_phone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+383 44 000 001", dial.getData().toString());
        ad.findViewById(R.id.fab_email).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:shitesi@app.example", mail.getData().toString());

        waitFor("the photo shown", () -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        waitFor("the photos full screen", () -> main.currentFragment instanceof FullScreenImagesFragment
                && main.currentFragment.getView() != null);
        ViewPager full = main.currentFragment.getView().findViewById(R.id.full_screen_pager);
        assertEquals(2, full.getAdapter().getCount());
    }

    @Test
    public void anOwnAdNotYetApprovedSaysSoAndAnyOtherFailureGoesBack() {
        MainActivity main = AdScreens.openKind(AdScreens.CARS);
        // As the list of one's own ads opens an ad (1099 waits for approval).
        main.openFragment(new DetailFragment("Vetura", "1099", true), R.id.main_fragment_container, true, true, true);
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Shpallja juaj nuk është aprovuar ende!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("back on the list", () -> !(main.currentFragment instanceof DetailFragment));

        main.openFragment(new DetailFragment("Vetura", "1099"), R.id.main_fragment_container, true, true, true);
        waitFor("back on the list", () -> !(main.currentFragment instanceof DetailFragment));
        assertSame("no dialog for another's ad", dialog, ShadowDialog.getLatestDialog());
    }
}
