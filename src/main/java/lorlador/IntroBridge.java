/*
 * Gives the intro page JavaScript calls for closing the activity on the UI thread via
 * IntroFinisher, the screen size in dp, the device language, the impression count that
 * IntroActivity stores, and strings looked up by resource name. The context must be an Activity,
 * since several methods cast it.
 */
package lorlador;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import constants.FileNames;
import network.ScreenMetrics;
import storage.TextFiles;
import ui.JsBridge;

import java.util.Locale;

public class IntroBridge extends JsBridge {
    IntroBridge(Context context) {
        super(context);
    }

    @JavascriptInterface
    public void finishActivity() {
        ((Activity) this.context).runOnUiThread(new IntroFinisher(this));
    }

    @JavascriptInterface
    public int getDeviceHeightInDp() {
        return ScreenMetrics.getHeightInDp((Activity) this.context);
    }

    @JavascriptInterface
    public String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @JavascriptInterface
    public int getDeviceWidthInDp() {
        return ScreenMetrics.getWidthInDp((Activity) this.context);
    }

    @JavascriptInterface
    public int getImpressionCounter() {
        String impressionCount = TextFiles.readFile(this.context, FileNames.lorlaDorIntroCountFile);
        // No impression file yet reads as 0, matching the first value IntroActivity writes.
        if (impressionCount == null) {
            return 0;
        }
        return Integer.parseInt(impressionCount);
    }

    @JavascriptInterface
    public String getTextFromStrings(String s) {
        Activity activity = (Activity) this.context;
        // getIdentifier returns 0 when no such string exists, and the name is then returned with
        // underscores as spaces, so "try_again" becomes "try again".
        int resId = activity.getResources().getIdentifier(s, "string", getPackageName());

        return resId != 0 ? activity.getResources().getString(resId) : s.replaceAll("_", " ");
    }
}
