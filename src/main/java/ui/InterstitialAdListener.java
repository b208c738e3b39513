/*
 * Listener for the interstitial ad. Its c() callback drops the activity's interstitialAd
 * reference, then runs the onInterstitialClosed hook.
 */
package ui;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	final InterstitialWebActivity activity;

	InterstitialAdListener(InterstitialWebActivity _activity) {
		activity = _activity;
	}
	
    @Override
    public void c() {		
        // The field is cleared first, so showInterstitialAd finds null from then on and does
        // nothing.
        activity.interstitialAd = null;
        activity.onInterstitialClosed();
    }	
}
