/*
 * Tracked activity that shows a bundled HTML page in a WebView, with no ads or progress bar.
 * onCreate runs onPreCreate, inflates layoutId and calls setupWebView. setupWebView keeps the
 * screen on, enables cookies and web storage, runs the onWebViewReady hook, enables JavaScript,
 * installs the clients and loads url. finish clears the WebView through destroyWebView before
 * closing.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import analytics.TrackedActivity;

/**
 * A {@link WebView} activity
 */
public class PlainWebActivity extends TrackedActivity {

	public Activity activity = this;
	public Context context = this;

	protected String url = "file:///android_asset/menu.html";
	protected String backgroundColor = "#ff0000";

	// Layout and view ids
	protected int layoutId = 1;
	protected int adContainerId = 1;
	protected int webViewId = 1;

	protected WebView webView;

	private void setupWebView() {

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		final CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		// webViewId must name a WebView in the layout that setContentView has already inflated.
		webView = findViewById(webViewId);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath(
				getFilesDir().getPath() + "data/" + getPackageName() + "/databases/");
		
		// The hook runs before JavaScript, the clients and the background are set, so an override
		// that changes those settings is replaced below.
		onWebViewReady(webView);
		
		webView.getSettings().setJavaScriptEnabled(true);		

		webView.setWebChromeClient(new PlainWebChromeClient(this));

		// Color.parseColor throws IllegalArgumentException for an invalid color string.
		webView.setBackgroundColor(Color.parseColor(backgroundColor));

		webView.setWebViewClient(new PlainWebViewClient(this));	

		// The page loads regardless of connectivity.
		webView.loadUrl(url);		
	}

	/**
	 * Override to customize the WebView before the page is loaded.
	 */
	public void onWebViewReady(WebView web_view) {
	}
	
	public void onPreCreate() {
	}		

	/**
	 * Null-checked, and the field is set to null at the end, so a second call, for example from
	 * finish after a manual call, does nothing.
	 */
	public void destroyWebView() {
		if (null != webView) {
			webView.removeAllViews();
			webView.clearHistory();
			webView.clearCache(true);
			webView.loadUrl("about:blank");
			webView = null;
		}
	}

	public void finish() {
		destroyWebView();
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onPreCreate();
		setContentView(layoutId);
		setupWebView();		
	}

}
