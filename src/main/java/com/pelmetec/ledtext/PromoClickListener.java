/*
 * The URL is fixed at construction. Every click, whichever button index arrives in which, first
 * logs a sticker event labelled click-> plus that URL, then opens it.
 */
package com.pelmetec.ledtext;

import android.content.DialogInterface;

import app.config.PromoActivity;

/**
 * Handles the promo dialog's button: logs the click and opens the sticker's URL.
 */
class PromoClickListener implements DialogInterface.OnClickListener {
	private final String url;

	PromoClickListener(String url) {
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PromoActivity.logEvent("sticker", "click->" + url, null);
		PromoActivity.openUrl(url);
	}
}
