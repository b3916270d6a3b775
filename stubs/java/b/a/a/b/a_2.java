/*
 * Stand-in for the 2D engine's timed fade in (obfuscated name a_2).
 */
package b.a.a.b;

import b.a.a.a.a;

public final class a_2 extends a {
	private a_2(float duration) { super(duration); }

	public static a_2 d(float duration) { return new a_2(duration); }
}
