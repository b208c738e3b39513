/*
 * Click handler for the rate dialog's "no thanks" button. onClick is empty, so the button only
 * closes the dialog as AlertDialog buttons do.
 */
package ui;

import android.content.DialogInterface;

class NoThanksListener implements DialogInterface.OnClickListener {

	final RateDialog rateDialog;

	NoThanksListener(RateDialog _rateDialog) {
		rateDialog = _rateDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
