/*
 * Listener for BannerWebActivity's banner. Both overridden callbacks, including onAdFailedToLoad,
 * call onBannerLoaded, so the progress bar is hidden whether or not the banner loaded.
 */
package ui;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
	final BannerWebActivity activity;

	BannerAdListener(BannerWebActivity _activity) {
		activity = _activity;
	}
	
    @Override
    public void a() {
    	activity.onBannerLoaded();
        super.a();
    }
   
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Codes outside 0 to 3 map to an empty description, so the logged message ends right after
        // the colon.
        String message = "onAdFailedToLoad: " + activity.getErrorMessage(errorCode);
        System.err.println("BannerAdListener: " + message);
    	activity.onBannerLoaded();
    }	
}
