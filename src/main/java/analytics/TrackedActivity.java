package analytics;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity that gets the app tracker from its AnalyticsApp when it is created.
 */
public class TrackedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The returned tracker is discarded; the call only makes the app build and keep one, which
        // AnalyticsAppTest checks.
        super.onCreate(savedInstanceState);
        ((AnalyticsApp) getApplication()).getTracker(TrackerName.APP_TRACKER);
    }
}
