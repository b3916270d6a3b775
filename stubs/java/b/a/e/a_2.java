/*
 * Stand-in for the 2D engine's colour layer (obfuscated name a_2): a node that may take touches.
 */
package b.a.e;

import android.view.MotionEvent;

public class a_2 extends d {
	public final b.a.j.i color;
	public boolean touchEnabled;

	public a_2(b.a.j.i color) { this.color = color; }

	/** Lets the layer take touches. */
	public void a(boolean enabled) { touchEnabled = enabled; }

	/** A touch that began on the display; true when the layer used it. */
	public boolean a(MotionEvent event) { return false; }
}
