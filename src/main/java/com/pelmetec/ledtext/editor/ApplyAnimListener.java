package com.pelmetec.ledtext.editor;

import android.content.DialogInterface;

/**
 * Handles animation dialog OK clicks. Applies the selected animation
 * to the current preset.
 * 
 */
class ApplyAnimListener implements DialogInterface.OnClickListener {
	final EditorBase fragment;

    ApplyAnimListener(EditorBase frag) { fragment = frag; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The chosen animation index is stored in the preset's textDirection field, then the
		// preset is reselected.
		fragment.presetStore.getPreset(fragment.presetIndex).textDirection = fragment.animationIndex;
    	fragment.selectPreset(fragment.presetIndex);
	}
}
