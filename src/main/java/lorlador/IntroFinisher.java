/*
 * Finishes the intro activity behind the bridge's context; IntroBridge posts it to the UI thread.
 */
package lorlador;

import android.app.Activity;

class IntroFinisher implements Runnable {
    final IntroBridge bridge;

    IntroFinisher(IntroBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ((Activity) this.bridge.context).finish();
    }
}
