/*
 * WebChromeClient that keeps its owning BannerWebActivity and overrides nothing.
 */
package ui;

import android.webkit.WebChromeClient;

class BannerWebChromeClient extends WebChromeClient {
	final BannerWebActivity activity;

	BannerWebChromeClient(BannerWebActivity _activity) {
		activity = _activity;
	}
}
