package com.pelmetec.ledtext.editor;

import android.content.DialogInterface;

/**
 * Handles "OK" click in the memory slot dialog.
 * Makes the selected slot the current preset and applies it.
 * 
 */
class ConfirmSlotListener implements DialogInterface.OnClickListener {
	final EditorBase fragment;
    
    ConfirmSlotListener(EditorBase frag) { fragment = frag; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// presetIndex is switched first so that selectPreset and all later edits target the chosen
		// slot.
		fragment.presetIndex = fragment.selectedItem;
    	fragment.selectPreset(fragment.presetIndex);
	}
}
