/*
 * On a house ad tap, logs an analytics event naming the target, then opens the loader's houseUrl,
 * read at click time.
 */
package app.config;

import android.view.View;

class HouseAdClickListener implements View.OnClickListener {
	final PromoActivity activity;

	HouseAdClickListener(PromoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		PromoActivity.logEvent("house_ad", "click->" + activity.updateTask.houseUrl, null);
		PromoActivity.openUrl(activity.updateTask.houseUrl);
	}
}
