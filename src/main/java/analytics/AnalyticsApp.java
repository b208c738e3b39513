/*
 * Lazily creates one Google Analytics tracker per TrackerName and caches it for the life of the
 * Application, so every later request for the same name returns the same Tracker. The tracker
 * configuration is taken from an XML resource chosen by the name.
 */
package analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.dorvevel.R;

import java.util.HashMap;

public class AnalyticsApp extends Application {	
    /**
     * Cache of created trackers; it is only filled inside getTracker, which holds the instance
     * lock, so two threads cannot create two trackers for one name.
     */
    HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t = null;
            if (trackerId == TrackerName.APP_TRACKER) {                
                t = analytics.newTracker(R.xml.app_tracker);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                // Any name other than APP_TRACKER and GLOBAL_TRACKER, including null, gets the
                // ecommerce configuration.
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }
}
