package com.pelmetec.ledtext.editor;

import android.content.DialogInterface;

/**
 * Handles OK clicks in the text size dialog. Applies the
 * selected text size and padding to the current preset.
 * 
 */
class ConfirmSizeListener implements DialogInterface.OnClickListener {
	final EditorBase fragment;
    
    ConfirmSizeListener(EditorBase frag) { fragment = frag; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Copies the fragment's pending size and padding into the current preset; selectPreset
		// runs only after both are stored.
		fragment.presetStore.getPreset(fragment.presetIndex).textSize = fragment.textSize;
    	fragment.presetStore.getPreset(fragment.presetIndex).textMargin = fragment.textPadding;
    	fragment.selectPreset(fragment.presetIndex);
	}
}
