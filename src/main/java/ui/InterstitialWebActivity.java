/*
 * Tracked activity that works like the banner activity: a WebView shows a bundled page and, when
 * online, a banner ad is added to a container. It also loads one interstitial ad. onCreate runs
 * onPreCreate, inflates layoutId and calls setupWebView, which loads the page and, if a network is
 * active, starts both ad loads. WebBannerAdListener hides the progress bar through onBannerLoaded.
 * Subclasses call showInterstitialAd to display the interstitial; InterstitialAdListener then
 * clears the field and calls the onInterstitialClosed hook.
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
import com.google.android.gms.ads.InterstitialAd;
import analytics.TrackedActivity;

public class InterstitialWebActivity extends TrackedActivity {

	public Activity activity = this;
	public Context context = this;

	protected String url = "file:///android_asset/menu.html";
	/**
	 * Parsed with Color.parseColor for the WebView; the next field colors the ad container.
	 */
	protected String backgroundColor = "#ff0000";
	protected String layoutBackgroundColor = "#d00000";

	// Layout and view ids
	protected int layoutId = 1;
	protected int adContainerId = 1;
	protected int webViewId = 1;
	protected int progressBarId = 1;

	/**
	 * Created only by loadBannerAd when online during setup; the lifecycle methods skip it while
	 * it is null.
	 */
	private AdView bannerAd;	
    protected String adUnitId = "YOUR_BANNER_AD_UNIT_ID";
    protected AdSize adSize = AdSize.e;	

    protected String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Set by loadInterstitialAd and cleared by InterstitialAdListener. It is also null when the
     * device was offline at setup, because loadInterstitialAd runs only from setupWebView.
     */
    protected InterstitialAd interstitialAd;
	
	/**
	 * Turns ad error codes 0 to 3 into text for WebBannerAdListener's log line. For example, code
	 * 2 gives "Network Error", and any other code returns the empty initial value.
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

		// Cookie acceptance is set on the shared CookieManager before any page loads.
		final CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		webView = findViewById(webViewId);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath(
				getFilesDir().getPath() + "data/" + getPackageName() + "/databases/");
		
		// The hook runs before JavaScript, the clients and the background are set, so an override
		// that changes those settings is replaced below.
		onWebViewReady(webView);
		
		webView.getSettings().setJavaScriptEnabled(true);		

		webView.setWebChromeClient(new InterstitialWebChromeClient(this));

		webView.setBackgroundColor(Color.parseColor(backgroundColor));

		webView.setWebViewClient(new InterstitialWebViewClient(this));	

		// The page loads in both branches; both ads load only with an active network.
		if (isOnline()) {
			webView.loadUrl(url);
			loadBannerAd();
			loadInterstitialAd();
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
	 * Shows the progress bar, then builds the banner; the bar stays visible until
	 * WebBannerAdListener calls onBannerLoaded.
	 */
	private void loadBannerAd() {	
				
		showProgress();
		
		bannerAd = new AdView(this); 
	    bannerAd.setAdSize(adSize); 	    
	    bannerAd.setAdUnitId(adUnitId);
	       
		LinearLayout layout = findViewById(adContainerId);
		// Color.parseColor throws IllegalArgumentException for an invalid color string.
		layout.setBackgroundColor(Color.parseColor(layoutBackgroundColor));
		layout.addView(bannerAd);
		
		AdRequest adRequest = new AdRequest.Builder().b(AdRequest.a).b("YOUR_TEST_DEVICE_ID").build();	

		// Uses WebBannerAdListener, the listener typed for this activity; BannerAdListener only
		// accepts BannerWebActivity.
		bannerAd.setAdListener(new WebBannerAdListener(this));			
		bannerAd.loadAd(adRequest);
	}
	
	/**
	 * Final, so subclasses cannot skip hiding the progress bar after the banner succeeds or fails.
	 */
	final void onBannerLoaded()  {		
		hideProgress();
    }	

    /**
     * Creates a fresh InterstitialAd for interstitialAdUnitId, requests it and attaches the
     * listener that clears it again.
     */
    private void loadInterstitialAd(){    	
    	interstitialAd = new InterstitialAd(this);     	
    	interstitialAd.setAdUnitId(interstitialAdUnitId);    		        
		AdRequest adRequest = new AdRequest.Builder().b(AdRequest.a).b("YOUR_TEST_DEVICE_ID").build();    	        
        interstitialAd.loadAd(adRequest);
        
		interstitialAd.setAdListener(new InterstitialAdListener(this));         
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
	 * Hook called by InterstitialAdListener after it has set interstitialAd to null; empty by
	 * default.
	 */
	protected void onInterstitialClosed() {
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
	 * Does nothing when interstitialAd is null, which happens when offline at setup or after the
	 * listener's c() callback has run. It also does nothing when a() returns false.
	 */
	protected void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.a()) {
			interstitialAd.b();
		}
	}

	/**
	 * Drops the WebView reference, so later uses such as onBackPressed check it for null.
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

	/**
	 * Clears the WebView before the activity finishes.
	 */
	public void finish() {
		destroyWebView();
		super.finish();
	}

	public void onBackPressed() {
		// When the WebView has history, Back calls the page's hideBgBox function. If the WebView
		// has no history or is destroyed, the default Back behavior applies.
		if (webView != null && webView.canGoBack()) {
			webView.loadUrl("javascript:hideBgBox()");
		} else {
			super.onBackPressed();
		}
	}	

	/**
	 * onPreCreate runs before setContentView and setupWebView, so changes it makes to the
	 * protected fields take effect.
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
		// The banner is removed from its container before its own teardown calls; this is skipped
		// if it was never created.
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
	    // Forwarded to the banner only when one exists.
	    if (bannerAd != null) {
	    	bannerAd.b();
	    }	  	    
	    super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();	    
	    // Forwarded after super.onResume, and only when a banner exists.
	    if (bannerAd != null) {
	    	bannerAd.c();
	    }
	}	

}
