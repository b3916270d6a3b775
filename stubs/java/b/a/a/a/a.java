/*
 * Stand-in for the 2D engine's action (obfuscated name a). Actions are plain values that keep
 * their parts and durations; nothing animates.
 */
package b.a.a.a;

public abstract class a {
	public final float duration;
	public final a[] parts;

	protected a(float duration, a... parts) {
		this.duration = duration;
		this.parts = parts;
	}
}
