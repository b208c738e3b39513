/*
 * Tracked activity that shows a bundled HTML page in a full-screen WebView and, when a network is
 * available, a banner ad in a separate container. onCreate runs the onPreCreate hook, inflates
 * layoutId and calls setupWebView, which configures the WebView, runs the onWebViewReady hook,
 * installs the clients and loads url. The banner path shows the progress bar, adds an AdView to
 * the container and gives a BannerAdListener this activity; its callbacks call onBannerLoaded to
 * hide the bar again. Subclasses can reassign the protected fields in onPreCreate, which runs
 * before setContentView and setupWebView read them.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import constants.Colors;
import analytics.TrackedActivity;

import java.util.Locale;

/**
 * A {@link WebView} {@link Activity} with a banner ad
 */
public class BannerWebActivity extends TrackedActivity {	
	
	public Activity activity = this;
	public Context context = this;

	protected String url = "file:///android_asset/menu.html";
	protected String backgroundColor = Colors.backgroundColor;
	/**
	 * Background applied to the ad container in loadBannerAd, not to the WebView.
	 */
	protected String layoutBackgroundColor = Colors.cardColor;

	// Layout and view ids
	protected int layoutId = 1;
	/**
	 * These ids are resolved with findViewById after setContentView(layoutId), so they must name
	 * views in that layout: webViewId a WebView, progressBarId a ProgressBar and adContainerId a
	 * LinearLayout.
	 */
	protected int adContainerId = 1;
	protected int webViewId = 1;
	protected int progressBarId = 1;

	/**
	 * Created only by loadBannerAd, so it stays null when the device was offline during setup;
	 * onDestroy, onPause and onResume skip it in that case.
	 */
	private AdView bannerAd;	
    protected String adUnitId = "YOUR_BANNER_AD_UNIT_ID";
    protected AdSize adSize = AdSize.e;	

	/**
	 * Turns the ad request error codes 0 to 3 into text for BannerAdListener's log line. For
	 * example, code 3 gives "No fill", and any other code returns the empty initial value.
	 */
	String getErrorMessage(int errorCode) {
		String errorMessage = "";
		// Ad request error codes
		switch (errorCode) {
		case 0:
			errorMessage = "Internal error";
			break;
		case 1:
			errorMessage = "Invalid request";
			break;
		case 2:
			errorMessage = "Network Error";
			break;
		case 3:
			errorMessage = "No fill";
			break;
		}
		return errorMessage;
	}	

	protected WebView webView;

	private void setupWebView() {

		// Keeps the screen on while this activity's window is shown.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Cookie acceptance is set on the shared CookieManager before any page is loaded.
		final CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		webView = findViewById(webViewId);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath(
				getFilesDir().getPath() + "data/" + getPackageName() + "/databases/");
		
		// The hook runs before JavaScript is enabled and before the clients and background are
		// set. An override that changes those settings is replaced by the lines below, but
		// anything else it sets applies before the first load.
		onWebViewReady(webView);
		
		webView.getSettings().setJavaScriptEnabled(true);		

		webView.setWebChromeClient(new BannerWebChromeClient(this));

		webView.setBackgroundColor(Color.parseColor(backgroundColor));

		webView.setWebViewClient(new BannerWebViewClient(this));	

		// The page loads in both branches; only the banner depends on connectivity.
		if (isOnline()) {
			webView.loadUrl(url);
			loadBannerAd();		
		} else {
			webView.loadUrl(url);		
		}		
	}

	private void showProgress() {
		ProgressBar bar = findViewById(progressBarId);
		bar.setVisibility(View.VISIBLE);
		
	}

	private void hideProgress() {
		ProgressBar bar = findViewById(progressBarId);
		bar.setVisibility(View.GONE);		
	}
	
	/**
	 * Shows the progress bar first; it stays visible until the listener calls onBannerLoaded.
	 */
	private void loadBannerAd() {	
				
		showProgress();
		
		bannerAd = new AdView(this); 
	    bannerAd.setAdSize(adSize); 	    
	    bannerAd.setAdUnitId(adUnitId);
	       
		LinearLayout layout = findViewById(adContainerId);
		// Color.parseColor throws IllegalArgumentException if layoutBackgroundColor is not a valid
		// color string.
		layout.setBackgroundColor(Color.parseColor(layoutBackgroundColor));
		layout.addView(bannerAd);
		
		AdRequest adRequest = new AdRequest.Builder().b(AdRequest.a).b("YOUR_TEST_DEVICE_ID").build();	

		bannerAd.setAdListener(new BannerAdListener(this));			
		bannerAd.loadAd(adRequest);
	}
	
	/**
	 * Called by BannerAdListener from both of its callbacks. It is final, so a subclass cannot
	 * skip hiding the progress bar.
	 */
	final void onBannerLoaded()  {		
		hideProgress();
    }	

	/**
	 * Override to customize the WebView before the page is loaded.
	 */
	public void onWebViewReady(WebView web_view) {
	}
	
	/**
	 * Hook that runs after super.onCreate and before the layout is set; empty by default.
	 */
	public void onPreCreate() {
	}	

	/**
	 * Returns true exactly when getActiveNetworkInfo returns a non-null NetworkInfo.
	 */
	protected boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			return true;
		}
		return false;
	}	

	/**
	 * Clears and blanks the WebView then drops the reference, so later calls that use webView,
	 * such as onBackPressed, check it for null.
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

	public String getDeviceLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Clears the WebView before the activity finishes, so the onBackPressed null check covers the
	 * window after finish.
	 */
	public void finish() {
		destroyWebView();
		super.finish();
	}

	public void onBackPressed() {
		// When the WebView has history, Back calls the page's hideBgBox function instead of
		// navigating back or leaving. If the WebView has no history or has been destroyed, the
		// default Back behavior applies.
		if (webView != null && webView.canGoBack()) {
			webView.loadUrl("javascript:hideBgBox()");
		} else {
			super.onBackPressed();
		}
	}	

	/**
	 * setupWebView needs the layout inflated first, so that findViewById can find the WebView and
	 * the other views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onPreCreate();
		setContentView(layoutId);
		setupWebView();		
	}

	/**
	 * Returning false means no options menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
	
	@Override
	public void onDestroy() {
		// The banner is detached from its container before its own teardown calls; this is skipped
		// when no banner was created.
		if (bannerAd != null) {
			LinearLayout layout = findViewById(adContainerId);
			layout.removeView(bannerAd);
			bannerAd.removeAllViews();			
			bannerAd.a();	
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {	    
	    // The pause call is forwarded to the banner only when one exists.
	    if (bannerAd != null) {
	    	bannerAd.b();
	    }	  	    
	    super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();	    
	    // The resume call is forwarded to the banner after super.onResume, and only when a banner
	    // exists.
	    if (bannerAd != null) {
	    	bannerAd.c();
	    }
	}	

}
