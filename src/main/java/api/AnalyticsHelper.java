/*
 * Sends Google Analytics screen views and events, each call on a new background thread so the
 * caller does not wait for the send. Both methods share the static application and mTracker
 * fields. Any exception, including a failed cast of the application context to Brilalor, is caught
 * and dropped.
 */
package api;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import brilalor.com.Brilalor;

public class AnalyticsHelper {
    public static Brilalor application;
    public static Tracker mTracker;

    public static void GATrack(Context context, String ScreenName) {
        new Thread(() -> {
            try {
                // The application is looked up once from the first context passed and reused by
                // both methods.
                if (application == null)
                    application = (Brilalor) context.getApplicationContext();
                // The tracker is fetched again on every call, not cached.
                mTracker = application.getDefaultTracker();
                mTracker.setScreenName(ScreenName);
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            } catch (Exception e) {
            }
        }).start();
    }

    public static void GAEvent(Context context, String Category, String Action) {
        new Thread(() -> {
            try {
                if (application == null)
                    application = (Brilalor) context.getApplicationContext();
                mTracker = application.getDefaultTracker();
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory(Category)
                        .setAction(Action)
                        .build());
            } catch (Exception e) {
            }
        }).start();
    }
}
