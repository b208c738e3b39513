/*
 * The launcher activity is found by resolving a MAIN/LAUNCHER intent through the package manager,
 * not by naming a class. That activity is driven through create, start and resume, and its WebView
 * is then checked for the loaded page, the object registered as MenuInterface, and the launch
 * count file. The lines are printed before the assertions, so the output still appears when an
 * assertion fails.
 */
package com.dorvevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import constants.FileNames;
import storage.TextFiles;

/**
 * Starts the app as Android does: the manifest's MAIN/LAUNCHER activity is created, started and
 * resumed, and what its screen holds is printed. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherActivityStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own activities, so a launcher from another
        // package cannot be picked.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // When no activity matches, resolveActivity returns null and this line throws, which fails
        // the test.
        ActivityInfo launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        // The intent is made explicit so that the started activity receives the same intent a
        // launcher would send.
        main.setClassName(app, launcher.name);
        // asSubclass throws when the resolved class is not an Activity, so a wrong manifest entry
        // fails here.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), main)
                .create().start().resume().get();

        WebView webView = activity.findViewById(R.id.webview);
        Object menuInterface = shadowOf(webView).getJavascriptInterface("MenuInterface");
        System.out.println("Started " + launcher.name + " (" + app.getClass().getName() + ")");
        System.out.println("  page: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("  JavaScript interface: MenuInterface = " + menuInterface.getClass().getName());
        System.out.println("  " + FileNames.appLaunchCountFile + ": " + TextFiles.readFile(activity, FileNames.appLaunchCountFile));

        assertEquals(MenuActivity.class.getName(), launcher.name);
        assertEquals("file:///android_asset/menu.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(menuInterface instanceof MenuBridge);
        // A value of "1" shows that one pass through create, start and resume counted exactly one
        // launch.
        assertEquals("1", TextFiles.readFile(activity, FileNames.appLaunchCountFile));
    }
}
