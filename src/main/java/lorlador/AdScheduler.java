/*
 * Decides on a launch whether to open IntroActivity. When it does, it launches it one second later
 * through IntroLauncher on a single scheduler thread shared by every AdScheduler.
 */
package lorlador;

import android.app.Activity;

import network.Connectivity;
import ui.LaunchCounter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AdScheduler {
    Activity activity;
    /**
     * Static, so one background thread serves all instances, and the launch runs off the UI
     * thread.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private int modulus = 5;

    public AdScheduler(Activity activity, int modulus) {
        this.activity = activity;
        this.modulus = modulus;
    }

    // Only when online and on every modulus-th launch
    private boolean shouldShow() {
        return Connectivity.isOnline(this.activity) && LaunchCounter.getLaunchCount() % this.modulus == 0;
    }

    private void scheduleLaunch() {
        executor.schedule(new IntroLauncher(this), 1, TimeUnit.SECONDS);
    }

    public void tryShow() {
        if (shouldShow()) {
            scheduleLaunch();
        }
    }
}
