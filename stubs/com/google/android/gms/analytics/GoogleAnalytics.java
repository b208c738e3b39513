// Stand-in for Google Analytics: it sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A new tracker set up by the given XML resource. */
    public Tracker newTracker(int configResId) {
        // Ignores configResId, unlike Play services.
        return new Tracker();
    }
}
