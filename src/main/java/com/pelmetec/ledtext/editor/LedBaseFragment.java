package com.pelmetec.ledtext.editor;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelmetec.ledtext.R;

import display.engine.core.DisplayEngine;
import display.engine.view.DisplayView;

/**
 * Base fragment for the editor. It handles high-level rendering:
 * setting up the display itself and configuring the navigation icons.
 * 
 */
public abstract class LedBaseFragment extends Fragment implements View.OnClickListener {
	FrameLayout parentLayout;		// Parent layout for the display
	DisplayView ledView;			// The display itself

    ImageView loadIcon;
    ImageView writeIcon;
    ImageView textColorIcon;
    ImageView textSizeIcon;
    ImageView textAnimIcon;
    ImageView blinkIcon;
	
	/**
     * Finds the specified ImageView, sets its click listener to this object,
     * and returns the reference to this ImageView. The width and color
     * arguments are not used.
     * @param viewId The id of the ImageView
     * @param width Not used
     * @param color Not used
     * @return The ImageView
     */
	private ImageView findIconView(int viewId, int width, int color) {
		// The cast requires viewId to name an ImageView in f(); each icon sends its clicks to this
		// fragment's onClick.
		ImageView imageView = (ImageView) f().findViewById(viewId);
		imageView.setOnClickListener(this);
		return imageView;
	}
	
	protected void initViews() {
        parentLayout = (FrameLayout) f().findViewById(R.id.parent);
        ledView = new DisplayView(c());
        // ledView is attached to the shared engine singleton before mode, step and size are set.
        DisplayEngine.getInstance().setView(ledView);
        DisplayEngine.getInstance().setMode(2);
        
        parentLayout.addView(ledView);
        
        // 1f / 60 is about 0.0167, which is sixty steps per time unit.
        DisplayEngine.getInstance().setTimeStep(1f / 60);
        // 1536 x 960 has an aspect ratio of 1.6 (8:5).
        DisplayEngine.getInstance().setVirtualSize(1536f, 960f);
    	// Running is switched on only after the view, mode, step and size are configured.
    	DisplayEngine.getInstance().setRunning(true);

        //Initialize navigation bar buttons
        int color= Color.rgb(100, 100, 255);
        // The -1 and color arguments are ignored by findIconView.
        loadIcon = findIconView(R.id.iv_load, -1, color);
		writeIcon = findIconView(R.id.iv_write, -1, color);
		textColorIcon = findIconView(R.id.iv_textcolor, -1, color);
		textSizeIcon = findIconView(R.id.iv_textsize, -1, color);
		textAnimIcon = findIconView(R.id.iv_textanim, -1, color);
        blinkIcon = findIconView(R.id.iv_blink, -1, color);
		// Tint the button layout background gray
		LinearLayout buttonLayout = (LinearLayout) f().findViewById(R.id.buttonLayout);
		// SRC_ATOP replaces the background drawable's colors with gray while keeping its alpha
		// shape.
		buttonLayout.getBackground().setColorFilter(new PorterDuffColorFilter(Color.rgb(180, 180, 180), PorterDuff.Mode.SRC_ATOP));
	}
}
