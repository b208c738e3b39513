package com.dorvevel;

import android.webkit.WebView;

import constants.Colors;
import ui.WebViewActivity;

public class XrayScanActivity extends WebViewActivity {
    @Override
    public void onPreCreate() {
        this.backgroundColor = Colors.backgroundColor;
        this.url = "file:///android_asset/xray_scan.html";
        this.layoutId = R.layout.activity_webview;
        this.unusedId = R.id.linearLayout;
        this.webViewId = R.id.webview;
    }

    @Override
    public void onWebViewReady(WebView webView) {
        // This screen reuses the more-games bridge and its interface name, so its page calls
        // MoreGamesInterface.
        webView.addJavascriptInterface(new MoreGamesBridge(this), "MoreGamesInterface");
        XrayScanActivity.super.onWebViewReady(webView);
    }
}
