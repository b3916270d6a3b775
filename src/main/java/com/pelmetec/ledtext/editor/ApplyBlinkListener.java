package com.pelmetec.ledtext.editor;

import android.content.DialogInterface;

/**
 * Listens for "OK" clicks in the blinker selection dialog. Applies
 * the selected blinker to the current preset.
 * 
 */
class ApplyBlinkListener implements DialogInterface.OnClickListener {
	final EditorBase fragment;

    ApplyBlinkListener(EditorBase frag) { fragment = frag; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Copies the blinkIndex recorded by SelectBlinkListener into the current preset, then
		// reselects that preset.
		fragment.presetStore.getPreset(fragment.presetIndex).textBlink = fragment.blinkIndex;
    	fragment.selectPreset(fragment.presetIndex);
	}
}
