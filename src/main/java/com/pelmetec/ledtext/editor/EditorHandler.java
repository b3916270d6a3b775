/*
 * Turns every message it receives into one toggle of the editor's controls and brightness,
 * ignoring the message's contents; LedTextScene sends message 0 on each touch.
 */
package com.pelmetec.ledtext.editor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class EditorHandler extends Handler {
	final EditorFragment editorFragment;
	
	EditorHandler(EditorFragment editorFragment) {
		this.editorFragment = editorFragment;
	}
	
	// toggles the controls and switches between full and saved brightness
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// buttonsVisible is read as the state before this message and flipped only at the end, so
		// shown controls are hidden and brightness goes to 255, and the next message reverses
		// both.
		if (editorFragment.buttonsVisible) {
			editorFragment.mainActivity.hideControls();
		} else {
			editorFragment.mainActivity.showControls();
		}
		
		// The layout may be null before the fragment inflates it; then only the activity controls
		// and brightness change.
		if (editorFragment.buttonLayout != null)
			if (editorFragment.buttonsVisible)
				editorFragment.buttonLayout.setVisibility(View.GONE);
			else
				editorFragment.buttonLayout.setVisibility(View.VISIBLE);
		
		if (!editorFragment.buttonsVisible) {
			editorFragment.restoreBrightness();
		} else {
			editorFragment.setBrightness(255);
		}
		
		editorFragment.buttonsVisible = !editorFragment.buttonsVisible;
	}
}
