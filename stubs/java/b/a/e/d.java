/*
 * Stand-in for the 2D engine's node (obfuscated name d), the base of scenes, layers and sprites.
 * The engine is a renderer and is not rebuilt: nothing is drawn. A node keeps its children,
 * position, visibility, scale, opacity, size and action, and runs its scheduled methods on the
 * main thread while the director runs its scene.
 */
package b.a.e;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d {
	public final List<d> children = new ArrayList<d>();
	public d parent;
	public float x, y;
	public float scale = 1.0f;
	public int opacity = 255;
	public boolean visible = true;
	public b.a.j.c contentSize = b.a.j.c.c(0.0f, 0.0f);
	public b.a.a.a.a action;

	private final Map<String, Runnable> schedules = new HashMap<String, Runnable>();
	private Handler handler;

	/** Adds a child. */
	public void b(d child) {
		children.add(child);
		child.parent = this;
	}

	/** Sets the position. */
	public void c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Shows or hides the node. */
	public void c(boolean visible) { this.visible = visible; }

	/** Sets the scale. */
	public void a(float scale) { this.scale = scale; }

	/** Sets the opacity, 0 to 255. */
	public void b(int opacity) { this.opacity = opacity; }

	/** Sets the content size. */
	public void b(b.a.j.c size) { contentSize = size; }

	/** Runs an action on the node. */
	public void a(b.a.a.a.a action) { this.action = action; }

	/** The bounding box: the content size times the scale. */
	public b.a.j.f h() { return new b.a.j.f(b.a.j.c.c(contentSize.a * scale, contentSize.b * scale)); }

	/**
	 * Schedules the public method name(float dt), called every interval seconds while the director
	 * runs this node's scene.
	 */
	public void a(String name, final float interval) {
		final Method method;
		try {
			method = getClass().getMethod(name, float.class);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("no method " + name + "(float) to schedule", e);
		}
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		final long delay = (long) (interval * 1000);
		Runnable tick = new Runnable() {
			@Override public void run() {
				if (b.a.f.b_2.d().runs(scene())) {
					try {
						method.invoke(d.this, interval);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					} catch (InvocationTargetException e) {
						throw new IllegalStateException(e.getCause());
					}
				}
				handler.postDelayed(this, delay);
			}
		};
		schedules.put(name, tick);
		handler.postDelayed(tick, delay);
	}

	/** Stops the node; with cleanup, its schedules and its children's end. */
	public void d(boolean cleanup) {
		if (!cleanup) return;
		for (Runnable tick : schedules.values()) handler.removeCallbacks(tick);
		schedules.clear();
		for (d child : children) child.d(true);
	}

	/** The scene this node belongs to, or null. */
	c scene() {
		d node = this;
		while (node.parent != null) node = node.parent;
		return node instanceof c ? (c) node : null;
	}
}
