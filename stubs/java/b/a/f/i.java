/*
 * Stand-in for the 2D engine's texture cache (obfuscated name i): bitmaps under keys.
 */
package b.a.f;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class i {
	private static i cache;

	private final Map<String, Bitmap> textures = new HashMap<String, Bitmap>();

	/** The cache. */
	public static i a() {
		if (cache == null) cache = new i();
		return cache;
	}

	/** Removes the bitmap under key. */
	public void b(String key) { textures.remove(key); }

	Bitmap take(String key, Bitmap bitmap) {
		if (!textures.containsKey(key)) textures.put(key, bitmap);
		return textures.get(key);
	}
}
