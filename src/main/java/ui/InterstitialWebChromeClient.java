/*
 * WebChromeClient that keeps its owning InterstitialWebActivity and overrides nothing.
 */
package ui;

import android.webkit.WebChromeClient;

class InterstitialWebChromeClient extends WebChromeClient {
	final InterstitialWebActivity activity;

	InterstitialWebChromeClient(InterstitialWebActivity _activity) {
		activity = _activity;
	}
	
}
