package com.pelmetec.ledtext.editor;

import android.widget.SeekBar;

/**
 * Handles events from the second seek bar in the size dialog. 
 * Updates the text padding when the user modifies the bar, and updates
 * the label to show the current value.
 * 
 */
class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final EditorBase fragment;
    
    SpeedSeekBarListener(EditorBase frag) { fragment = frag; }
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Ignores programmatic progress changes. Progress becomes the padding unchanged, so 0 on
		// the bar means no padding.
		if(fromUser) {
			fragment.textPadding = progress;
			fragment.textPaddingLabel.setText(String.valueOf(progress));
		
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
