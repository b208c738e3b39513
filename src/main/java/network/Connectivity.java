/*
 * Treats the device as online whenever the system reports an active default network, meaning a
 * non-null NetworkInfo.
 */
package network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

public class Connectivity {
    public static boolean isOnline(Activity activity) {
        return ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }
}
