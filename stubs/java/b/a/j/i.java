/*
 * Stand-in for the 2D engine's colour (obfuscated name i): a plain value.
 */
package b.a.j;

public final class i {
	public final int red, green, blue, alpha;

	private i(int red, int green, int blue, int alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public static i a(int red, int green, int blue, int alpha) { return new i(red, green, blue, alpha); }
}
