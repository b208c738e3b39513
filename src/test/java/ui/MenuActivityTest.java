/*
 * Drives MenuActivity through create, start and resume, and checks what each launch does to the
 * launch count file, the banner, the interstitial, the rate dialog, the delayed intro start and
 * the store links. Ad load and close reports are posted to the main looper, so a test calls idle()
 * to deliver them before checking their effects. goOffline removes the active network, which
 * changes what a launch sets up. Start intents are read one at a time, so a null read shows that
 * nothing more was started.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvevel.GalleryActivity;
import com.dorvevel.MenuActivity;
import com.dorvevel.MenuBridge;
import com.dorvevel.R;
import com.dorvevel.XrayScanActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import constants.FileNames;
import lorlador.IntroActivity;
import storage.TextFiles;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new MenuActivity, so calling it again counts as another launch.
     */
    private MenuActivity launch() {
        return Robolectric.buildActivity(MenuActivity.class).create().start().resume().get();
    }

    /**
     * Runs every task queued on the main looper, which is how the posted ad reports arrive.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void goOffline() {
        // With no active network info, the activity sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Explicit intents are reported by class name, and URI intents such as store links by
        // their data string.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void onlineLaunchIsCountedAndRequestsAds() {
        MenuActivity menu = launch();
        View progress = menu.findViewById(R.id.progressBarAdmob);
        LinearLayout container = menu.findViewById(R.id.linearLayout);
        // The progress bar shows until the banner reports a load. Before idle() the interstitial
        // has not loaded either.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The banner is added as the last child of the layout.
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof AdView);
        assertFalse(menu.interstitialAd.isLoaded());
        idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(menu.interstitialAd.isLoaded());
        // Only after the reports are delivered is the bar hidden and the interstitial loaded. The
        // first launch wrote a count of 1, and the next launch raises it to 2.
        assertEquals("1", TextFiles.readFile(app, FileNames.appLaunchCountFile));
        launch();
        assertEquals("2", TextFiles.readFile(app, FileNames.appLaunchCountFile));
    }

    @Test
    public void offlineLaunchLoadsThePageOnly() {
        goOffline();
        MenuActivity menu = launch();
        idle();
        assertEquals("file:///android_asset/menu.html", shadowOf(menu.webView).getLastLoadedUrl());
        // Offline, a launch writes no count file, adds no banner beside the layout's single child,
        // and leaves interstitialAd null.
        assertNull(TextFiles.readFile(app, FileNames.appLaunchCountFile));
        assertEquals(1, ((LinearLayout) menu.findViewById(R.id.linearLayout)).getChildCount());
        assertNull(menu.interstitialAd);
    }

    @Test
    public void rateDialogOnTheThirdLaunchOnly() {
        launch();
        launch();
        // The first two launches show no dialog, and the third shows the rate dialog with its
        // title, two-line message and launcher icon.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.rate_us_5_star), shadowOf(dialog).getTitle());
        assertEquals(app.getString(R.string.we_are_working) + "\n" + app.getString(R.string.your_5), shadowOf(dialog).getMessage());
        assertEquals(R.drawable.ic_launcher, shadowOf(dialog).getIconId());

        // The neutral button closes the dialog and starts nothing. Showing the dialog again lets
        // the same one be pressed with the negative button, which opens the app's market page.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("market://details?id=com.dorvevel", nextStarted());

        ShadowAlertDialog.reset();
        // The stored count of 4 makes the next launch the fifth, and no dialog appears on it.
        TextFiles.writeFile(app, "4", FileNames.appLaunchCountFile);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void introStartsAboutASecondAfterTheFourthLaunch() throws InterruptedException {
        // With a stored count of 3, this launch is the fourth. Nothing may start within 800 ms,
        // and the loop then checks every 100 ms for up to 5 s.
        TextFiles.writeFile(app, "3", FileNames.appLaunchCountFile);
        launch();
        Thread.sleep(800);
        assertNull(nextStarted());
        Intent intro = null;
        for (int waited = 0; intro == null && waited < 5000; waited += 100) {
            Thread.sleep(100);
            intro = shadowOf(app).getNextStartedActivity();
        }
        // If nothing started in time, intro is null and this line throws, which fails the test.
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // NO_HISTORY keeps the intro out of the back stack once the user leaves it.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, intro.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    private static MenuBridge bridge(MenuActivity menu) {
        return (MenuBridge) shadowOf(menu.webView).getJavascriptInterface("MenuInterface");
    }

    @Test
    public void scanOpensOnceTheLoadedInterstitialCloses() {
        MenuActivity menu = launch();
        idle();
        // After idle() the interstitial is loaded, so interstitialLogic shows it and starts
        // nothing. The scan opens only once the close report is delivered by the next idle(), and
        // only once.
        bridge(menu).interstitialLogic();
        assertNull(nextStarted());
        idle();
        assertEquals(XrayScanActivity.class.getName(), nextStarted());
        assertNull(nextStarted());
    }

    @Test
    public void scanOpensAtOnceWithoutALoadedInterstitial() {
        // Called before any idle(), the interstitial is not yet loaded, so the scan starts without
        // waiting for a close. The null check after idle() shows that the later load report starts
        // nothing more.
        bridge(launch()).interstitialLogic();
        idle();
        assertEquals(XrayScanActivity.class.getName(), nextStarted());
        assertNull(nextStarted());

        goOffline();
        bridge(launch()).interstitialLogic();
        // Offline there is no interstitial at all, and the scan starts at once without idle().
        assertEquals(XrayScanActivity.class.getName(), nextStarted());
    }

    @Test
    public void failedBannerStillHidesTheProgressBar() {
        MenuActivity menu = launch();
        // A failed banner load, with any error code, must still hide the progress bar on both the
        // menu and the gallery.
        new WebBannerAdListener(menu).onAdFailedToLoad(3);
        assertEquals(View.GONE, menu.findViewById(R.id.progressBarAdmob).getVisibility());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).create().get();
        new BannerAdListener(gallery).onAdFailedToLoad(2);
        assertEquals(View.GONE, gallery.findViewById(R.id.progressBarAdmob).getVisibility());

        assertEquals("Internal error", ((InterstitialWebActivity) menu).getErrorMessage(0));
        assertEquals("No fill", ((BannerWebActivity) gallery).getErrorMessage(3));
        // Codes 0 and 3 map to their messages, and code 4 gives an empty string.
        assertEquals("", ((InterstitialWebActivity) menu).getErrorMessage(4));
    }

    @Test
    public void storeLinksFallBackToTheWebPage() {
        // With checkActivities on, Robolectric throws for intents that nothing resolves. Only the
        // web store pages resolve here, so each store link must fall back to the web page.
        shadowOf(app).checkActivities(true);
        for (String id : new String[] {"com.dorvevel", "com.example.game"}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "com.example.browser";
            browser.activityInfo.name = "Browser";
            // A browser is registered for each web page the store links can fall back to, one for
            // the app's own package and one for the related game.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id)), browser);
        }
        MenuActivity menu = launch();
        String web = "http://play.google.com/store/apps/details?id=";
        new RateDialog(menu).openMarket();
        assertEquals(web + "com.dorvevel", nextStarted());
        bridge(menu).rateUs();
        assertEquals(web + "com.dorvevel", nextStarted());
        bridge(menu).openRelatedApp("com.example.game");
        assertEquals(web + "com.example.game", nextStarted());
        new MarketJsBridge(menu).goToMarket("com.example.game");
        assertEquals(web + "com.example.game", nextStarted());
    }
}
