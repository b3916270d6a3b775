/*
 * Drives the LED editor through its icons and dialogs and checks the result in three places: the
 * preset EditorFragment shows, the scene's rendered sprite, and the slot as a separate PresetStore
 * reads it. Every test gets a fresh app with no config server from the field initializers. scene,
 * shown and saved read those places. open, choose, touch and drag press icons, list rows, the
 * display and seek bars as a user would, idling the main looper where handlers must run.
 */
package com.pelmetec.ledtext.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelmetec.ledtext.MainActivity;
import com.pelmetec.ledtext.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.config.Driver;
import display.engine.core.DisplayEngine;

@RunWith(RobolectricTestRunner.class)
public class LedDisplayTest {
	/**
	 * Color.rgb sets alpha to 255; slot 0 renders its text in this colour.
	 */
	static final int VIOLET = Color.rgb(0xff, 0x64, 0xff);

	/**
	 * JUnit creates a new instance for every test, so these initializers start a fresh app each
	 * time.
	 */
	ActivityController<MainActivity> controller = Driver.start();
	MainActivity activity = controller.get();

	static LedTextScene scene() {
		// Takes the first child of the scene returned by b.a.f.b_2.d(); a ClassCastException here
		// means that child is not a LedTextScene.
		return (LedTextScene) b.a.f.b_2.d().scene.children.get(0);
	}

	static Preset shown() {
		return EditorFragment.instance.presetStore.getPreset(EditorFragment.instance.presetIndex);
	}

	AlertDialog open(int icon) {
		activity.findViewById(icon).performClick();
		Driver.idle();
		return Driver.dialog();
	}

	/** Opens an icon's list dialog and taps a row. */
	AlertDialog choose(int icon, int row) {
		AlertDialog dialog = open(icon);
		shadowOf(dialog).clickOnItem(row);
		return dialog;
	}

	Preset saved(int slot) {
		// A separate PresetStore over the activity, so a match shows the edit reached storage and
		// not only the editor's copy.
		return new PresetStore(activity).getPreset(slot);
	}

	static boolean rendered(String[] lines, int size, int margin, int color) {
		// sameAs compares the sprite pixel by pixel with a fresh render, so text, size, margin and
		// colour must all match.
		return scene().textSprite.bitmap.sameAs(TextBitmapper.renderLines(lines, size, margin, color));
	}

	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// The events use (10, 10) in the view's own coordinates and go straight to the view, not
		// through the window.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		Driver.idle();
	}

	static void drag(SeekBar bar, int progress) {
		// Maps progress to an x on the padded track: with padding 10 on each side, width 220 and
		// max 30, progress 15 gives 10 + 200 × 15 / 30 = 110.
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax();
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
	}

	@Test
	public void launchShowsSlotZeroOnTheDisplay() {
		assertSame(DisplayEngine.getInstance().view, EditorFragment.instance.ledView);
		assertSame(EditorFragment.instance.parentLayout, EditorFragment.instance.ledView.getParent());
		assertEquals("I Love You ♥", scene().preset.textString);
		// Slot 0 renders as one line at size 20 and margin 0, in VIOLET.
		assertTrue(rendered(new String[] { "I Love You ♥" }, 20, 0, VIOLET));
		assertTrue(scene().textSprite.bitmap.getWidth() > 20);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_blink).getVisibility());
	}

	@Test
	public void writeTextStoresThreeLinesAndCancelKeepsThem() {
		AlertDialog dialog = open(R.id.iv_write);
		EditText line1 = dialog.findViewById(R.id.et_line1);
		assertEquals("I Love You ♥", line1.getText().toString());
		line1.setText("AB");
		((EditText) dialog.findViewById(R.id.et_line3)).setText("CD");
		Driver.press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("AB\n\nCD", shown().textString);
		assertTrue(rendered(new String[] { "AB", "", "CD" }, 20, 0, VIOLET));
		assertEquals("AB\n\nCD", saved(0).textString);

		// Cancel discards ZZ, and the shown text stays as saved.
		dialog = open(R.id.iv_write);
		((EditText) dialog.findViewById(R.id.et_line1)).setText("ZZ");
		Driver.press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("AB\n\nCD", shown().textString);
	}

	@Test
	public void coloursMoveTheirChecksAndTintTextAndGrid() {
		AlertDialog dialog = open(R.id.iv_textcolor);
		View violet = dialog.findViewById(R.id.ll_fontViolet);
		View red = dialog.findViewById(R.id.ll_fontRed);
		// A colour row's tag tells whether it is checked; clicking red and blue moves the marks
		// off violet and black.
		assertEquals(true, violet.getTag());
		assertEquals(true, dialog.findViewById(R.id.ll_bgBlack).getTag());
		red.performClick();
		dialog.findViewById(R.id.ll_bgBlue).performClick();
		assertEquals(false, violet.getTag());
		assertEquals(true, red.getTag());
		assertEquals(false, dialog.findViewById(R.id.ll_bgBlack).getTag());
		Driver.press(dialog, AlertDialog.BUTTON_POSITIVE);
		// Colours are stored as indexes, red text as 1 and blue background as 5. The blue grid
		// shows rgb(0, 0, 0x21) at pixel (5, 5).
		assertEquals(1, shown().textColor);
		assertEquals(5, shown().backgroundColor);
		assertTrue(rendered(new String[] { "I Love You ♥" }, 20, 0, Color.rgb(0xff, 0x64, 0x64)));
		assertEquals(Color.rgb(0, 0, 0x21), scene().gridSprites[0].bitmap.getPixel(5, 5));
		assertEquals(5, saved(0).backgroundColor);
	}

	@Test
	public void sizeBarsFollowTheDragsAndResizeTheText() {
		AlertDialog dialog = open(R.id.iv_textsize);
		// After the drags the size label reads 25 for progress 15, so the size bar sits 10 below
		// the text size; the padding reads 5 for 5.
		drag((SeekBar) dialog.findViewById(R.id.sb_textSize), 15);
		drag((SeekBar) dialog.findViewById(R.id.sb_textPadding), 5);
		assertEquals("25", ((TextView) dialog.findViewById(R.id.tv_textSize)).getText().toString());
		assertEquals("5", ((TextView) dialog.findViewById(R.id.tv_textPadding)).getText().toString());
		Driver.press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(25, shown().textSize);
		assertEquals(5, shown().textMargin);
		assertTrue(rendered(new String[] { "I Love You ♥" }, 25, 5, VIOLET));
		assertEquals(25, saved(0).textSize);
	}

	@Test
	public void scrollCarriesTheTextAcrossAndRoundAgain() {
		// Row 1 of the animation list stores direction 1, which moves the text.
		Driver.press(choose(R.id.iv_textanim, 1), AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, saved(0).textDirection);
		b.a.f.f text = scene().textSprite;
		float width = text.h().b_3.a;
		// The sprite starts at -768 - width / 2, which is -868 for a 200-wide bitmap, and moves 96
		// every 500 ms. After a further (int) ((1536 + width) / 96) steps, 18 for that width, it
		// is back at the start.
		float start = -768 - width / 2;
		assertEquals(start, text.x, 0.01);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(start + 96, text.x, 0.01);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500 * (int) ((1536 + width) / 96)));
		assertEquals(start, text.x, 0.01);
		assertEquals(0, text.y, 0.01);
	}

	@Test
	public void blinkRepeatsAFadeOutAndIn() {
		// Row 2 stores blink 2. The action is checked only by class: a b.a.a.a.c whose first part
		// holds a b_2 and then an a_2, each lasting 0.5.
		Driver.press(choose(R.id.iv_blink, 2), AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, saved(0).textBlink);
		b.a.a.a.a blink = scene().textSprite.action;
		assertTrue(blink instanceof b.a.a.a.c);
		b.a.a.a.a[] fades = blink.parts[0].parts;
		assertTrue(fades[0] instanceof b.a.a.b.b_2 && fades[1] instanceof b.a.a.b.a_2);
		assertEquals(0.5f, fades[0].duration, 0);
		assertEquals(0.5f, fades[1].duration, 0);
	}

	@Test
	public void loadSlotShowsTheChosenSlotAndKeepsItOnCancelOrNoTap() {
		AlertDialog dialog = open(R.id.iv_load);
		// The rows list the slots' texts, and row 0, the current slot, starts checked.
		assertEquals("3LINES ARE SUPPORTED", dialog.getListView().getItemAtPosition(1));
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(3);
		Driver.press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("UNICODE\nSUPPORTED\n亞あAa가", scene().preset.textString);
		// The chosen slot is saved under savedPosition in the com.pelmetec.ledtext preferences.
		assertEquals(3, activity.getSharedPreferences("com.pelmetec.ledtext", 0).getInt("savedPosition", -1));

		// Tapping row 1 and cancelling, then pressing OK with no row tapped, both leave slot 3 in
		// place.
		Driver.press(choose(R.id.iv_load, 1), AlertDialog.BUTTON_NEGATIVE);
		Driver.press(open(R.id.iv_load), AlertDialog.BUTTON_POSITIVE);
		assertEquals(3, EditorFragment.instance.presetIndex);
		assertEquals("UNICODE\nSUPPORTED\n亞あAa가", scene().preset.textString);
	}

	@Test
	public void touchesHideAndShowTheControls() {
		touch(EditorFragment.instance.ledView);
		assertEquals(View.GONE, activity.findViewById(R.id.buttonLayout).getVisibility());
		assertFalse(activity.getActionBar().isShowing());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.adContainer).getVisibility());
		// Hiding the controls sets the window to full brightness, 1.0; showing them restores the
		// seeded 128 as 128 / 255, about 0.502.
		assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
		touch(EditorFragment.instance.ledView);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonLayout).getVisibility());
		assertTrue(activity.getActionBar().isShowing());
		assertEquals(128 / 255.0f, activity.getWindow().getAttributes().screenBrightness, 0);
	}

	@Test
	public void leavingEndsTheEngineAndRestoresBrightness() throws Exception {
		touch(EditorFragment.instance.ledView);
		controller.pause();
		// pause clears the scene, writes the brightness setting of 128 back and finishes the
		// activity.
		assertNull(b.a.f.b_2.d().scene);
		assertEquals(128, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		assertTrue(activity.isFinishing());
		// The same controller can still restart it: after resume the controls are shown, and a
		// touch hides them again.
		controller.stop().start().resume();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonLayout).getVisibility());
		touch(EditorFragment.instance.ledView);
		assertEquals(View.GONE, activity.findViewById(R.id.buttonLayout).getVisibility());
	}

	@Test
	public void editsAndTheChosenSlotSurviveARestart() {
		Driver.press(choose(R.id.iv_load, 2), AlertDialog.BUTTON_POSITIVE);
		AlertDialog dialog = open(R.id.iv_write);
		((EditText) dialog.findViewById(R.id.et_line1)).setText("X");
		Driver.press(dialog, AlertDialog.BUTTON_POSITIVE);
		controller.pause().stop().destroy();

		// A new start reads storage again: slot 2 is still chosen, its first line is X, and its
		// other lines are unchanged.
		Driver.start();
		assertEquals(2, EditorFragment.instance.presetIndex);
		assertEquals("X\nCOLORS\n", scene().preset.textString);
	}
}
