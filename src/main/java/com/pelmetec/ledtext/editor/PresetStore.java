/*
 * Keeps five presets and the last chosen slot in an app-private SharedPreferences file. The
 * constructor reads keys preset0 to preset4, using built-in JSON defaults for any slot never
 * saved, and reads savedPosition, defaulting to 0. savePresets writes all five presets and the
 * position back in one commit. getPreset indexes the array directly, so an index outside 0..4
 * throws ArrayIndexOutOfBoundsException.
 */
package com.pelmetec.ledtext.editor;

import android.content.Context;
import android.content.SharedPreferences;

public class PresetStore {
	
	SharedPreferences preferences;
	
	SharedPreferences.Editor editor;
	/**
	 * Fixed at five slots, matching the five rows EditorBase builds in its preset list.
	 */
	Preset[] presets = new Preset[5];
	
	/**
	 * Slot shown at start; EditorBase reads it in initPresets and selectPreset changes it before
	 * saving.
	 */
	int savedPosition;
	
	public PresetStore(Context context) {
		
		preferences = context.getSharedPreferences("com.pelmetec.ledtext", Context.MODE_PRIVATE);
		
		// Each default is used only while its key is absent; once savePresets has run, the stored
		// JSON replaces it.
		presets[0] = new Preset(this, preferences.getString("preset0", "{\"textString\":\"I Love You ♥\", \"textColor\":6, \"backgroundColor\":0, \"textDirection\":0, \"textBlink\":1, \"textSize\":20, \"textMargin\":0}"));
		presets[1] = new Preset(this, preferences.getString("preset1", "{\"textString\":\"3LINES\nARE\nSUPPORTED\", \"textColor\":1, \"backgroundColor\":1, \"textDirection\":1, \"textBlink\":1, \"textSize\":20, \"textMargin\":1}"));
		presets[2] = new Preset(this, preferences.getString("preset2", "{\"textString\":\"CHANGE YOUR\nCOLORS\", \"textColor\":2, \"backgroundColor\":2, \"textDirection\":2, \"textBlink\":2, \"textSize\":20, \"textMargin\":2}"));
		presets[3] = new Preset(this, preferences.getString("preset3", "{\"textString\":\"UNICODE\nSUPPORTED\n亞あAa가\", \"textColor\":3, \"backgroundColor\":3, \"textDirection\":3, \"textBlink\":3, \"textSize\":20, \"textMargin\":3}"));
		presets[4] = new Preset(this, preferences.getString("preset4", "{\"textString\":\"☆☆☆☆☆☆☆\nTEXT MARGIN\n☆☆☆☆☆☆☆\", \"textColor\":4, \"backgroundColor\":4, \"textDirection\":4, \"textBlink\":4, \"textSize\":18, \"textMargin\":10}"));
		
		savedPosition = preferences.getInt("savedPosition", 0);
		
	}
	
	public Preset getPreset(int index) {
		return presets[index];
	}
	
	public void savePresets() {
		
		// A fresh editor per save, so no pending edits from an earlier call carry over.
		editor = preferences.edit();
		editor.putString("preset0", presets[0].toString());
		editor.putString("preset1", presets[1].toString());
		editor.putString("preset2", presets[2].toString());
		editor.putString("preset3", presets[3].toString());
		editor.putString("preset4", presets[4].toString());
		editor.putInt("savedPosition", savedPosition);
		// commit writes synchronously before returning; its boolean result is not checked here.
		editor.commit();
		
	}
	
}
