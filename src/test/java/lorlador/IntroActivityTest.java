/*
 * Shows IntroActivity on a screen configured as 400 by 700 dp at xhdpi and checks the bridge it
 * registers as IntroInterface. The impression counter read through the bridge is 0 on the first
 * showing and goes up by one on each later showing. The bridge also answers string lookups, the
 * screen size in dp and the device language, and it closes the activity, as a back press does.
 */
package lorlador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.dorvevel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-xhdpi")
public class IntroActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call creates a new IntroActivity, which is one more showing for the impression counter.
     */
    private IntroActivity show() {
        return Robolectric.buildActivity(IntroActivity.class).create().get();
    }

    private static IntroBridge bridge(IntroActivity intro) {
        WebView webView = intro.findViewById(R.id.webview);
        // The URL is checked before the cast, so a wrong page fails here and not with a
        // ClassCastException.
        assertEquals("file:///android_asset/lorlador_intro.html", shadowOf(webView).getLastLoadedUrl());
        return (IntroBridge) shadowOf(webView).getJavascriptInterface("IntroInterface");
    }

    @Test
    public void eachShowingCountsItsImpression() {
        assertEquals(0, bridge(show()).getImpressionCounter());
        assertEquals(1, bridge(show()).getImpressionCounter());
        assertEquals(2, bridge(show()).getImpressionCounter());
    }

    @Test
    public void answersItsPageAndCloses() {
        IntroActivity intro = show();
        IntroBridge bridge = bridge(intro);
        assertEquals(app.getString(R.string.app_name), bridge.getTextFromStrings("app_name"));
        // The lookup goes by resource name: welcome_back resolves to the text welcome back.
        assertEquals("welcome back", bridge.getTextFromStrings("welcome_back"));
        // The 400 and 700 come from the class's qualifiers. At xhdpi the density is 2.0, so the
        // screen is 800 by 1400 pixels and the bridge must divide to get dp back.
        assertEquals(400, bridge.getDeviceWidthInDp());
        assertEquals(700, bridge.getDeviceHeightInDp());
        assertEquals(Locale.getDefault().getLanguage(), bridge.getDeviceLanguage());
        bridge.finishActivity();
        assertTrue(intro.isFinishing());

        IntroActivity another = show();
        // A back press finishes the intro just as finishActivity does.
        another.onBackPressed();
        assertTrue(another.isFinishing());
    }
}
