/*
 * Runnable that RateDialog.openMarket hands to the UI thread. It opens this app's own store page
 * through a market: URI and falls back to the Play Store web page when no app handles that URI.
 */
package ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

class MarketOpener implements Runnable {

	final RateDialog rateDialog;

	MarketOpener(RateDialog _rateDialog) {
		rateDialog = _rateDialog;
	}

	@Override
	public void run() {
		// The package name comes from the dialog's activity, so the link always points at the
		// running app.
		final Uri marketUri = Uri.parse("market://details?id="
				+ rateDialog.activity.getPackageName());
		final Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
		try {
			rateDialog.activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Intent goToMarketBrowser = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ rateDialog.activity.getPackageName()));
			rateDialog.activity.startActivity(goToMarketBrowser);
		}
	}
}
