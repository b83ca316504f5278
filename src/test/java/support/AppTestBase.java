package support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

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
