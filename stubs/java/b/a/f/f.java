/*
 * Stand-in for the 2D engine's sprite (obfuscated name f): a node that holds a bitmap.
 */
package b.a.f;

import android.graphics.Bitmap;

public class f extends b.a.e.d {
	public final Bitmap bitmap;

	private f(Bitmap bitmap) {
		this.bitmap = bitmap;
		b(b.a.j.c.c(bitmap.getWidth(), bitmap.getHeight()));
	}

	/** A sprite of the bitmap. */
	public static f a(Bitmap bitmap) { return new f(bitmap); }

	/** A sprite of the bitmap cached under key, caching this one when the key is new. */
	public static f a(Bitmap bitmap, String key) { return new f(i.a().take(key, bitmap)); }
}
