/*
 * Holds one slot's display settings and converts them to and from a JSON object whose seven keys
 * match the field names. The constructor reads the keys in a fixed order and stops at the first
 * missing or mistyped one, printing the error and leaving that field and all later ones at null or
 * 0. toString builds the same object back, returning null if building it fails.
 */
package com.pelmetec.ledtext.editor;

import org.json.JSONException;
import org.json.JSONObject;

class Preset {
	
	public String textString;
	public int textColor;
	public int backgroundColor;
	public int textDirection;
	public int textBlink;
	public int textSize;
	public int textMargin;
	
	final PresetStore store;
	
	/**
	 * A string that is not valid JSON leaves every field unset: textString null and all ints 0.
	 */
	public Preset(PresetStore store, String jsonString) {
		
		this.store = store;
		
		try {
			
			JSONObject jsonObject = new JSONObject(jsonString);
			
			// Read order is textString, backgroundColor, textColor, textDirection, textBlink,
			// textMargin, textSize; a failure at textColor, for example, leaves it and the four
			// after it at 0.
			textString = jsonObject.getString("textString");
			backgroundColor = jsonObject.getInt("backgroundColor");
			textColor = jsonObject.getInt("textColor");
			textDirection = jsonObject.getInt("textDirection");
			textBlink = jsonObject.getInt("textBlink");
			textMargin = jsonObject.getInt("textMargin");
			textSize = jsonObject.getInt("textSize");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public String toString() {
		
		JSONObject jsonObject = new JSONObject();
		
		String result = null;
		
		try {
			
			jsonObject.put("textString", textString);
			jsonObject.put("backgroundColor", backgroundColor);
			jsonObject.put("textColor", textColor);
			jsonObject.put("textDirection", textDirection);
			jsonObject.put("textBlink", textBlink);
			jsonObject.put("textMargin", textMargin);
			jsonObject.put("textSize", textSize);
			
			// JSONObject escapes newlines inside textString, so multi-line text round-trips
			// through a single preference string.
			result = jsonObject.toString();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return result;
		
	}
	
}
