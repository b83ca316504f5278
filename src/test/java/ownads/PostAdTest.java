/*
 * Posts each of the four ad kinds with OwnAdsSupport's openForm, type, pick, addPhotos and picture
 * helpers. It then checks both the "my ads" list that follows and what the server kept, read with
 * call. postAndFollow is the common ending of a successful post. expire sets the job form's date
 * through its DatePickerDialog. call sends a form POST to the backend's /api/ path and returns the
 * status and body as one string. Two further tests check the order in which the form asks for
 * missing input, and pickers that depend on an earlier choice.
 */
package ownads;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;

import brilalor.com.MapsActivity;
import brilalor.com.R;
import fragments.MenaxhoShpalljetFragment;
import fragments.PostoCelularFragment;
import fragments.PostoPatundshmeriFragment;
import fragments.PostoPuneFragment;
import fragments.PostoVeturaFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posting each kind of ad (with its photos) from home's "post an ad" to the list that follows. */
public class PostAdTest extends OwnAdsSupport {

    /** Taps "post", waits for the success toast and for the list that follows to show the ad first; its row. */
    View postAndFollow(Fragment form, String title) {
        click(form, R.id.posto_shpalljen);
        waitFor("posted", () -> "Shpallja u postua me sukses".equals(ShadowToast.getTextOfLatestToast()));
        // A one-element array lets the lambda below hand back the row it found, since a lambda can
        // only capture effectively final locals.
        View[] first = new View[1];
        waitFor("the list after the post", () -> {
            RecyclerView rows = shown(MenaxhoShpalljetFragment.class).getView().findViewById(R.id.shpallje_recycler);
            first[0] = rows.getChildAt(0);
            // The wait ends only when the form has left the screen and the list's first laid-out
            // row has the posted title.
            return !form.isAdded() && first[0] != null && title.equals(text(first[0], R.id.titulli_textview));
        });
        return first[0];
    }

    @Test
    public void postACar() throws Exception {
        PostoVeturaFragment form = openForm(R.id.postvetura, PostoVeturaFragment.class);
        type(form, R.id.titulli_shpalljes, "Audi A4 Avant");
        pick(form, R.id.lloji_shpalljes, "Shes");
        pick(form, R.id.lloji, "Audi");
        pick(form, R.id.modeli_shpalljes, "A4");
        pick(form, R.id.viti, "2016");
        pick(form, R.id.kilometrazha, "100000");
        pick(form, R.id.lenda_djegse, "Diesel");
        pick(form, R.id.marrshi, "Automatik");
        pick(form, R.id.targat, "RKS");
        type(form, R.id.cmimi_shpalljes, "14500");
        type(form, R.id.pershkrimi_shpalljes, "Servisuar rregullisht.");
        type(form, R.id.telefoni_shpalljes, "+383 44 555 666");
        pick(form, R.id.shteti_shpalljes, "Kosovë");
        pick(form, R.id.rajoni_shpalljes, "Pejë");
        // Two photos, so the kept ad must list two photo ids.
        addPhotos(form, picture("audi1.jpg", 2000), picture("audi2.jpg", 3000));

        View row = postAndFollow(form, "Audi A4 Avant");
        assertEquals("Statusi: Në pritje", text(row, R.id.statusi_textview));
        // Asks for page 0 of the user's ads, where a new ad comes first.
        String kept = call("ManageShpalljet/getshpalljet", "email=" + USER + "&page=0");
        // (?s) lets .* cross line breaks. Each photo id is a "u" followed by hex digits, and the
        // fields must appear in this order.
        assertTrue(kept, kept.matches("(?s).*\"Titulli\":\"Audi A4 Avant\".*\"Modeli\":\"A4\".*\"Rajoni\":\"Pejë\".*\"photoIds\":\\[\"u[0-9a-f]+\",\"u[0-9a-f]+\"\\].*"));
    }

    @Test
    public void postAPhone() throws Exception {
        PostoCelularFragment form = openForm(R.id.postcelulare, PostoCelularFragment.class);
        type(form, R.id.titulli_shpalljes, "Galaxy S21 si i ri");
        pick(form, R.id.lloji_shpalljes, "Shes");
        pick(form, R.id.lloji, "Samsung");
        pick(form, R.id.modeli, "Galaxy S21");
        type(form, R.id.cmimi_shpalljes, "390");
        type(form, R.id.pershkrimi_shpalljes, "Me garanci.");
        type(form, R.id.telefoni_shpalljes, "+383 44 555 666");
        pick(form, R.id.shteti_shpalljes, "Shqipëri");
        pick(form, R.id.rajoni_shpalljes, "Durrës");
        addPhotos(form, picture("s21.jpg", 2500));

        postAndFollow(form, "Galaxy S21 si i ri");
        // The same call without page= still returns the new phone model.
        assertTrue(call("ManageShpalljet/getshpalljet", "email=" + USER).contains("\"Modeli\":\"Galaxy S21\""));
    }

    @Test
    public void postRealEstateWithItsPlaceOnTheMap() throws Exception {
        PostoPatundshmeriFragment form = openForm(R.id.postpatundshmeri, PostoPatundshmeriFragment.class);
        type(form, R.id.titulli_shpalljes, "Banesë 2+1 te Stacioni");
        pick(form, R.id.lloji_shpalljes, "Jap me qira");
        pick(form, R.id.kategoria_shpalljes, "Banesa");
        type(form, R.id.kuadratura, "74");
        type(form, R.id.nr_dhoma, "3");
        type(form, R.id.cmimi_shpalljes, "350");
        type(form, R.id.pershkrimi_shpalljes, "E mobiluar.");
        type(form, R.id.telefoni_shpalljes, "+383 44 555 666");
        pick(form, R.id.shteti_shpalljes, "Kosovë");
        pick(form, R.id.rajoni_shpalljes, "Prishtinë");

        click(form, R.id.select_location);
        // The location button starts MapsActivity; it is built from the started intent, as the
        // system would start it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        // Gives the map 300 ms to load before it is touched.
        waitFor("the map", () -> false, 300);
        View map = maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the map's centre, 50 ms apart, make one tap there that places the
        // location.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        tap(maps.findViewById(R.id.select_location_button));
        // Confirming the location finishes MapsActivity.
        assertTrue(maps.isFinishing());
        addPhotos(form, picture("banesa.jpg", 2000));

        postAndFollow(form, "Banesë 2+1 te Stacioni");
        String kept = call("ManageShpalljet/getshpalljet", "email=" + USER);
        // The kept coordinates must be near the tapped centre, starting 42.66 and 21.16, with the
        // key spelled as the server returns it.
        assertTrue(kept, kept.matches("(?s).*\"Kategorit\":\"Banesa\".*\"latitude\":\"42\\.66[0-9]*\",\"longditude\":\"21\\.16[0-9]*\".*"));
    }

    @Test
    public void postAJobWithItsExpiryDate() throws Exception {
        PostoPuneFragment form = openForm(R.id.postpune, PostoPuneFragment.class);
        type(form, R.id.titulli_shpalljes, "Programer Java");
        type(form, R.id.kompania, "Kodi sh.p.k.");
        pick(form, R.id.lloji_shpalljes, "Me orar të plotë");
        pick(form, R.id.kategoria_shpalljes, "Teknologji Informative");
        type(form, R.id.rroga, "1500");
        click(form, R.id.currency_textview);
        // The currency choice; the end of the test checks it was kept as Lek.
        pick(1);
        // first a date that has passed: the server refuses the ad and the form is free again
        expire(form, LocalDate.now().minusDays(1));
        type(form, R.id.pershkrimi_shpalljes, "Spring dhe SQL.");
        type(form, R.id.telefoni_shpalljes, "+383 44 555 666");
        pick(form, R.id.shteti_shpalljes, "Maqedoni");
        pick(form, R.id.rajoni_shpalljes, "Tetovë");
        addPhotos(form, picture("logo.jpg", 1500));
        // Posts with the past date; the loader shows while the request runs.
        click(form, R.id.posto_shpalljen);
        View loader = main.findViewById(R.id.loader);
        assertEquals(View.VISIBLE, loader.getVisibility());
        // The server's refusal hides the loader again, leaving the filled form ready for the
        // second post.
        waitFor("the refusal", () -> loader.getVisibility() != View.VISIBLE);

        LocalDate expiry = LocalDate.now().plusMonths(1);
        expire(form, expiry);
        postAndFollow(form, "Programer Java");
        String kept = call("ManageShpalljet/getshpalljet", "email=" + USER);
        // The server keeps the expiry as its ISO date followed by T00:00:00.
        assertTrue(kept, kept.contains("\"DataSkadimit\":\"" + expiry + "T00:00:00\"") && kept.contains("\"Currency\":\"Lek\""));
    }

    /** Picks the job's expiry date in the form's date picker. */
    private static void expire(PostoPuneFragment form, LocalDate date) {
        click(form, R.id.data_skadimit);
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog.updateDate takes a zero-based month, hence getMonthValue() - 1.
        dates.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form shows the date as day-month-year with two-digit day and month, e.g. the 5th of
        // March shows as 05-03- followed by the year.
        String shown = String.format("%02d-%02d-%d", date.getDayOfMonth(), date.getMonthValue(), date.getYear());
        waitFor("the expiry date", () -> shown.equals(text(form, R.id.data_skadimit)));
    }

    @Test
    public void theFormAsksForAPhotoThenForEachEmptyField() throws Exception {
        PostoVeturaFragment form = openForm(R.id.postvetura, PostoVeturaFragment.class);
        click(form, R.id.posto_shpalljen);
        // The photo is checked before any field, so an empty form first asks for a photo.
        assertEquals("Ju lutem ngarkoni se paku nje foto", ShadowToast.getTextOfLatestToast());
        addPhotos(form, picture("one.jpg", 1000));
        click(form, R.id.posto_shpalljen);
        // Fields are then asked for one at a time, title first, then the ad type.
        assertEquals("Ju lutem plotesoni fushen Titulli per te vazhduar tutje.", ShadowToast.getTextOfLatestToast());
        type(form, R.id.titulli_shpalljes, "Golf");
        click(form, R.id.posto_shpalljen);
        assertEquals("Ju lutem plotesoni fushen Lloji i shpalljes per te vazhduar tutje.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dependentPickersWarnFirstAndFollowTheChoice() {
        PostoCelularFragment phone = openForm(R.id.postcelulare, PostoCelularFragment.class);
        click(phone, R.id.modeli);
        // The model picker refuses until a brand is chosen.
        assertEquals("Ju lutem zgjedhni Llojin", ShadowToast.getTextOfLatestToast());
        pick(phone, R.id.lloji, "Apple");
        click(phone, R.id.modeli);
        RecyclerView models = shown(fragments.ModeletFragment.class).getView().findViewById(R.id.modelet_recycler);
        // Waits for the list to show this row before all titles are read.
        row(models, "iPhone 12");
        assertEquals(java.util.Arrays.asList("iPhone 11", "iPhone 12", "iPhone 13"), rows(models));
        // The first back closes the model list and the second closes the phone form, which returns
        // to the four kinds.
        main.onBackPressed();
        main.onBackPressed();
        MenaxhoShpalljetFragment manage = shown(MenaxhoShpalljetFragment.class);
        click(manage, R.id.postpune);
        PostoPuneFragment job = shown(PostoPuneFragment.class);
        click(job, R.id.rajoni_shpalljes);
        // Likewise, the region picker needs a country first.
        assertEquals("Ju lutem zgjedhni shtetin.", ShadowToast.getTextOfLatestToast());
        pick(job, R.id.shteti_shpalljes, "Shqipëri");
        click(job, R.id.rajoni_shpalljes);
        RecyclerView towns = shown(fragments.ModeletFragment.class).getView().findViewById(R.id.modelet_recycler);
        row(towns, "Tiranë");
        // The regions follow the chosen country, in the order the list shows them.
        assertEquals(java.util.Arrays.asList("Tiranë", "Durrës", "Shkodër", "Vlorë", "Elbasan", "Korçë"), rows(towns));
    }

    /** An answer of the backend stand-in to a form POST. */
    static String call(String path, String form) throws Exception {
        // Form POSTs go to backend.url() + "/api/" + path, the same server the app uses.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // HttpURLConnection's getInputStream throws for status codes of 400 and above, so the
        // error stream is read instead.
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        // Returns the status and body as one string, e.g. "200 " followed by the JSON. Callers
        // test it with contains, or with a pattern that starts with .*, so the prefix does not get
        // in the way.
        return c.getResponseCode() + " " + new String(in.readAllBytes(), "UTF-8");
    }
}
