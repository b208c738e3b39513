// Stand-in for Google Play services' interstitial: no ad network is reached. A load is reported
// later on the main looper; a shown ad reports its close later on the main looper and stays
// loaded until then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Needs no unit id, unlike Play services, which throws.
     */
    public void loadAd(AdRequest request) {
        mainHandler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.a();
            }
        });
    }

    /** Whether the ad has loaded. */
    public boolean a() {
        return loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which the user then closes. */
    public void b() {
        mainHandler.post(() -> {
            loaded = false;
            if (listener != null) {
                listener.c();
            }
        });
    }
}
