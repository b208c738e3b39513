/*
 * Exposes methods to page JavaScript through @JavascriptInterface, acting on the stored Context.
 * The methods show a short toast and report the app's package name.
 */
package ui;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JsBridge {
	
	public Context context;
	
	/**
	 * The constructor is protected, so instances come from subclasses such as MarketJsBridge or
	 * from code in this package.
	 */
	protected JsBridge(Context _context) {
		context = _context;
	}	
	
	@JavascriptInterface
	public void showToast(String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}	

	@JavascriptInterface
	public String getPackageName() {
		return context.getPackageName();
	}

}
