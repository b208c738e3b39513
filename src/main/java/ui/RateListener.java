/*
 * Rate dialog button handler that ignores the dialog and button arguments and asks its RateDialog
 * to open the store page.
 */
package ui;

import android.content.DialogInterface;

class RateListener implements DialogInterface.OnClickListener {

	final RateDialog rateDialog;

	RateListener(RateDialog _rateDialog) {
		rateDialog = _rateDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		rateDialog.openMarket();
	}
}
