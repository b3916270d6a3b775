/*
 * Stores the row tapped in a single-choice dialog into the editor's selectedItem, leaving
 * confirmation or cancellation to the dialog's buttons.
 */
package com.pelmetec.ledtext.editor;

import android.content.DialogInterface;

class ChoiceListener implements DialogInterface.OnClickListener {
	final EditorBase ledBaseFragment;
	
	ChoiceListener(EditorBase ledBaseFragment) {
		this.ledBaseFragment = ledBaseFragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the zero-based row index, so for the preset list it equals the slot number
		// 0..4.
		ledBaseFragment.selectedItem = which;
	}
}
