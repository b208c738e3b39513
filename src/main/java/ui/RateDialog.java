/*
 * Shows a "rate us" AlertDialog when the device is online and the launch count read from
 * LaunchCounter is exactly 3. Its neutral button runs NoThanksListener. Its negative button runs
 * RateListener, which calls openMarket to post a MarketOpener onto the UI thread. The message
 * joins two string resources with a newline.
 */
package ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Build;

import com.dorvevel.R;
import network.Connectivity;

public class RateDialog {

	Activity activity;

	public RateDialog(Activity _activity) {
		activity = _activity;
	}

	private boolean shouldShowRateDialog() {
		// Exact equality: the third counted launch qualifies, but launches 2 and 4 do not.
		// LaunchCounter.countLaunch must run earlier in the same process, or the count is still 0.
		return Connectivity.isOnline(activity) && LaunchCounter.getLaunchCount() == 3;
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	private void showRateDialog() {
		AlertDialog.Builder builder;
		// From Honeycomb on, the light Holo dialog theme is used; older devices get the default
		// theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);			
		} else {
			builder = new AlertDialog.Builder(activity);
		}
		builder
				.setMessage(getRateMessage())
				.setTitle(R.string.rate_us_5_star)
				.setIcon(R.drawable.ic_launcher)
				.setNeutralButton(R.string.no_thanks, new NoThanksListener(this))
				.setNegativeButton(R.string.rate_5_star, new RateListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private String getRateMessage() {
		Resources res = activity.getResources();
		String working = res.getString(R.string.we_are_working);
		String your5 = res.getString(R.string.your_5);
		StringBuilder sb = new StringBuilder(working);
		sb.append("\n");
		sb.append(your5);
		return sb.toString();
	}

	final void openMarket() {
		// runOnUiThread runs the opener at once when already on the UI thread; otherwise it posts
		// the opener to that thread.
		activity.runOnUiThread(new MarketOpener(this));
	}

	public void maybeShowRateDialog() {
		if (shouldShowRateDialog()) {
			showRateDialog();		
		}
	}

}
