/*
 * A WebViewClient that keeps the plain web activity it was made for.
 */
package ui;

import android.webkit.WebViewClient;

class PlainWebViewClient extends WebViewClient {
	final PlainWebActivity activity;

	PlainWebViewClient(PlainWebActivity _activity) {
		activity = _activity;
	}
}
