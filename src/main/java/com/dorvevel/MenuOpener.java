package com.dorvevel;

/**
 * Runs the menu's interstitial-then-scan flow on the UI thread.
 */
class MenuOpener implements Runnable {
    final MenuBridge bridge;

    MenuOpener(MenuBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ((MenuActivity) this.bridge.context).setupWebView();

    }
}
