/*
 * Stand-in for the 2D engine's rectangle (obfuscated name f), as a node's bounding box: b_3 is its
 * size.
 */
package b.a.j;

public final class f {
	public final c b_3;

	public f(c size) { b_3 = size; }
}
