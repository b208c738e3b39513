/*
 * A WebViewClient that keeps the banner web activity it was made for.
 */
package ui;

import android.webkit.WebViewClient;

class BannerWebViewClient extends WebViewClient {
	final BannerWebActivity activity;

	BannerWebViewClient(BannerWebActivity _activity) {
		activity = _activity;
	}
}
