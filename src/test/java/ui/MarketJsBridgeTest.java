/*
 * Builds a MarketJsBridge on a plain Activity that is never created. goToMarket must start a view
 * of the market details URI for the package it is given. isAppInstalledOnDevice must be true for
 * the app's own package, which the package manager knows, and false for a package nothing has
 * installed.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarketJsBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensTheStoreAndKnowsInstalledApps() {
        MarketJsBridge bridge = new MarketJsBridge(Robolectric.buildActivity(Activity.class).get());
        bridge.goToMarket("com.example.game");
        assertEquals("market://details?id=com.example.game", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(bridge.isAppInstalledOnDevice("com.dorvevel"));
        assertFalse(bridge.isAppInstalledOnDevice("com.example.game"));
    }
}
