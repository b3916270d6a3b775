/*
 * Turns messages into activity launches on the most recently created PromoActivity: what 0 opens a
 * store details page for a package id, 1 opens a share chooser with a store link, and 2 opens any
 * URL. Each message carries its id or URL in obj, read with toString.
 */
package app.config;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.core.Env;

class ActionHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				try {
					String id = msg.obj.toString();
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("market://details?id=" + id));
					PromoActivity.getInstance().startActivity(i);
				} catch (Exception ex) {
					// A failure while building or starting the intent, such as no activity able to
					// handle it, ends here as an alert; case 1 has no such guard.
					PromoActivity.showAlert("Error", "Can't open Google play store (internal error)");
				}
				break;
			case 1:
				String id = msg.obj.toString();
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share this app via");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this! https://play.google.com/store/apps/details?id="
					+ id);
				sendIntent.setType("text/plain");
				PromoActivity.getInstance().startActivity(Intent.createChooser(sendIntent, "Share this app via"));
				break;
			case 2:
				try {
					String idUrl = msg.obj.toString();
					Env.log("OPEN URL : " + idUrl);
					Intent intentUrl = new Intent(Intent.ACTION_VIEW);
					intentUrl.setData(Uri.parse(idUrl));
					PromoActivity.getInstance().startActivity(intentUrl);
				} catch (Exception ex) {
					PromoActivity.showAlert("Error", "Can't open Google play store (internal error)");
				}
				break;

		}

	}
}
