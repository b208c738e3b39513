/*
 * WebChromeClient that keeps its owning PlainWebActivity and overrides nothing.
 */
package ui;

import android.webkit.WebChromeClient;

class PlainWebChromeClient extends WebChromeClient {
	final PlainWebActivity activity;

	PlainWebChromeClient(PlainWebActivity _activity) {
		activity = _activity;
	}
	
}
