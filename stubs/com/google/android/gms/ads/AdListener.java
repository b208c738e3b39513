// Stand-in for Google Play services' ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad has loaded. */
    public void a() {
    }

    /** The ad has closed. */
    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
