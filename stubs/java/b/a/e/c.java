/*
 * Stand-in for the 2D engine's scene (obfuscated name c): the root node that the director runs.
 */
package b.a.e;

public class c extends d {
	/** A new scene. */
	public static c a() { return new c(); }
}
