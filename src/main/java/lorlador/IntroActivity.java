/*
 * Shows the bundled intro page on a white plain layout and registers IntroBridge as
 * "IntroInterface". After creation it updates a stored impression count that IntroBridge reads
 * back. Back finishes it without any other step.
 */
package lorlador;

import android.os.Bundle;
import android.webkit.WebView;

import constants.FileNames;
import storage.TextFiles;
import ui.PlainWebActivity;

import com.dorvevel.R;

public class IntroActivity extends PlainWebActivity {
    private int impressionCount = 0;

    /**
     * The first impression, with no file yet, writes 0; later ones read n and write n + 1, so
     * after three impressions the file holds 2. Stored text that is not an integer makes parseInt
     * throw.
     */
    private void countImpression() {
        String impressionCountFromFile = TextFiles.readFile(this.context, FileNames.lorlaDorIntroCountFile);
        if(impressionCountFromFile != null){
            impressionCount = Integer.parseInt(impressionCountFromFile);
            impressionCount++;
        }
        TextFiles.writeFile(this.context, impressionCount+"", FileNames.lorlaDorIntroCountFile);
    }

    @Override
    public void onPreCreate() {
        this.backgroundColor = "#ffffff";
        this.url = "file:///android_asset/lorlador_intro.html";
        this.layoutId = R.layout.activity_webview;
        this.adContainerId = R.id.linearLayout;
        this.webViewId = R.id.webview;
    }

    @Override
    public void onWebViewReady(WebView webView) {
        webView.addJavascriptInterface(new IntroBridge(this), "IntroInterface");
        super.onWebViewReady(webView);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countImpression();
    }
}
