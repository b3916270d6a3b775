/*
 * Stand-in for the 2D engine's size (obfuscated name c): a = width, b = height.
 */
package b.a.j;

public final class c {
	public final float a;
	public final float b;

	private c(float width, float height) {
		a = width;
		b = height;
	}

	public static c c(float width, float height) { return new c(width, height); }
}
