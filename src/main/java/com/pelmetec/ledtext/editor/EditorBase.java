/*
 * Builds the editor's settings dialogs and switches which preset is shown as an LED scene. Each
 * dialog reads the preset at presetIndex from presetStore, copies its values into working fields
 * such as fontColorIndex, textSize, animationIndex and blinkIndex, and passes this object to
 * listener classes for the taps and the OK button. initPresets must run before any dialog or scene
 * switch, because it creates presetStore and the first scene that selectPreset later acts on
 * through previousScene. Screen brightness is saved once, then forced or written back through both
 * the system settings and the window's attributes.
 */
package com.pelmetec.ledtext.editor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelmetec.ledtext.R;

public abstract class EditorBase extends LedBaseFragment implements DialogInterface.OnClickListener {
	
	/**
	 * Scene built by the latest showPreset or selectPreset call.
	 */
	b.a.e.c currentScene;
	/**
	 * Scene handed on last; selectPreset calls d(true) on it before building the next one, so
	 * showPreset must have set it first.
	 */
	b.a.e.c previousScene;
	/**
	 * The LedTextScene wrapped inside currentScene, rebuilt from the preset on every switch.
	 */
	LedTextScene presetScene;
	PresetStore presetStore;
	
	/**
	 * Shows three edit boxes filled from the current preset's text, one line per box; for example
	 * "3LINES\nARE\nSUPPORTED" fills all three, while a text without newlines fills only the
	 * first.
	 */
	protected void showTextDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(c());
		
		builder.setTitle(a(R.string.ledtext_input_texts_title));
		
		View dialogView = c(b()).inflate(R.layout.dialog_input_text, null);
		
		EditText etLine1 = (EditText) dialogView.findViewById(R.id.et_line1);
		EditText etLine2 = (EditText) dialogView.findViewById(R.id.et_line2); 
		EditText etLine3 = (EditText) dialogView.findViewById(R.id.et_line3);
		
		// split drops trailing empty strings, so "A\n\n" fills only the first box; an empty text
		// gives one empty string and the first box is set to empty; lines past the third are not
		// shown.
		String[] strings = presetStore.getPreset(presetIndex).textString.split("\n");
		
		if (strings.length > 0) { etLine1.setText(strings[0]); }
		if (strings.length > 1) { etLine2.setText(strings[1]); }
		if (strings.length > 2) { etLine3.setText(strings[2]); }
		
		builder.setView(dialogView);
		
		// The three boxes go to TextInputListener as the positive button's handler, so edits are
		// only taken on OK; Cancel has no listener and just closes.
		builder.setPositiveButton(R.string.ok, new TextInputListener (this, etLine1, etLine2, etLine3));
		
		builder.setNegativeButton(R.string.cancel, null);
		
		builder.show();
		
	}
	
	/**
	 * The swatch views are looked up afresh on each call and kept in fields, because the mark and
	 * reset methods and the click listeners all work on these fields.
	 */
	protected void showColorDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(c());
		
		builder.setTitle(a(R.string.ledtext_select_colortitle));
		
		View dialogView = c(b()).inflate(R.layout.dialog_select_color, null);
		
		fontWhiteView = (ImageView) dialogView.findViewById(R.id.ll_fontWhite);
		fontRedView = (ImageView) dialogView.findViewById(R.id.ll_fontRed);
		fontYellowView = (ImageView) dialogView.findViewById(R.id.ll_fontYellow);
		fontGreenView = (ImageView) dialogView.findViewById(R.id.ll_fontGreen);
		fontCyanView = (ImageView) dialogView.findViewById(R.id.ll_fontCyan);
		fontBlueView = (ImageView) dialogView.findViewById(R.id.ll_fontBlue);
		fontVioletView = (ImageView) dialogView.findViewById(R.id.ll_fontViolet);
		
		bgBlackView = (ImageView) dialogView.findViewById(R.id.ll_bgBlack);
		bgRedView = (ImageView) dialogView.findViewById(R.id.ll_bgRed);
		bgYellowView = (ImageView) dialogView.findViewById(R.id.ll_bgYellow);
		bgGreenView = (ImageView) dialogView.findViewById(R.id.ll_bgGreen);
		bgCyanView = (ImageView) dialogView.findViewById(R.id.ll_bgCyan);
		bgBlueView = (ImageView) dialogView.findViewById(R.id.ll_bgBlue);
		bgVioletView = (ImageView) dialogView.findViewById(R.id.ll_bgViolet);
		
		// Checks the stored text color and seeds fontColorIndex from it; a stored value outside
		// 0..6 falls back to white, so the working index is always in 0..6.
		switch (presetStore.getPreset(presetIndex).textColor) {
		case 0: markFontColor(fontWhiteView); fontColorIndex = 0; break;
		case 1: markFontColor(fontRedView); fontColorIndex = 1; break;
		case 2: markFontColor(fontYellowView); fontColorIndex = 2; break;
		case 3: markFontColor(fontGreenView); fontColorIndex = 3; break;
		case 4: markFontColor(fontCyanView); fontColorIndex = 4; break;
		case 5: markFontColor(fontBlueView); fontColorIndex = 5; break;
		case 6: markFontColor(fontVioletView); fontColorIndex = 6; break;
		default: markFontColor(fontWhiteView); fontColorIndex = 0;
		}
		
		// Same for the background; a stored value outside 0..6 checks black and sets
		// backgroundColorIndex to 0.
		switch (presetStore.getPreset(presetIndex).backgroundColor) {
		case 0: markBackgroundColor(bgBlackView); backgroundColorIndex = 0; break;
		case 1: markBackgroundColor(bgRedView); backgroundColorIndex = 1; break;
		case 2: markBackgroundColor(bgYellowView); backgroundColorIndex = 2; break;
		case 3: markBackgroundColor(bgGreenView); backgroundColorIndex = 3; break;
		case 4: markBackgroundColor(bgCyanView); backgroundColorIndex = 4; break;
		case 5: markBackgroundColor(bgBlueView); backgroundColorIndex = 5; break;
		case 6: markBackgroundColor(bgVioletView); backgroundColorIndex = 6; break;
		default: markBackgroundColor(bgBlackView); backgroundColorIndex = 0;
		}
		
		// One listener instance serves all seven font swatches and another all seven background
		// swatches; each gets the tapped view through its onClick argument.
		FontColorClickListener fontColorClickListener = new FontColorClickListener(this);
		BackgroundColorClickListener backgroundColorClickListener = new BackgroundColorClickListener(this);
		
		fontWhiteView.setOnClickListener(fontColorClickListener);
		fontRedView.setOnClickListener(fontColorClickListener);
		fontYellowView.setOnClickListener(fontColorClickListener);
		fontGreenView.setOnClickListener(fontColorClickListener);
		fontCyanView.setOnClickListener(fontColorClickListener);
		fontBlueView.setOnClickListener(fontColorClickListener);
		fontVioletView.setOnClickListener(fontColorClickListener);
		
		bgBlackView.setOnClickListener(backgroundColorClickListener);
		bgRedView.setOnClickListener(backgroundColorClickListener);
		bgYellowView.setOnClickListener(backgroundColorClickListener);
		bgGreenView.setOnClickListener(backgroundColorClickListener);
		bgCyanView.setOnClickListener(backgroundColorClickListener);
		bgBlueView.setOnClickListener(backgroundColorClickListener);
		bgVioletView.setOnClickListener(backgroundColorClickListener);
		
		builder.setView(dialogView);
		
		// Colors are applied only through ApplyColorListener on OK; Cancel leaves the preset
		// unchanged.
		builder.setPositiveButton(a(R.string.ok), new ApplyColorListener(this));
		
		builder.setNegativeButton(R.string.cancel, null);
		
		builder.show();
		
	}
	
	/**
	 * Both seek bars run 0..20: size is shown as progress plus 10, so sizes 10..30 fit the bar,
	 * while padding maps one to one.
	 */
	protected void showSizeDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(c());
		
		builder.setTitle(a(R.string.ledtext_select_colortitle));
		
		View dialogView = c(b()).inflate(R.layout.dialog_text_size, null);
		
		textSizeSeekBar = (SeekBar) dialogView.findViewById(R.id.sb_textSize);
		textPaddingSeekBar = (SeekBar) dialogView.findViewById(R.id.sb_textPadding);
		textSizeLabel = (TextView) dialogView.findViewById(R.id.tv_textSize);
		textPaddingLabel = (TextView) dialogView.findViewById(R.id.tv_textPadding);
		
		// Working copies are seeded from the preset before any bar is moved.
		textSize = presetStore.getPreset(presetIndex).textSize;
		textPadding = presetStore.getPreset(presetIndex).textMargin;
		
		textSizeSeekBar.setMax(20);
		// Progress is size minus 10: the default size 20 gives progress 10 and size 18 gives 8; a
		// stored size below 10 gives a negative progress, which SeekBar clamps to 0.
		textSizeSeekBar.setProgress(presetStore.getPreset(presetIndex).textSize - 10);
		textSizeLabel.setText(presetStore.getPreset(presetIndex).textSize + "");
		textSizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
		
		textPaddingSeekBar.setMax(20);
		// Padding is used directly as progress, so the default margin 10 sits at the middle of the
		// bar.
		textPaddingSeekBar.setProgress(presetStore.getPreset(presetIndex).textMargin);
		textPaddingLabel.setText(presetStore.getPreset(presetIndex).textMargin + "");
		textPaddingSeekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this));
		
		builder.setView(dialogView);
		
		builder.setPositiveButton(a(R.string.ok), new ConfirmSizeListener(this));
		
		builder.setNegativeButton(R.string.cancel, null);
		
		builder.show();
		
	}
	
	/**
	 * Lists the scroll directions; each row's position is the textDirection value LedTextScene
	 * reads, 0 meaning no movement and 1..4 the four directions.
	 */
	protected void showAnimationDialog() {
		
		// Seeded from the stored direction, so OK without a tap reapplies it.
		animationIndex = presetStore.getPreset(presetIndex).textDirection;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(c());
		
		builder.setTitle(a(R.string.ledtext_animtitle));
		
		ArrayAdapter<String> animationAdapter = new ArrayAdapter<String>(c(), android.R.layout.select_dialog_singlechoice);
		
		animationAdapter.add(a(R.string.ledtext_nothing));
		animationAdapter.add(a(R.string.ledtext_left_to_right));
		animationAdapter.add(a(R.string.ledtext_right_to_left));
		animationAdapter.add(a(R.string.ledtext_top_to_bottom));
		animationAdapter.add(a(R.string.ledtext_bottom_to_top));
		
		// The stored direction also preselects its row; SelectAnimListener receives the tapped row
		// index.
		builder.setSingleChoiceItems(animationAdapter, presetStore.getPreset(presetIndex).textDirection, new SelectAnimListener(this));
		
		builder.setCancelable(true);
		
		builder.setPositiveButton(a(R.string.ok), new ApplyAnimListener(this));
		
		builder.setNegativeButton(a(R.string.cancel), null);
		
		builder.show();
		
	}
	
	/**
	 * Lists the blink choices; the row index is the textBlink value, where 0 adds no blink and
	 * 1..4 give LedTextScene phases of 1, 0.5, 0.33 and 0.25.
	 */
	protected void showBlinkDialog() {
		
		// Seeded from the stored blink, so OK without a tap keeps it.
		blinkIndex = presetStore.getPreset(presetIndex).textBlink;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(c());
		
		builder.setTitle(a(R.string.ledtext_blinktitle));
		
		ArrayAdapter<String> blinkAdapter = new ArrayAdapter<String>(c(), android.R.layout.select_dialog_singlechoice);
		
		blinkAdapter.add(a(R.string.ledtext_nothing));
		blinkAdapter.add(a(R.string.ledtext_blink1));
		blinkAdapter.add(a(R.string.ledtext_blink2));
		blinkAdapter.add(a(R.string.ledtext_blink3));
		blinkAdapter.add(a(R.string.ledtext_blink4));
		
		builder.setSingleChoiceItems(blinkAdapter, presetStore.getPreset(presetIndex).textBlink, new SelectBlinkListener(this));
		
		builder.setCancelable(true);
		
		builder.setPositiveButton(a(R.string.ok), new ApplyBlinkListener(this));
		
		builder.setNegativeButton(a(R.string.cancel), null);
		
		builder.show();
		
	}
	
	/**
	 * Both stay -1 until saveBrightness reads them; if the first lookup throws, both remain -1,
	 * and if only the mode lookup throws, the level is kept and the mode stays -1.
	 */
	int savedBrightness = -1;
	int savedBrightnessMode = -1;
	
	public void saveBrightness() {
		try {
			// Read with the throwing form of getInt, so a missing setting lands in the catch
			// instead of returning a default.
			savedBrightness = Settings.System.getInt(c().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
			savedBrightnessMode = Settings.System.getInt(c().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the saved mode, then the saved level, then mirrors the level onto the window as a
	 * fraction of 255, for example 128 gives about 0.50.
	 */
	public void restoreBrightness() {
		Settings.System.putInt(c().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, savedBrightnessMode);
		Settings.System.putInt(c().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, savedBrightness);
		WindowManager.LayoutParams layoutParams = c().getWindow().getAttributes();
		// A savedBrightness of -1 gives a negative fraction, which the window treats as no
		// brightness override.
		layoutParams.screenBrightness = (savedBrightness / 255.0f);
		c().getWindow().setAttributes(layoutParams);
	}
	
	int presetIndex = 0;		// resultant index in 'Load Preset' dialog
	/**
	 * -1 means nothing picked yet; showPresetDialog overwrites it with presetIndex each time it
	 * opens.
	 */
	int selectedItem = -1; 			// selected item in 'Load Preset' dialog
	
	int fontColorIndex = 0;		// current checked font color in 'Select Color' dialog
	int backgroundColorIndex = 0;	// current checked background color in 'Select Color' dialog
	int textSize = 0;				// current size in text size dialog
	int textPadding = 0;			// current margin in text size dialog
	int animationIndex = 0;			// current index in 'Select Animation' dialog
	int blinkIndex = 0;				// current index in 'Select Blink' dialog
	
	// dialog views
	ImageView fontWhiteView, fontRedView, fontYellowView, fontGreenView, fontCyanView, fontBlueView, fontVioletView;
	ImageView bgBlackView, bgRedView, bgYellowView, bgGreenView, bgCyanView, bgBlueView, bgVioletView;
	SeekBar textSizeSeekBar, textPaddingSeekBar;
	TextView textSizeLabel, textPaddingLabel;
	
	/**
	 *  method for removing checks in view
	 */
	public void resetFontColorMarks() {
		// Each Boolean tag tracks whether that swatch carries the check; these fields are only
		// filled once showColorDialog has run.
		fontWhiteView.setTag(false); fontWhiteView.setImageDrawable(null);
		fontRedView.setTag(false); fontRedView.setImageDrawable(null);
		fontYellowView.setTag(false); fontYellowView.setImageDrawable(null);
		fontGreenView.setTag(false); fontGreenView.setImageDrawable(null);
		fontCyanView.setTag(false); fontCyanView.setImageDrawable(null);
		fontBlueView.setTag(false); fontBlueView.setImageDrawable(null);
		fontVioletView.setTag(false); fontVioletView.setImageDrawable(null);
	}
	
	/**
	 * method for removing checks in background color choices
	 */
	public void resetBackgroundMarks() {
		// Clears the tags and check images only; the white color filter set by markBackgroundColor
		// stays on the view.
		bgBlackView.setTag(false); bgBlackView.setImageDrawable(null);
		bgRedView.setTag(false); bgRedView.setImageDrawable(null);
		bgYellowView.setTag(false); bgYellowView.setImageDrawable(null);
		bgGreenView.setTag(false); bgGreenView.setImageDrawable(null);
		bgCyanView.setTag(false); bgCyanView.setImageDrawable(null);
		bgBlueView.setTag(false); bgBlueView.setImageDrawable(null);
		bgVioletView.setTag(false); bgVioletView.setImageDrawable(null);
	}
	
	/**
	 * method for checking font color choice
	 * @param view
	 */
	public void markFontColor(ImageView view) {
		// Other swatches are not cleared here; a freshly inflated dialog has no marks, but later
		// calls need resetFontColorMarks first to keep a single check.
		view.setTag(true);
		view.setImageResource(R.drawable.check);
	}
	
	/**
	 * method for checking background color choice
	 * @param view
	 */
	public void markBackgroundColor(ImageView view) {
		view.setTag(true);
		view.setImageResource(R.drawable.check);
		// Unlike font swatches, the background check is tinted white with SRC_ATOP, which recolors
		// the image while keeping its shape.
		view.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP));
	}
	
	/**
	 * method for showing a preset on selected slot
	 * @param index
	 */
	public void showPreset(int index) {
		// Builds a new b.a.e.c holding a LedTextScene for the slot and hands it to b.a.f.b_2.d()
		// through a(); unlike selectPreset it neither stores the slot nor saves.
		currentScene = b.a.e.c.a();
		presetScene = new LedTextScene(c(), presetStore.getPreset(index));
		currentScene.b(presetScene);
		b.a.f.b_2.d().a(currentScene);
		// Recorded so the next selectPreset call can act on this scene first.
		previousScene = currentScene;
	}
	
	/**
	 * method for showing text scene on selected slot
	 * @param selectedSlot
	 */
	public void selectPreset(int selectedSlot) {
		// Needs previousScene to be set, which initPresets ensures through showPreset.
		previousScene.d(true);
		// Stored as savedPosition and persisted below, so the next PresetStore constructor opens
		// on this slot.
		presetStore.savedPosition = selectedSlot;
		currentScene = b.a.e.c.a();
		presetScene = new LedTextScene(c(), presetStore.getPreset(selectedSlot));
		currentScene.b(presetScene);
		// This path hands the scene on through b() rather than the a() used by showPreset.
		b.a.f.b_2.d().b(currentScene);
		previousScene = currentScene;
		// Writes all five presets and the position, not just the chosen slot.
		presetStore.savePresets();
	}
	
	/**
	 * method for setting screen brightness
	 * @param brightness
	 */
	public void setBrightness(int brightness) {
		// Mode 0 is the manual brightness mode, so the level written next is not overridden by
		// automatic adjustment.
		Settings.System.putInt(c().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
		Settings.System.putInt(c().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
		WindowManager.LayoutParams layoutParams = c().getWindow().getAttributes();
		// The window takes a 0..1 fraction of the 0..255 level: 255, as sent by EditorHandler,
		// gives 1.0.
		layoutParams.screenBrightness = (brightness / 255.0f);
		c().getWindow().setAttributes(layoutParams);
	}
	
	/**
	 * Order matters: presetStore must exist before presetIndex is read from it and before
	 * showPreset builds the first scene.
	 */
	public void initPresets() {
		initViews();
		presetStore = new PresetStore(c());
		// Starts on the slot persisted by the last selectPreset, or 0 if none was saved.
		presetIndex = presetStore.savedPosition;
		b.a.f.b_2.d().a(false);
		showPreset(presetIndex);
	}
	
	/**
	 * method for showing preset list
	 */
	protected void showPresetDialog() {
		
		// Seeded from the slot shown, so OK without a tap keeps it.
		selectedItem = presetIndex;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(c());
		builder.setTitle(a(R.string.ledtext_select_preset_title));
		
		ArrayAdapter<String> presetAdapter = new ArrayAdapter<String> (
				c(), android.R.layout.select_dialog_singlechoice);
		
		// Exactly five rows, one per stored slot, so the tapped row doubles as the slot index;
		// newlines become spaces to fit one row, so "CHANGE YOUR\nCOLORS" shows as "CHANGE YOUR
		// COLORS".
		presetAdapter.add(presetStore.getPreset(0).textString.replace("\n", " "));
		presetAdapter.add(presetStore.getPreset(1).textString.replace("\n", " "));
		presetAdapter.add(presetStore.getPreset(2).textString.replace("\n", " "));
		presetAdapter.add(presetStore.getPreset(3).textString.replace("\n", " "));
		presetAdapter.add(presetStore.getPreset(4).textString.replace("\n", " "));
		
		builder.setCancelable(true);
		// Taps only record the row through ChoiceListener; ConfirmSlotListener handles OK and
		// ResetSlotListener handles Cancel.
		builder.setSingleChoiceItems(presetAdapter, presetIndex, new ChoiceListener(this));
		builder.setPositiveButton(a(R.string.ok), new ConfirmSlotListener(this));
		builder.setNegativeButton(a(R.string.cancel), new ResetSlotListener(this));
		builder.show();
		
	}
	
}
