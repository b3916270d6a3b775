package com.pelmetec.ledtext.editor;

import android.content.DialogInterface;

/**
 * Listens for item clicks in the animation selection dialog. Stores
 * the index of the selected animation.
 * 
 */
class SelectAnimListener implements DialogInterface.OnClickListener {
	final EditorBase fragment;

    SelectAnimListener(EditorBase frag) { fragment = frag; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Stores the clicked item position only; ApplyAnimListener copies it into the preset on
		// OK.
		fragment.animationIndex = which;
	}
}
