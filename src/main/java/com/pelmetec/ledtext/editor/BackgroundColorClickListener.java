/*
 * Tracks the chosen background color: a click moves the selection mark to the pressed button and
 * stores that button's index, 0 to 6, in backgroundColorIndex, which ApplyColorListener copies
 * into the current preset on OK.
 */
package com.pelmetec.ledtext.editor;

import android.view.View;
import android.widget.ImageView;

import com.pelmetec.ledtext.R;

/**
 * Handles click events on the background color buttons.
 * 
 */
class BackgroundColorClickListener implements View.OnClickListener {
	final EditorBase fragment;
    
    BackgroundColorClickListener(EditorBase frag) { fragment = frag; }
	
	@Override
	public void onClick(View view) {
		fragment.resetBackgroundMarks();
		// The cast needs this listener to be set only on ImageViews; a view id not tested below
		// moves the mark but keeps the old index.
		fragment.markBackgroundColor((ImageView)view);
		if(view.getId() == R.id.ll_bgBlack) {
			fragment.backgroundColorIndex = 0;
		}
		if(view.getId() == R.id.ll_bgRed) {
			fragment.backgroundColorIndex = 1;
		}
		if(view.getId() == R.id.ll_bgYellow) {
			fragment.backgroundColorIndex = 2;
		}
		if(view.getId() == R.id.ll_bgGreen) {
			fragment.backgroundColorIndex = 3;
		}
		if(view.getId() == R.id.ll_bgCyan) {
			fragment.backgroundColorIndex = 4;
		}
		if(view.getId() == R.id.ll_bgBlue) {
			fragment.backgroundColorIndex = 5;
		}
		if(view.getId() == R.id.ll_bgViolet) {
			fragment.backgroundColorIndex = 6;
		}
	}
}
