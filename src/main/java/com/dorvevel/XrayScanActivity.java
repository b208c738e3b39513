/*
 * Shows the bundled scan page on the same plain layout as the more-games screen. It gives the page
 * MoreGamesBridge under "MoreGamesInterface", so the page shares the json.txt, language, toast and
 * close calls with that screen.
 */
package com.dorvevel;

import android.webkit.WebView;

import constants.Colors;
import ui.PlainWebActivity;

public class XrayScanActivity extends PlainWebActivity {
    @Override
    public void onPreCreate() {
        this.backgroundColor = Colors.backgroundColor;
        this.url = "file:///android_asset/xray_scan.html";
        this.layoutId = R.layout.activity_webview;
        this.adContainerId = R.id.linearLayout;
        this.webViewId = R.id.webview;
    }

    @Override
    public void onWebViewReady(WebView webView) {
        webView.addJavascriptInterface(new MoreGamesBridge(this), "MoreGamesInterface");
        super.onWebViewReady(webView);
    }
}
