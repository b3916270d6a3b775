/*
 * Opens the update URL when the dialog's positive button is pressed, through PromoActivity.openUrl
 * and ActionHandler.
 */
package app.config;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final PromoActivity activity;

	UpdateConfirmListener(PromoActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	private final String url;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PromoActivity.openUrl(url);
	}
}
