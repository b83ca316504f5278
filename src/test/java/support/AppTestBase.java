package support;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import brilalor.com.MainActivity;
import brilalor.com.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in (stubs/backend), started in-process
 * for each test class and reached through the "brilalor.backend" setting.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("brilalor.backend", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("brilalor.backend");
    }

    /**
     * What a device gives and Robolectric doesn't: a signed package (MainActivity reads its
     * signature), a device id (sent with most requests; there before the app is created, which
     * is created lazily here, on first use), the normal permissions granted on
     * install (the Facebook SDK checks INTERNET), and frames drawn only as time passes, so the loader's endless pulse while a
     * request is on its way doesn't keep the looper busy for ever.
     */
    @Before
    public void prepareDevice() {
        prepareHost();
    }

    public static void prepareHost() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[]{new Signature("00")};
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.INTERNET);
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper until the condition holds: answers arrive on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        if (!idleUntil(condition, 60000)) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Lets at most the given milliseconds pass on the main looper, less once the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition, long millis) {
        idleUntil(condition, millis);
    }

    private static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Scrolls the list to the row and returns its view once it is laid out. The holder is kept as found: an answer that
     * arrives during the last idle can mark the list for a new layout, and the list then finds no holder until it is drawn.
     */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        list.scrollToPosition(position);
        waitFor("row " + position, () -> (found[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return found[0].itemView;
    }

    /**
     * Opens the drawer with the menu button of the screen shown (home's, a toolbar's or the
     * listings' top bar's), as the user does, and lets it slide open: a row tapped while the
     * drawer is closed opens its screen at once, and the row's delayed back
     * (CustomFragment.directBackPressed) closes that screen 0.4 s later.
     */
    public static void openDrawer(Activity main) {
        MainActivity app = (MainActivity) main;
        View screen = app.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container).getView();
        View button = screen.findViewById(R.id.menu_icon);
        for (int other : new int[]{R.id.iv_menu, R.id.backLayout}) {
            button = button != null ? button : screen.findViewById(other);
        }
        button.performClick();
        for (int frame = 0; frame < 100 && !app.isLeftMenuVisible(); frame++) {
            frames(main, 20);
        }
        if (!app.isLeftMenuVisible()) {
            throw new AssertionError("the drawer did not open");
        }
    }

    /** Opens the drawer, taps its row n, and lets the drawer slide shut, the row's screen open and its tap block pass. */
    public static void tapDrawerRow(Activity main, int n) {
        openDrawer(main);
        row(main.findViewById(R.id.rv_left_menu), n).findViewById(R.id.parent).performClick();
        frames(main, 1200);
    }

    /**
     * Lets time pass frame by frame. The host draws nothing, so the drawer's slide (which moves
     * on each drawn frame, in computeScroll) is stepped here as a drawn frame would.
     */
    public static void frames(Activity main, long millis) {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            ((MainActivity) main).left_menu_drawer.computeScroll();
        }
    }

    /**
     * The local time that java.util.Date and java.time read (the app's and the stand-in's "now")
     * at today's hh:mm, give or take a minute: the JVM's clock can't be set, so the default time
     * zone moves to the offset at which now reads hh:mm.
     */
    public static void zoneAt(int hour, int minute) {
        long day = 86_400_000L;
        long offset = Math.floorMod(hour * 3_600_000L + minute * 60_000L - System.currentTimeMillis() % day + day / 2, day) - day / 2;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (offset / 60_000) * 60)));
    }

    /** Picks the index-th value of the wheel in the dialog on screen and presses Done. */
    public static void pick(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The first view of the type in the tree under in, or null. */
    protected static <T extends View> T find(View in, Class<T> type) {
        if (type.isInstance(in)) {
            return type.cast(in);
        }
        if (in instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) in).getChildCount(); i++) {
                T found = find(((ViewGroup) in).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the app as its user does: the launcher's intent, then the screen the launcher opens. */
    public static Activity launchApp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = start(launch);
        return follow(launcher);
    }

    /** Builds, creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(next);
    }
}
