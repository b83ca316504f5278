// Stand-in for Google Analytics' Tracker (play-services-analytics has no coherent served build): takes hits and sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private volatile String screenName;

    public Tracker() {
    }

    /**
     * Never added to hits, unlike Analytics.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Accepts a hit built by HitBuilders; nothing leaves the device. */
    public void send(Map<String, String> hit) {
    }
}
