/*
 * Serves the more-games page, and the scan page too, with these calls: one text value kept in
 * json.txt, the device language, toasts, and closing the host activity. Closing is posted through
 * MoreGamesFinisher to the UI thread, so the context must be an Activity.
 */
package com.dorvevel;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import storage.TextFile;
import ui.JsBridge;
import ui.ToastHelper;

import java.util.Locale;

public class MoreGamesBridge extends JsBridge {
    MoreGamesBridge(Context context) {
        super(context);
    }

    @JavascriptInterface
    public String getDataFromFile() {
        return new TextFile(this.context, "json.txt").read();
    }

    @JavascriptInterface
    public String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @JavascriptInterface
    public void moveActivityToBackground() {
        ((Activity) this.context).runOnUiThread(new MoreGamesFinisher(this));
    }

    @JavascriptInterface
    public void saveDataInFile(String data) {
        new TextFile(this.context, "json.txt").write(data);
    }

    @Override
    @JavascriptInterface
    public void showToast(String message) {
        ToastHelper.showToast(this.context, message);
    }
}
