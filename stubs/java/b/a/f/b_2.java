/*
 * Stand-in for the 2D engine's director (obfuscated name b_2). It is the same engine as
 * DisplayEngine: it runs one scene, lets its schedules tick while running and not paused, and
 * hands touches that begin on the display to the scene's touch-enabled layers.
 */
package b.a.f;

import android.view.MotionEvent;

import display.engine.core.DisplayEngine;

public class b_2 extends DisplayEngine {
	private static b_2 director;

	public b.a.e.c scene;
	public boolean paused;
	public boolean flag;

	/** The director. */
	public static b_2 d() {
		if (director == null) director = new b_2();
		return director;
	}

	/** Runs the first scene. */
	public void a(b.a.e.c first) { scene = first; }

	/** Replaces the running scene. */
	public void b(b.a.e.c next) {
		if (scene != null && scene != next) scene.d(true);
		scene = next;
	}

	/** Kept as a flag. */
	public void a(boolean value) { flag = value; }

	/** Pauses. */
	public void h() { paused = true; }

	/** Resumes. */
	public void k() { paused = false; }

	/** Ends: the scene is dropped. */
	public void j() {
		if (scene != null) scene.d(true);
		scene = null;
	}

	/** Whether the scene's schedules tick now. */
	public boolean runs(b.a.e.c running) {
		return running != null && running == scene && running() && !paused;
	}

	public void touch(MotionEvent event) {
		if (scene == null || paused || event.getActionMasked() != MotionEvent.ACTION_DOWN) return;
		for (b.a.e.d node : scene.children)
			if (node instanceof b.a.e.a_2 && ((b.a.e.a_2) node).touchEnabled) ((b.a.e.a_2) node).a(event);
	}
}
