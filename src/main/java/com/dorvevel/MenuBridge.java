/*
 * Gives the menu page its JavaScript calls: a stored on/off flag, the app launch count, store and
 * share intents, toasts, and starting the gallery, more-games and scan activities. The context
 * must be a MenuActivity, because interstitialLogic posts ScanOpener, which casts it to one.
 * getDataFromFile, saveDataInFile, enableDisable and isLockScreenDisabled all share the disabled
 * file.
 */
package com.dorvevel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import constants.FileNames;
import storage.TextFile;
import storage.TextFiles;
import ui.JsBridge;
import ui.ToastHelper;

import java.util.Locale;

public class MenuBridge extends JsBridge {
    MenuBridge(Context context) {
        super(context);
    }

    /**
     * Toggles the stored flag and returns the new value. Stored "true", in any case, becomes
     * "false" and returns false. Stored "false", other text or no file becomes "true" and returns
     * true, which isLockScreenDisabled then reports.
     */
    @JavascriptInterface
    public boolean enableDisable() {
        boolean lockScreenState = true;
        String fileReadData = getDataFromFile();

        if(fileReadData != null) {
            if(Boolean.parseBoolean(fileReadData)) {
                saveDataInFile("false");
                lockScreenState = false;
            } else {
                saveDataInFile("true");
            }
        } else {
            saveDataInFile("true");
        }

        return lockScreenState;
    }

    @JavascriptInterface
    public int getAppLaunchCounter() {
        // A missing file gives 1. Stored text must be a decimal integer, since Integer.parseInt
        // throws NumberFormatException otherwise.
        String launchCount = TextFiles.readFile(this.context, FileNames.appLaunchCountFile);
        if(launchCount == null) {
            return 1;
        } else {
            return Integer.parseInt(launchCount);
        }
    }

    @JavascriptInterface
    public String getDataFromFile() {
        return new TextFile(this.context, FileNames.disabledFile).read();
    }

    @JavascriptInterface
    public String getDeviceLanguage() {
        // Language code of the default locale, such as "en".
        return Locale.getDefault().getLanguage();
    }

    @Override
    @JavascriptInterface
    public String getPackageName() {
        return this.context.getPackageName();
    }

    /**
     * JavaScript interface calls arrive on a background thread, so the interstitial and the
     * activity start are posted to the UI thread.
     */
    @JavascriptInterface
    public void interstitialLogic() {
        ((Activity) this.context).runOnUiThread(new ScanOpener(this));
    }

    @JavascriptInterface
    public boolean isLockScreenDisabled() {
        String fileReadData = getDataFromFile();
        // A missing file counts as not disabled; only text equal to "true", ignoring case, returns
        // true.
        if(fileReadData != null) {
            return Boolean.parseBoolean(fileReadData);
        } else {
            return false;
        }
    }

    @JavascriptInterface
    public void openRelatedApp(String appId) {
        String url = "market://details?id=" + appId;
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        // The market link opens the store app; when no activity handles it, the store's web page
        // is opened instead.
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
        }
    }

    @JavascriptInterface
    public void rateUs() {
        String url = "market://details?id=" + this.context.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        try {
            this.context.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.context.getPackageName())));
        }


    }

    @JavascriptInterface
    public void saveDataInFile(String data) {
        new TextFile(this.context, FileNames.disabledFile).write(data);
    }

    @JavascriptInterface
    public void shareText() {
        // Shares the app name as subject and this package's store page as the text.
        shareText(this.context.getResources().getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + this.context.getPackageName());
    }

    @JavascriptInterface
    public void shareText(String subject, String text) {
        // Sends plain text through a chooser with an empty title, so the user picks the receiving
        // app.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        ((Activity) this.context).startActivity(Intent.createChooser(shareIntent, ""));
    }

    @Override
    @JavascriptInterface
    public void showToast(String message) {
        ToastHelper.showToast(this.context, message);
    }

    /**
     * Each of the three start methods builds an explicit intent with NEW_TASK and starts it
     * through the bridge's context.
     */
    @JavascriptInterface
    public void startGalleryActivity() {
        Intent intent = new Intent();
        intent.setClass(this.context, GalleryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @JavascriptInterface
    public void startMoreGamesActivity() {
        Intent intent = new Intent();
        intent.setClass(this.context, MoreGamesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @JavascriptInterface
    public void startXrayScanActivity() {
        Intent intent = new Intent();
        intent.setClass(this.context, XrayScanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }
}
