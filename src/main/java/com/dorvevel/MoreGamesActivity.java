/*
 * Shows the bundled more-games page on the plain web layout, setting colour, layout and view ids
 * before creation. It registers MoreGamesBridge as "MoreGamesInterface" before handing the WebView
 * to the base class.
 */
package com.dorvevel;

import android.webkit.WebView;

import constants.Colors;
import ui.PlainWebActivity;

public class MoreGamesActivity extends PlainWebActivity {
    @Override
    public void onPreCreate() {
        this.backgroundColor = Colors.backgroundColor;
        this.url = "file:///android_asset/more_games.html";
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
