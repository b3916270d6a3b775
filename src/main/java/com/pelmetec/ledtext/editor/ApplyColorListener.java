package com.pelmetec.ledtext.editor;

import android.content.DialogInterface;

/**
 * Listens for "OK" clicks. Applies the selected colors to the
 * current preset.
 * 
 */
class ApplyColorListener implements DialogInterface.OnClickListener {
	final EditorBase fragment;

    ApplyColorListener(EditorBase frag) { fragment = frag; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Both indexes keep their earlier fragment values if the user clicked only one color group
		// before OK.
		fragment.presetStore.getPreset(fragment.presetIndex).textColor = fragment.fontColorIndex;
		fragment.presetStore.getPreset(fragment.presetIndex).backgroundColor = fragment.backgroundColorIndex;
    	fragment.selectPreset(fragment.presetIndex);
    }
}
