/*
 * Hosts the menu web page with a banner and an interstitial and registers MenuBridge as
 * "MenuInterface". On each creation it counts the launch, may show a rating dialog and may
 * schedule the intro screen. Pressing scan in the page reaches openScanAfterInterstitial through
 * MenuBridge and ScanOpener, and onInterstitialClosed then starts XrayScanActivity.
 */
package com.dorvevel;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.ads.e_2;

import constants.Colors;
import lorlador.AdScheduler;
import ui.InterstitialWebActivity;
import ui.LaunchCounter;
import ui.RateDialog;

public class MenuActivity extends InterstitialWebActivity {
    private void handleLaunch() {
        LaunchCounter counter = new LaunchCounter(this);
        counter.countLaunch();
        RateDialog dialog = new RateDialog(this);
        dialog.maybeShowRateDialog();
        // With modulus 4, the intro is scheduled only on launch counts divisible by 4, such as 4,
        // 8 and 12, and only while online.
        AdScheduler scheduler = new AdScheduler(this, 4);
        scheduler.tryShow();
    }

    @Override
    public void onPreCreate() {
        this.adUnitId = "YOUR_MENU_BANNER_AD_UNIT_ID";
        this.interstitialAdUnitId = "YOUR_MENU_INTERSTITIAL_AD_UNIT_ID";

        this.backgroundColor = Colors.backgroundColor;
        this.layoutBackgroundColor = Colors.cardColor;
        this.url = "file:///android_asset/menu.html";
        this.layoutId = R.layout.activity_with_admob;
        this.adContainerId = R.id.linearLayout;
        this.webViewId = R.id.webview;
        this.progressBarId = R.id.progressBarAdmob;
        this.adSize = e_2.e;
    }

    @Override
    public void onWebViewReady(WebView webView) {
        webView.addJavascriptInterface(new MenuBridge(this), "MenuInterface");
        super.onWebViewReady(webView);
    }

    /**
     * This runs on the UI thread through ScanOpener. The scan screen opens at once unless an
     * interstitial is loaded, in which case it opens when the interstitial closes.
     */
    public void openScanAfterInterstitial() {
        showInterstitialAd();
        // Go straight on when there is no interstitial ready
        if(this.interstitialAd == null) {
            onInterstitialClosed();
            return;
        }
        // An interstitial exists but has not loaded, so the scan screen is opened without waiting
        // for it.
        if(!this.interstitialAd.isLoaded()) {
            onInterstitialClosed();
        }
    }

    @Override
    protected void onInterstitialClosed() {
        // The base class handling runs first, then the scan screen is started with NEW_TASK
        // through the stored context.
        super.onInterstitialClosed();
        Intent intent = new Intent();
        intent.setClass(this.context, XrayScanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleLaunch();
    }
}
