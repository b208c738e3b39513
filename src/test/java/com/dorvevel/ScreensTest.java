/*
 * Each screen's activity is created with Robolectric, and the bridge object registered on its
 * WebView is called directly, as the page's JavaScript would call it. Started activities are read
 * back one at a time from Robolectric's record of start intents. File-backed state is checked both
 * through the bridge and through TextFiles, so one test can show what a bridge call writes and
 * what another bridge reads. Toasts are checked through ShadowToast.
 */
package com.dorvevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import constants.FileNames;
import storage.TextFiles;

/**
 * The menu, gallery, more games and scan screens, driven through the objects that they add to
 * their WebViews, as their pages call them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The URL check comes first, so a screen that loaded the wrong page fails here rather than in
     * a later cast of the returned object.
     */
    private static Object pageInterface(Activity activity, String url, String name) {
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        return shadowOf(webView).getJavascriptInterface(name);
    }

    /**
     * Each call creates a new MenuActivity, taken only through create, and casts the object it
     * registered as MenuInterface.
     */
    private MenuBridge menuBridge() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).create().get();
        return (MenuBridge) pageInterface(menu, "file:///android_asset/menu.html", "MenuInterface");
    }

    /**
     * Each call takes one recorded start intent, so each check below reads the start made by the
     * bridge call just before it.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void menuStartsEachScreen() {
        MenuBridge bridge = menuBridge();
        // Each start is checked right after its call, so every assertion pairs with the intent
        // that call produced.
        bridge.startGalleryActivity();
        assertEquals(GalleryActivity.class.getName(), nextStarted().getComponent().getClassName());
        bridge.startMoreGamesActivity();
        assertEquals(MoreGamesActivity.class.getName(), nextStarted().getComponent().getClassName());
        bridge.startXrayScanActivity();
        assertEquals(XrayScanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void menuFlipsTheLockScreenFlag() {
        MenuBridge bridge = menuBridge();
        // The flag starts off, and enableDisable returns the new state. Turning it on writes
        // "true" to the disabled file, and a second call turns it back off.
        assertFalse(bridge.isLockScreenDisabled());
        assertTrue(bridge.enableDisable());
        assertEquals("true", TextFiles.readFile(app, FileNames.disabledFile));
        assertTrue(bridge.isLockScreenDisabled());
        assertFalse(bridge.enableDisable());
        assertFalse(bridge.isLockScreenDisabled());
    }

    @Test
    public void menuReadsTheLaunchCount() {
        MenuBridge bridge = menuBridge();
        // The count is written after the menu is created, so whatever creation stored is replaced
        // and the bridge must read 7 from the file.
        TextFiles.writeFile(app, "7", FileNames.appLaunchCountFile);
        assertEquals(7, bridge.getAppLaunchCounter());
        app.deleteFile(FileNames.appLaunchCountFile);
        // With the file deleted, the bridge reports 1, not 0 and not an error.
        assertEquals(1, bridge.getAppLaunchCounter());
    }

    @Test
    public void menuOpensTheStoreAndShares() {
        MenuBridge bridge = menuBridge();
        bridge.rateUs();
        // rateUs opens the market details URI for the app's own package, while openRelatedApp
        // opens it for the package it is given.
        assertEquals("market://details?id=com.dorvevel", nextStarted().getDataString());
        bridge.openRelatedApp("com.example.game");
        assertEquals("market://details?id=com.example.game", nextStarted().getDataString());

        bridge.shareText();
        // The no-argument shareText starts a chooser, and the ACTION_SEND intent sits in its
        // EXTRA_INTENT with the app name as subject and the store page as text.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.dorvevel", share.getStringExtra(Intent.EXTRA_TEXT));
        // The two-argument form passes its own text through to the wrapped send intent.
        bridge.shareText("Subject", "Text");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Text", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        bridge.showToast("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Locale.getDefault().getLanguage(), bridge.getDeviceLanguage());
        assertEquals("com.dorvevel", bridge.getPackageName());
    }

    @Test
    public void galleryKeepsTheZipperTypeAndClosesItself() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).create().get();
        GalleryBridge bridge = (GalleryBridge) pageInterface(gallery, "file:///android_asset/gallery.html", "GalleryInterface");
        // Before anything is saved, the stored zipper type reads as null.
        assertNull(bridge.getZipperTypeFromStorage());
        bridge.saveZipperTypeInStorage("Gold");
        assertEquals("Gold", bridge.getZipperTypeFromStorage());
        bridge.showToast("Gold zipper picked");
        assertEquals("Gold zipper picked", ShadowToast.getTextOfLatestToast());
        assertEquals(Locale.getDefault().getLanguage(), bridge.getDeviceLanguage());
        bridge.moveActivityToBackground();
        // moveActivityToBackground finishes the gallery instead of leaving it running.
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void galleryBackReturnsToTheMenuThatOpenedIt() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).create().get();
        gallery.onBackPressed();
        Intent menu = nextStarted();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        // The running menu is reused, so no second menu counts another launch.
        int reuse = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with all three flags checks that each one is set, whatever other flags the
        // intent carries.
        assertEquals(reuse, menu.getFlags() & reuse);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void moreGamesAndScanShareTheirDataAndCloseThemselves() {
        MoreGamesActivity moreGames = Robolectric.buildActivity(MoreGamesActivity.class).create().get();
        MoreGamesBridge games = (MoreGamesBridge) pageInterface(moreGames, "file:///android_asset/more_games.html", "MoreGamesInterface");
        XrayScanActivity scan = Robolectric.buildActivity(XrayScanActivity.class).create().get();
        // The scan screen registers a MoreGamesBridge under the same interface name as the more
        // games screen.
        MoreGamesBridge scanner = (MoreGamesBridge) pageInterface(scan, "file:///android_asset/xray_scan.html", "MoreGamesInterface");
        assertNull(scanner.getDataFromFile());
        games.saveDataInFile("{\"moreGamesVisits\":1}");
        // Data saved through the more games bridge is read through the scan screen's bridge, so
        // the two screens share one store.
        assertEquals("{\"moreGamesVisits\":1}", scanner.getDataFromFile());
        scanner.showToast("Scan complete");
        assertEquals("Scan complete", ShadowToast.getTextOfLatestToast());
        assertEquals(Locale.getDefault().getLanguage(), games.getDeviceLanguage());
        scanner.moveActivityToBackground();
        assertTrue(scan.isFinishing());
        // Closing the scan leaves the more games screen running, because each bridge finishes only
        // its own activity.
        assertFalse(moreGames.isFinishing());
        games.moveActivityToBackground();
        assertTrue(moreGames.isFinishing());
    }
}
