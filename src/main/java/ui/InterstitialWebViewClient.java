/*
 * A WebViewClient that holds on to the interstitial web activity it was made for.
 */
package ui;

import android.webkit.WebViewClient;

class InterstitialWebViewClient extends WebViewClient {
	final InterstitialWebActivity activity;

	InterstitialWebViewClient(InterstitialWebActivity _activity) {
		activity = _activity;
	}
}
