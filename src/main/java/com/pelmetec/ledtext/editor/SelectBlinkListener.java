package com.pelmetec.ledtext.editor;

import android.content.DialogInterface;

/**
 * Handles item clicks in the blink selection dialog. Stores the index
 * of the selected blink mode.
 * 
 */
class SelectBlinkListener implements DialogInterface.OnClickListener {
	final EditorBase fragment;

    SelectBlinkListener(EditorBase frag) { fragment = frag; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Records the clicked position only; ApplyBlinkListener writes it to the preset on OK.
		fragment.blinkIndex = which;
	}
}
