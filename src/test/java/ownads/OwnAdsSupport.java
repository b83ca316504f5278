package ownads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import org.robolectric.fakes.BaseCursor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brilalor.com.MainActivity;
import brilalor.com.R;
import brilalor.com.UploadPicturesActivity;
import fragments.ModeletFragment;
import imagepicker.GaleryActivity;
import persistency.AppPreferences;
import support.AppTestBase;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the own-ads tests: a stored user, the app with its controllers, pickers and photos. */
abstract class OwnAdsSupport extends AppTestBase {
    static final String USER = "test@app.example";

    ActivityController<MainActivity> mainCtl;
    MainActivity main;

    /** Stores the user as the app does after a login. */
    static void loginAs(String email) {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.saveUser("[{\"user\":{\"email\":\"" + email + "\",\"emri\":\"Arben\",\"mbiemri\":\"Krasniqi\"}}]");
        prefs.saveUserEmail(email);
    }

    /** Launches the app from the launcher and keeps MainActivity's controller, to pause and resume it. */
    MainActivity launch() {
        Context ctx = RuntimeEnvironment.getApplication();
        Activity splash = start(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
        Intent next = shadowOf(splash).getNextStartedActivity();
        mainCtl = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = mainCtl.get();
        waitFor("home", () -> main.findViewById(R.id.postoShpallje) != null);
        return main;
    }

    /** The newest resumed fragment of the type with a view, waiting for it. */
    <T extends Fragment> T shown(Class<T> type) {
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
        return found.get(found.size() - 1);
    }

    static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    /** Taps a form field, then the value in the picker it opens, and waits for the form to show it. */
    void pick(Fragment form, int fieldId, String value) {
        click(form, fieldId);
        ModeletFragment picker = shown(ModeletFragment.class);
        ((EditText) picker.getView().findViewById(R.id.search_editText)).setText(value);
        View row = row(picker.getView().findViewById(R.id.modelet_recycler), value);
        row.performClick();
        waitFor(value + " in the form", () -> value.equals(text(form, fieldId)) && !picker.isAdded());
    }

    /** The picker row that shows the text, waiting for the list to hold it. */
    static View row(RecyclerView list, String value) {
        View[] hit = new View[1];
        waitFor("row " + value, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.item_value);
                if (t != null && value.equals(t.getText().toString())) {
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
        List<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new Paths(paths));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        photos.pause();
        GaleryActivity gallery = Robolectric.buildActivity(GaleryActivity.class, intent).setup().get();
        GridView grid = gallery.findViewById(R.id.galery_grid);
        for (int i = 0; i < files.length; i++) {
            grid.performItemClick(null, i, i);
        }
        gallery.findViewById(R.id.bt_zgjidh).performClick();
        photos.resume();
    }

    private static int freeSlot(RecyclerView slots) {
        for (int i = 0; i < slots.getChildCount(); i++) {
            if (slots.getChildAt(i).findViewById(R.id.remove_button).getVisibility() != View.VISIBLE) {
                return slots.getChildAdapterPosition(slots.getChildAt(i));
            }
        }
        return 0;
    }

    /** Taps "upload", waits for the photo screen to close and brings the form back. */
    void upload(ActivityController<UploadPicturesActivity> photos) {
        photos.get().findViewById(R.id.ngarko_fotot).performClick();
        waitFor("uploads", () -> photos.get().isFinishing());
        mainCtl.resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Photos through the form's camera button, as the user adds them. */
    void addPhotos(Fragment form, File... files) {
        ActivityController<UploadPicturesActivity> photos = openPhotos(form);
        choose(photos, files);
        upload(photos);
    }

    /** A picture file of the given size in the app's files. */
    static File picture(String name, long bytes) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        if (bytes > 4096) {
            try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
                r.setLength(bytes);
            }
        } else {
            byte[] b = new byte[(int) bytes];
            Arrays.fill(b, (byte) name.length());
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(b);
            }
        }
        return f;
    }

    /** The device's picture paths as the media store lists them. */
    static final class Paths extends BaseCursor {
        private final List<String> paths;
        private int at = -1;

        Paths(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public boolean moveToNext() {
            return ++at < paths.size();
        }

        @Override
        public String getString(int column) {
            return paths.get(at);
        }

        @Override
        public void close() {
        }
    }

    /** The rows' titles of the managed list that are laid out now. */
    static List<String> titles(ViewGroup list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.titulli_textview)).getText().toString());
        }
        return out;
    }
}
