/*
 * Wraps the SharedPreferences file named after the app package, storing every value as Base64 of
 * its toString and decoding it on read. One instance per package name is cached in a static table,
 * so Env.setContext must run before the first getInstance.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Hashtable;

public class Preferences {

	private static Hashtable instances = new Hashtable();

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private String packageName = Env.getContext().getPackageName();

	private Preferences() {
		initPrefs();
	}

	public static Preferences getInstance() {
		if(instances.get(Env.getContext().getPackageName()) == null) instances.put(Env.getContext().getPackageName(), new Preferences());
		return (Preferences) instances.get(Env.getContext().getPackageName());
	}
	
	private static String encode(String data)
	{
		return Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
	}	
	
	private static String decode(String data)
	{
		return new String(Base64.decode(data, Base64.DEFAULT));
	}

	private void initPrefs() {
		Env.log("Preference initializing " + packageName);
		prefs = Env.getContext().getSharedPreferences(packageName, android.content.Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public Boolean getBoolean(String key, Boolean defaultValue) {
		String result = getString(key, defaultValue.toString());
		try{
          // parseBoolean never throws: "true" in any letter case gives true, and anything else
          // gives false.
          return Boolean.parseBoolean(result);
        } catch (NumberFormatException nfe) {
          return defaultValue;
        }
	}

	/**
	 * Example: put("newestVersionCode", 42) stores Base64 of "42", which reads back as 42; text
	 * such as "0.0" fails to parse and returns defaultValue.
	 */
	public Integer getInteger(String key, Integer defaultValue) {
		String result = getString(key, defaultValue.toString());
		try{
          return Integer.parseInt(result);
        } catch (NumberFormatException nfe) {
          return defaultValue;
        }
	}

	public String getString(String key, String defaultValue) {
		// A missing key returns the encoded default, which decodes back to defaultValue unchanged.
		String result = decode(prefs.getString(key, encode(defaultValue)));
		Env.log("get pref " + key + " > " + result);
		return result;
	}

	public void put(String key, Object value) {
		Env.log("put pref " + key + " > " + value);
		editor.putString(key, encode(value.toString()));
		// commit writes synchronously before it returns.
		editor.commit();
	}

}
