/*
 * Finishes the bridge's gallery activity; GalleryBridge posts it to the UI thread.
 */
package com.dorvevel;

class GalleryFinisher implements Runnable {
    final GalleryBridge bridge;

    GalleryFinisher(GalleryBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        this.bridge.activity.finish();
    }
}
