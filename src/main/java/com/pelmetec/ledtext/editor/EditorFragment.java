/*
 * Sets up the editor screen and routes its toolbar taps to the dialogs in EditorBase. The a()
 * override that takes an inflater builds the layout, makes the window fullscreen and keeps the
 * screen on, and saves the current brightness before anything can change it. g() loads the presets
 * and first scene after the superclass runs, while the other overrides call a method on
 * b.a.f.b_2.d() and put brightness back, with i() also calling finish() on c(). The static
 * instance lets LedTextScene reach this fragment's handler from a touch.
 */
package com.pelmetec.ledtext.editor;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelmetec.ledtext.MainActivity;
import com.pelmetec.ledtext.R;

public class EditorFragment extends EditorBase {
	
	/**
	 * Set each time the layout is inflated; LedTextScene's touch handler reads it, so a touch
	 * before that finds it null.
	 */
	public static EditorFragment instance;
	MainActivity mainActivity;
	public LinearLayout buttonLayout;
	
	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		instance = this;
		View view = inflater.inflate(R.layout.layout_ledtext, container, false);
		c().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		c().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		buttonLayout = (LinearLayout) view.findViewById(R.id.buttonLayout);
		// Captured before EditorHandler can force brightness to 255, so restoreBrightness has the
		// earlier level to return to.
		saveBrightness();
		return view;
	}
	
	@Override
	public void a(Activity activity) {
		super.a(activity);
	}
	
	public void setMainActivity(MainActivity activity) {
		mainActivity = activity;
	}
	
	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
	}
	
	@Override
	public void e(Bundle outState) {
		super.e(outState);
	}
	
	@Override
	public void g() {
		super.g();
		// Runs after the superclass's g(), so presets and the first scene are reloaded on every
		// g() call.
		initPresets();
	}
	
	@Override
	public void g(Bundle outState) {
		super.g(outState);
	}
	
	@Override
	public void h() {
		super.h();
		b.a.f.b_2.d().k();
		restoreBrightness();
		// Resets the toggle to match controls shown again, so the next touch hides them;
		// mainActivity must have been set through setMainActivity before this runs.
		buttonsVisible = true; 
		mainActivity.showControls();
		if (buttonLayout != null)
			buttonLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void i() {
		super.i();
		b.a.f.b_2.d().j();
		restoreBrightness();
		c().finish();
	}
	
	@Override
	public void j() {
		super.j();
		b.a.f.b_2.d().h();
		restoreBrightness();
	}
	
	@Override
	public void k() {
		super.k();
		b.a.f.b_2.d().h();
		restoreBrightness();
	}
	
	@Override
	public void l() {
		super.l();
		b.a.f.b_2.d().h();
		restoreBrightness();
	}
	
	@Override
	public void n() {
		super.n();
		b.a.f.b_2.d().h();
		restoreBrightness();
	}

	public boolean buttonsVisible = true;
	/**
	 * Created with the fragment and holding it, so touch messages act on this fragment's controls
	 * and brightness.
	 */
	public Handler handler = new EditorHandler(this);
	
	/**
	 * Left empty; it exists to satisfy the dialog listener interface EditorBase implements.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	
	@Override
	public void onClick(View v) {
		
		// Any view id not listed here is ignored.
		if (v.getId() == R.id.iv_blink) {
			showBlinkDialog();
		} else if (v.getId() == R.id.iv_load) {
			showPresetDialog();
		} else if (v.getId() == R.id.iv_textanim) {
			showAnimationDialog();
		} else if (v.getId() == R.id.iv_textcolor) {
			showColorDialog();
		} else if (v.getId() == R.id.iv_textsize) {
			showSizeDialog();
		} else if (v.getId() == R.id.iv_write) {
			showTextDialog();
		}
		
	}
	
}
