/*
 * Stand-in for the 2D engine's repeat-forever action (obfuscated name c).
 */
package b.a.a.a;

public final class c extends a {
	private c(a action) { super(action.duration, action); }

	public static c a(a action) { return new c(action); }
}
