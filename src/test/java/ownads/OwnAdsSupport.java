/*
 * Base for the own-ads tests. It stores a logged-in user in the app's preferences, launches the
 * app through the splash screen while keeping MainActivity's controller, and finds resumed
 * fragments by type. The photo steps pause MainActivity while the upload activity runs, and pause
 * that activity while the gallery runs. Each is then resumed in turn, so only one screen is
 * resumed at a time. Views are polled through AppTestBase.waitFor, since the backend's answers
 * arrive later.
 */
package ownads;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brilalor.com.MainActivity;
import brilalor.com.R;
import brilalor.com.UploadPicturesActivity;
import fragments.MenaxhoShpalljetFragment;
import fragments.ModeletFragment;
import imagepicker.GaleryActivity;
import persistency.AppPreferences;
import support.AppTestBase;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the own-ads tests: a stored user, the app with its controllers, pickers and photos. */
abstract class OwnAdsSupport extends AppTestBase {
    static final String USER = "test@app.example";

    /**
     * Kept so the photo steps can pause and resume MainActivity around the screens they open.
     */
    ActivityController<MainActivity> mainCtl;
    MainActivity main;

    /**
     * The binder's one-tap-per-turn pause is static; a tap whose view went away before the next
     * turn would keep it for the following tests of the same sandbox.
     */
    @org.junit.Before
    public void tapsAllowed() throws Exception {
        // The debounce listener's static flag is private, so reflection sets it back to true
        // before each test.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        UploadPicturesActivity.clearData();
    }

    /** Stores the user as the app does after a login. */
    static void loginAs(String email) {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // The email is spliced into the JSON text as it is, so it must not contain a quote.
        prefs.saveUser("[{\"user\":{\"email\":\"" + email + "\",\"emri\":\"Arben\",\"mbiemri\":\"Krasniqi\"}}]");
        prefs.saveUserEmail(email);
    }

    /** Launches the app from the launcher and keeps MainActivity's controller, to pause and resume it. */
    MainActivity launch() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The launcher intent starts the splash screen, and the next intent it starts is the one
        // MainActivity is built from.
        Activity splash = start(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
        Intent next = shadowOf(splash).getNextStartedActivity();
        mainCtl = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = mainCtl.get();
        // Home is ready once its post-an-ad button is in the layout.
        waitFor("home", () -> main.findViewById(R.id.postoShpallje) != null);
        return main;
    }

    /** Home's "post an ad", "+" and the kind's button: the empty form. */
    <T extends Fragment> T openForm(int kindButton, Class<T> form) {
        loginAs(USER);
        launch();
        main.findViewById(R.id.postoShpallje).performClick();
        MenaxhoShpalljetFragment manage = shown(MenaxhoShpalljetFragment.class);
        waitFor("my ads", () -> manage.getView().findViewById(R.id.shtoShpalljeBtn).getVisibility() == View.VISIBLE);
        click(manage, R.id.shtoShpalljeBtn);
        click(manage, kindButton);
        return shown(form);
    }

    /** The newest resumed fragment of the type with a view, waiting for it. */
    <T extends Fragment> T shown(Class<T> type) {
        // The list is refilled on each poll, since fragments come and go while the wait runs.
        List<T> found = new ArrayList<>();
        waitFor(type.getSimpleName(), () -> {
            found.clear();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                    found.add(type.cast(f));
                }
            }
            return !found.isEmpty();
        });
        // The last match in the manager's list is taken as the newest one.
        return found.get(found.size() - 1);
    }

    /** Taps a view of the fragment; the looper runs first, as the binder's tap pause ends on the next turn. */
    static void click(Fragment f, int id) {
        tap(f.getView().findViewById(id));
    }

    static void tap(View v) {
        // Twenty milliseconds of looper time let a debounce release posted by an earlier tap run
        // first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        v.performClick();
    }

    static String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    /** Taps a form field, then the value in the picker it opens, and waits for the form to show it. */
    void pick(Fragment form, int fieldId, String value) {
        click(form, fieldId);
        ModeletFragment picker = shown(ModeletFragment.class);
        RecyclerView options = picker.getView().findViewById(R.id.modelet_recycler);
        // The choices load later, so the list is awaited before it is filtered.
        waitFor("the choices", () -> options.getAdapter().getItemCount() > 0);
        ((EditText) picker.getView().findViewById(R.id.search_editText)).setText(value);
        // Typing the value filters the list so that its row gets laid out.
        View row = row(picker.getView().findViewById(R.id.modelet_recycler), value);
        // The row is tapped only once the picker's loader has gone.
        waitFor("the picker's loader to go", () -> picker.loader.getVisibility() == View.GONE);
        row.performClick();
        // The picker must close and hand the value to the field.
        waitFor(value + " in the form", () -> value.equals(text(form, fieldId)) && !picker.isAdded());
    }

    /** The picker row that shows the text, waiting for the list to hold it. */
    static View row(RecyclerView list, String value) {
        View[] hit = new View[1];
        waitFor("row " + value, () -> {
            // A list that is still laying out or has pending updates may hold stale children, so
            // the poll waits.
            if (list.isLayoutRequested() || list.hasPendingAdapterUpdates()) {
                return false;
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.item_value);
                if (t != null && value.equals(t.getText().toString())) {
                    // The last matching child wins, and it is the text view, not its row
                    // container, that is kept and later tapped.
                    hit[0] = t;
                }
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /** The texts the picker list shows now. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.item_value)).getText().toString());
        }
        return out;
    }

    /** Taps the form's camera button and starts the photo screen it opens. */
    ActivityController<UploadPicturesActivity> openPhotos(Fragment form) {
        click(form, R.id.upload_pictures);
        // The intent from the camera button is built by hand after MainActivity is paused, as
        // leaving it would do.
        Intent intent = shadowOf(main).getNextStartedActivity();
        mainCtl.pause();
        return Robolectric.buildActivity(UploadPicturesActivity.class, intent).setup();
    }

    /** Taps an empty slot, chooses the files in the gallery and returns to the photo screen. */
    static void choose(ActivityController<UploadPicturesActivity> photos, File... files) {
        RecyclerView slots = photos.get().findViewById(R.id.picture_thumb_list);
        waitFor("photo slots", () -> slots.getChildCount() > 0);
        int free = freeSlot(slots);
        slots.findViewHolderForAdapterPosition(free).itemView.findViewById(R.id.holder).performClick();
        Intent intent = shadowOf(photos.get()).getNextStartedActivity();
        assertNotNull("the gallery opens", intent);
        // Storage read permissions, under both the older and the newer name, are granted before
        // the gallery starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        photos.pause();
        GaleryActivity gallery = Robolectric.buildActivity(GaleryActivity.class, intent).setup().get();
        GridView grid = gallery.findViewById(R.id.galery_grid);
        for (File f : files) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Gallery items are absolute paths, so a file is selected where its path matches
                // an item.
                if (f.getAbsolutePath().equals(grid.getAdapter().getItem(i))) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        // tap runs the looper first, so the gallery's confirm button is not blocked by the
        // debounce.
        tap(gallery.findViewById(R.id.bt_zgjidh));
        photos.resume();
    }

    private static int freeSlot(RecyclerView slots) {
        for (int i = 0; i < slots.getChildCount(); i++) {
            // A slot whose remove button is not visible is empty.
            if (slots.getChildAt(i).findViewById(R.id.remove_button).getVisibility() != View.VISIBLE) {
                return slots.getChildAdapterPosition(slots.getChildAt(i));
            }
        }
        // When every laid-out slot is taken, the first one is used.
        return 0;
    }

    /** Taps "upload", waits for the photo screen to close and brings the form back. */
    void upload(ActivityController<UploadPicturesActivity> photos) {
        tap(photos.get().findViewById(R.id.ngarko_fotot));
        // The photo screen finishes once the uploads are done.
        waitFor("uploads", () -> photos.get().isFinishing());
        // MainActivity resumes and the looper runs, so work posted on its return runs before the
        // test continues.
        mainCtl.resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Photos through the form's camera button, as the user adds them. */
    void addPhotos(Fragment form, File... files) {
        ActivityController<UploadPicturesActivity> photos = openPhotos(form);
        choose(photos, files);
        upload(photos);
    }

    /** A picture of the given size in the device's media store, as a camera leaves it. */
    static File picture(String name, long bytes) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting a row makes the media store assign a file path, which is read back from the
        // DATA column.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        File file;
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        // The folder may not exist yet.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Sizes the file to the given byte count, then writes the name at its start so
            // pictures differ in content; picture("a.jpg", 5000000) gives a 5,000,000-byte file
            // that begins with "a.jpg".
            out.setLength(bytes);
            out.write(name.getBytes("UTF-8"));
        }
        return file;
    }

    /** The rows' titles of the managed list that are laid out now. */
    static List<String> titles(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every laid-out row must have a title text view.
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.titulli_textview)).getText().toString());
        }
        return out;
    }
}
