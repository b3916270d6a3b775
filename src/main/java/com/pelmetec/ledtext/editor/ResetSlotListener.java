package com.pelmetec.ledtext.editor;

import android.content.DialogInterface;

/**
 * Listens for clicks in the memory slot selection dialog and clears
 * the selected item by setting it back to -1.
 * 
 */

class ResetSlotListener implements DialogInterface.OnClickListener {
	final EditorBase fragment;
    
    ResetSlotListener(EditorBase frag) { fragment = frag; }
    
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// -1 marks that no slot is selected; ConfirmSlotListener reads selectedItem when OK is
		// clicked.
		fragment.selectedItem = -1;
	}
}
