/*
 * JavaScript bridge that adds Play Store links and installed-app checks to JsBridge's methods.
 */
package ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class MarketJsBridge extends JsBridge {
	
	public MarketJsBridge(Context _context) {
		super(_context);
	}	
	
	@JavascriptInterface
	public void goToMarket(String packageName){
		// Tries the market: scheme first. If no activity handles it, ActivityNotFoundException
		// switches to the Play Store web page for the same package.
		final Uri marketUri = Uri.parse("market://details?id=" + packageName);
		final Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
	    try {
	    	context.startActivity(goToMarketIntent);
	    } catch (ActivityNotFoundException e1) {	    
	    	Intent goToMarketBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
	    	context.startActivity(goToMarketBrowserIntent);	        
	    }
	}	
	
	@JavascriptInterface
	public boolean isAppInstalledOnDevice(String packageName){
		// Returns true when the PackageManager finds the package and false when it throws
		// NameNotFoundException; the returned PackageInfo itself is not used.
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
		       pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		       installed = true;
		} catch (PackageManager.NameNotFoundException e) {
		       installed = false;
		}
		return installed;
	}		

}
