/*
 * Counts app launches in a private text file and mirrors the latest value in a static field that
 * RateDialog reads. countLaunch increments only when Connectivity reports the device online. The
 * stored text is parsed, incremented and written back; if the read returns null, the count is set
 * to 1.
 */
package ui;

import android.app.Activity;

import constants.FileNames;
import network.Connectivity;
import storage.TextFile;

public class LaunchCounter {

	private Activity activity;
	private String countFileName = FileNames.appLaunchCountFile;

	/**
	 * Static, so it keeps the value from the last countLaunch in this process. It stays 0 until
	 * then, including when the launch was offline.
	 */
	private static int launchCount = 0;

	public LaunchCounter(Activity activity) {
		this.activity = activity;
	}

	private void writeCount(String s) {
		new TextFile(activity, countFileName).write(s);
	}

	public static int getLaunchCount() {
		return launchCount;
	}

	private void incrementLaunchCount() {
		// Example: stored text "2" is parsed to 2, incremented to 3, and "3" is written back.
		if (null != readStoredCount()) {
			launchCount = Integer.parseInt(readStoredCount());
			launchCount++;
			writeCount("" + launchCount);
		} else {
			writeCount("1");
			launchCount  = 1;
		}
	}
	
	private boolean isCountingEnabled() {
		return Connectivity.isOnline(activity);
	}	
	
	private String readStoredCount() {
		return new TextFile(activity, countFileName).read();
	}	
	
	public void countLaunch() {
		if (isCountingEnabled()) {
			incrementLaunchCount();
		}		
	}

}
