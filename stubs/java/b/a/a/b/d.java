/*
 * Stand-in for the 2D engine's sequence action (obfuscated name d): its parts one after another.
 */
package b.a.a.b;

import b.a.a.a.a;

public final class d extends a {
	private d(float duration, a[] actions) { super(duration, actions); }

	public static d a(a... actions) {
		float duration = 0;
		for (a action : actions) duration += action.duration;
		return new d(duration, actions);
	}
}
