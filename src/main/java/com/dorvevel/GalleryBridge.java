/*
 * Gives the gallery page its JavaScript calls: one stored text value kept in the gallery file, the
 * device language, toasts, and closing the gallery. Closing goes through GalleryFinisher on the UI
 * thread, because JavaScript interface methods run on a WebView background thread.
 */
package com.dorvevel;

import android.webkit.JavascriptInterface;

import constants.FileNames;
import storage.TextFile;
import ui.ToastHelper;

public class GalleryBridge {
    GalleryActivity activity;

    GalleryBridge(GalleryActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getDeviceLanguage() {
        return this.activity.getDeviceLanguage();
    }

    @JavascriptInterface
    public String getZipperTypeFromStorage() {
        return new TextFile(this.activity, FileNames.galleryFile).read();
    }

    @JavascriptInterface
    public void moveActivityToBackground() {
        this.activity.runOnUiThread(new GalleryFinisher(this));
    }

    @JavascriptInterface
    public void saveZipperTypeInStorage(String type) {
        // Overwrites the same file that getZipperTypeFromStorage reads, so the next read returns
        // this type.
        new TextFile(this.activity, FileNames.galleryFile).write(type);
    }

    @JavascriptInterface
    public void showToast(String message) {
        ToastHelper.showToast(this.activity, message);
    }
}
