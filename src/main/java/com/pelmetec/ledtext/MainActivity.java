/*
 * Configures PromoActivity for the LED editor. createOptions supplies the layout, an overlay ad
 * option and the package code. onCreate adds a single EditorFragment, and onAttachFragment hands
 * that fragment this activity so it can call showControls and hideControls, which toggle the ad
 * container and the action bar together. showPromoDialog builds an AlertDialog from the sticker
 * fields of updateTask, with a PromoClickListener on its positive button.
 */
package com.pelmetec.ledtext;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;

import com.pelmetec.ledtext.editor.EditorFragment;

import app.config.AdConfig;
import app.config.AdViewOption;
import app.config.PromoActivity;

/**
 * The app's start: the LED display editor, with the ad container laid over it.
 */
public class MainActivity extends PromoActivity {

	@Override
	protected AdConfig createOptions() {
		// Leaving out setPackageCode leaves the update task's appPath at [TEST_PACKAGE_CODE], as
		// WhiteActivity in PromoActivityTest shows.
		return new AdConfig().setLayoutId(R.layout.activity_main).setAdOption(AdViewOption.createOverlay())
			.setPackageCode("ledtext");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated activity gets its fragment back from the fragment manager.
		if (savedInstanceState == null)
			getFragmentManager().beginTransaction().add(R.id.container, new EditorFragment()).commit();
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// EditorFragment shows and hides the controls through this activity.
		if (fragment instanceof EditorFragment)
			((EditorFragment) fragment).setMainActivity(this);
	}

	public void showControls() {
		showAdContainer();
		getActionBar().show();
	}

	public void hideControls() {
		hideAdContainer();
		getActionBar().hide();
	}

	@Override
	protected void showPromoDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(updateTask.stickerName);
		dialog.setMessage(updateTask.stickerDescription);
		dialog.setPositiveButton(updateTask.stickerAction, new PromoClickListener(updateTask.stickerUrl));
		dialog.show();
	}
}
