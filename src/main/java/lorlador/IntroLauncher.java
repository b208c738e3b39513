/*
 * Run by AdScheduler's executor, it opens IntroActivity with NO_HISTORY, so the intro leaves no
 * back-stack entry once the user moves away from it.
 */
package lorlador;

import android.content.Intent;

class IntroLauncher implements Runnable {
    final AdScheduler scheduler;

    IntroLauncher(AdScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(this.scheduler.activity, IntroActivity.class);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
        this.scheduler.activity.startActivity(intent);
    }
}
