/*
 * Checks, under Robolectric, how AnalyticsApp hands out trackers. Creating each listed screen must
 * leave an APP_TRACKER entry in the app's trackers map. Asking twice for one name must give back
 * the same Tracker, and each other name must give a different one.
 */
package analytics;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorvevel.GalleryActivity;
import com.dorvevel.MenuActivity;
import com.dorvevel.MoreGamesActivity;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAppTest {
    private final AnalyticsApp app = (AnalyticsApp) RuntimeEnvironment.getApplication();

    @Test
    public void eachScreenGetsTheAppTrackerWhenCreated() {
        for (Class<? extends Activity> screen : java.util.List.of(MenuActivity.class, GalleryActivity.class, MoreGamesActivity.class)) {
            // The map is emptied before each screen so that an entry left by an earlier screen
            // cannot pass this screen's check.
            app.trackers.clear();
            Robolectric.buildActivity(screen).create();
            assertTrue(screen.getName(), app.trackers.containsKey(TrackerName.APP_TRACKER));
        }
    }

    @Test
    public void oneTrackerPerName() {
        Tracker appTracker = app.getTracker(TrackerName.APP_TRACKER);
        assertSame(appTracker, app.getTracker(TrackerName.APP_TRACKER));
        assertNotSame(appTracker, app.getTracker(TrackerName.GLOBAL_TRACKER));
        assertNotSame(appTracker, app.getTracker(TrackerName.ECOMMERCE_TRACKER));
    }
}
