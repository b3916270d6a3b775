/*
 * Handles the update dialog's negative button by doing nothing, so the dialog simply closes.
 */
package app.config;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final PromoActivity activity;

	DialogCancelListener(PromoActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {

	}
}
