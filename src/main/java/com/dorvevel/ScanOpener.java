/*
 * Runs on the UI thread and calls openScanAfterInterstitial on the menu activity behind the
 * bridge's context.
 */
package com.dorvevel;

class ScanOpener implements Runnable {
    final MenuBridge bridge;

    ScanOpener(MenuBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ((MenuActivity) this.bridge.context).openScanAfterInterstitial();

    }
}
