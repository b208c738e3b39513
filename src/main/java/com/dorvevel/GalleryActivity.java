package com.dorvevel;

import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.ads.e_2;

import constants.Colors;
import ui.BannerWebActivity;

/**
 * Shows a banner above the gallery page; the settings that the base class reads are filled in by
 * onPreCreate.
 */
public class GalleryActivity extends BannerWebActivity {
    private void returnToMenu() {
        // Pressing back reopens the menu. The target is pinned by component, so the action string
        // plays no part in picking it.
        Intent intent = new Intent(".MenuActivity");
        intent.setComponent(new ComponentName(this.context.getPackageName(),MenuActivity.class.getName()));
        // NEW_TASK is needed because the start goes through the application context, not the
        // activity. CLEAR_TOP with SINGLE_TOP returns to the menu that opened the gallery instead
        // of creating another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.context.getApplicationContext().startActivity(intent);
    }

    @Override
    public void onPreCreate() {
        this.adUnitId = "YOUR_GALLERY_BANNER_AD_UNIT_ID";
        this.backgroundColor = Colors.backgroundColor;
        this.layoutBackgroundColor = Colors.cardColor;
        this.url = "file:///android_asset/gallery.html";
        this.layoutId = R.layout.activity_with_admob;
        this.adContainerId = R.id.linearLayout;
        this.webViewId = R.id.webview;
        this.progressBarId = R.id.progressBarAdmob;
        this.adSize = e_2.e;
    }

    @Override
    public void onWebViewReady(WebView webView) {
        // The bridge must be added before the base class loads the page, or the page's script
        // cannot see GalleryInterface.
        webView.addJavascriptInterface(new GalleryBridge(this), "GalleryInterface");
        super.onWebViewReady(webView);
    }

    @Override
    public void onBackPressed() {
        // The menu is brought back before this activity finishes, so the menu appears in place of
        // the gallery.
        returnToMenu();
        super.onBackPressed();
    }
}
