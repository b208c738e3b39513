/*
 * Converts the activity's display size from pixels to density-independent pixels by dividing by
 * the display density and rounding to the nearest whole dp.
 */
package network;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's size in dp, from its display metrics.
 */
public class ScreenMetrics {
    public static int getWidthInDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Dividing an int by the float density keeps the fraction for rounding: 801 pixels at
        // density 2.0 gives 400.5, which rounds to 401 dp.
        return Math.round(metrics.widthPixels / metrics.density);
    }

    public static int getHeightInDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Math.round(metrics.heightPixels / metrics.density);
    }
}
