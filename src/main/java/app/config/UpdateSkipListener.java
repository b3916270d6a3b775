/*
 * Records or clears the skipped update version as the dialog's checkbox is toggled.
 */
package app.config;

import android.widget.CompoundButton;

import app.core.Preferences;

class UpdateSkipListener implements CompoundButton.OnCheckedChangeListener {
	final PromoActivity activity;

	UpdateSkipListener(PromoActivity activity, int newestVersionCode) {
		this.activity = activity;
		this.skipVersion = newestVersionCode;
	}

	private final int skipVersion;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			Preferences.getInstance().put("updateSkip", skipVersion);
		} else {
			// Unchecking stores "0.0", which getInteger cannot parse and so reads as 0, and the
			// dialog shows again.
			Preferences.getInstance().put("updateSkip", "0.0");
		}
	}
}
