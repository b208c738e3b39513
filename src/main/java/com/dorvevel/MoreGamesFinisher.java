/*
 * Finishes the activity behind the bridge's context; MoreGamesBridge runs it on the UI thread.
 */
package com.dorvevel;

import android.app.Activity;

class MoreGamesFinisher implements Runnable {
    final MoreGamesBridge bridge;

    MoreGamesFinisher(MoreGamesBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ((Activity) this.bridge.context).finish();
    }
}
