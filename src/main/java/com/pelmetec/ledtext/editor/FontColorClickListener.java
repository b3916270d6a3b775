/*
 * Tracks the chosen font color: a click moves the selection mark to the pressed button and stores
 * that button's index, 0 to 6, in fontColorIndex, which reaches the preset only when
 * ApplyColorListener handles OK.
 */
package com.pelmetec.ledtext.editor;

import android.view.View;
import android.widget.ImageView;

import com.pelmetec.ledtext.R;

/**
 * Handles click events on the font color buttons.
 * 
 */
class FontColorClickListener implements View.OnClickListener {
	final EditorBase fragment;
    
    FontColorClickListener(EditorBase frag) { fragment = frag; }

	@Override
	public void onClick(View view) {
		// Old marks are cleared first so they don't stay beside the new one.
		fragment.resetFontColorMarks();
		fragment.markFontColor((ImageView)view);
		// Each id is tested in turn: ll_fontWhite gives 0 and ll_fontViolet gives 6.
		if(view.getId() == R.id.ll_fontWhite) {
			fragment.fontColorIndex = 0;
		}
		if(view.getId() == R.id.ll_fontRed) {
			fragment.fontColorIndex = 1;
		}
		if(view.getId() == R.id.ll_fontYellow) {
			fragment.fontColorIndex = 2;
		}
		if(view.getId() == R.id.ll_fontGreen) {
			fragment.fontColorIndex = 3;
		}
		if(view.getId() == R.id.ll_fontCyan) {
			fragment.fontColorIndex = 4;
		}
		if(view.getId() == R.id.ll_fontBlue) {
			fragment.fontColorIndex = 5;
		}
		if(view.getId() == R.id.ll_fontViolet) {
			fragment.fontColorIndex = 6;
		}
	}
}
