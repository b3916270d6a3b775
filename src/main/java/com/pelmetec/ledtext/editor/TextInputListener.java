package com.pelmetec.ledtext.editor;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Handles click events on the "OK" button for the text input dialog. Applies
 * the entered text to the current preset.
 * 
 */
class TextInputListener implements DialogInterface.OnClickListener {
	private final EditText line3Input;
	private final EditText line2Input;
	private final EditText line1Input;
	final EditorBase fragment;
	
    TextInputListener(EditorBase frag, EditText line1Input, EditText line2Input, EditText line3Input) { 
    	fragment = frag;
    	this.line1Input = line1Input;
    	this.line2Input = line2Input;
    	this.line3Input = line3Input;
    }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The three fields are always joined with two newlines, even when empty: "A", "", "B"
		// gives "A\n\nB". The line count therefore stays three.
		fragment.presetStore.getPreset(fragment.presetIndex).textString = line1Input.getText().toString() + "\n" + line2Input.getText() + "\n" + line3Input.getText();
    	fragment.selectPreset(fragment.presetIndex);
	}
}
