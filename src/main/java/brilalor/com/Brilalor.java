/*
 * Application subclass that, when the process starts, stores itself in a static field, reads the
 * device id into ServiceFactory, and initialises Fresco, Joda-Time and the Facebook SDK. It then
 * builds the Dagger component that screens use to inject themselves. getInstance and getComponent
 * return null until onCreate has run.
 */
package brilalor.com;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.Tracker;

import api.ServiceFactory;
import di.AppModule;
import di.BrilalorComponent;
import di.DaggerBrilalorComponent;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * The application: initialises the libraries the screens use and holds the Dagger component.
 */
public class Brilalor extends Application {
    private static Brilalor instance;

    private BrilalorComponent component;
    private Tracker tracker;
    private boolean appInForeground;

    public static Brilalor getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ServiceFactory.getDeviceId(this);
        Fresco.initialize(this);
        JodaTimeAndroid.init(this);
        // LoginManager and LoginButton need the SDK; the app id comes from the manifest.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Built last, after the libraries are initialised; AppModule receives this application
        // instance.
        component = DaggerBrilalorComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public BrilalorComponent getComponent() {
        return component;
    }

    // Called from background threads by AnalyticsHelper.
    public synchronized Tracker getDefaultTracker() {
        // Lazy creation under the method's lock gives every concurrent caller the same single
        // Tracker.
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    public void setAppInForeground(boolean appInForeground) {
        this.appInForeground = appInForeground;
    }
}
