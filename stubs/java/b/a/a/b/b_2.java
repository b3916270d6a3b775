/*
 * Stand-in for the 2D engine's timed fade out (obfuscated name b_2).
 */
package b.a.a.b;

import b.a.a.a.a;

public final class b_2 extends a {
	private b_2(float duration) { super(duration); }

	public static b_2 d(float duration) { return new b_2(duration); }
}
