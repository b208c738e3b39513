/*
 * For each listed screen, the activity is created and the asset behind its WebView's last loaded
 * URL is read as UTF-8 text. Each call of the form NameInterface.method( in that text must name an
 * object registered on the WebView. That object must have a public method with the same name, the
 * same argument count and the JavascriptInterface annotation. countArguments works out the count
 * from the text that follows the opening parenthesis.
 */
package com.dorvevel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lorlador.IntroActivity;

/**
 * Each screen's page is packed in the assets, and calls only the methods that the object its
 * activity added under that interface name has, with their argument counts.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Group 1 is an identifier ending in Interface and group 2 is the method name, and end() falls
     * just past the parenthesis. For example, MenuInterface.rateUs( gives MenuInterface and
     * rateUs.
     */
    private static final Pattern CALL = Pattern.compile("(\\w+Interface)\\.(\\w+)\\(");

    @Test
    public void eachPageCallsOnlyWhatItsInterfaceHas() throws Exception {
        for (Class<? extends Activity> screen : List.of(MenuActivity.class, GalleryActivity.class,
                MoreGamesActivity.class, XrayScanActivity.class, IntroActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).create().get();
            WebView webView = activity.findViewById(R.id.webview);
            String url = shadowOf(webView).getLastLoadedUrl();
            String page;
            try (InputStream in = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher call = CALL.matcher(page);
            int calls = 0;
            for (; call.find(); calls++) {
                Object bridge = shadowOf(webView).getJavascriptInterface(call.group(1));
                assertNotNull(url + ": " + call.group(1), bridge);
                int arguments = countArguments(page, call.end());
                boolean found = false;
                // getMethods lists the public methods, inherited ones included, and any one match
                // sets found, so overloads with other argument counts do no harm.
                for (Method method : bridge.getClass().getMethods()) {
                    found |= method.getName().equals(call.group(2)) && method.getParameterCount() == arguments
                            && method.isAnnotationPresent(JavascriptInterface.class);
                }
                assertTrue(url + ": " + call.group(2) + " with " + arguments + " arguments", found);
            }
            // A page with no matched call fails, so an empty page or a pattern that finds nothing
            // cannot pass silently.
            assertTrue(url, calls > 0);
        }
    }

    /** The number of arguments of the call whose opening parenthesis ends before start. */
    private static int countArguments(String page, int start) {
        // depth counts the nested parentheses that are still open, so commas inside an inner call
        // are not counted. For example, a, f(b, c)) has one comma at depth 0 and gives 2.
        int depth = 0;
        int commas = 0;
        boolean empty = true;
        for (int i = start; ; i++) {
            char c = page.charAt(i);
            // The closing parenthesis at depth 0 ends the call. If the page ends first, charAt
            // throws and the test fails.
            if (c == ')' && depth == 0) {
                return empty ? 0 : commas + 1;
            }
            depth += c == '(' ? 1 : c == ')' ? -1 : 0;
            commas += c == ',' && depth == 0 ? 1 : 0;
            // empty stays true only while every character before the closing parenthesis is
            // whitespace, so ( ) counts as 0 arguments and (x) counts as 1.
            empty &= Character.isWhitespace(c);
        }
    }
}
