package com.pelmetec.ledtext.editor;

import android.widget.SeekBar;

/**
 * Handles events from the text size seek bar in the sizing
 * dialog. Updates the text size and updates the label to show
 * the current text size.
 * 
 */
class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final EditorBase fragment;
    
    SizeSeekBarListener(EditorBase frag) { fragment = frag; }
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags count, so programmatic setProgress calls leave textSize untouched.
		if(fromUser) {
			// Seek bar 0 maps to size 10; progress 40 gives 50.
			fragment.textSize = progress + 10;
			fragment.textSizeLabel.setText(String.valueOf(progress+10));
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
