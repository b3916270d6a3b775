/*
 * Stand-in for the display engine: the director b.a.f.b_2 under its readable name. It keeps the
 * view and settings it is given.
 */
package display.engine.core;

import display.engine.view.DisplayView;

public class DisplayEngine {
	public DisplayView view;
	public int mode;
	public float timeStep;
	public float virtualWidth, virtualHeight;
	private boolean running;

	public static DisplayEngine getInstance() { return b.a.f.b_2.d(); }

	public void setView(DisplayView view) { this.view = view; }

	public void setMode(int mode) { this.mode = mode; }

	public void setTimeStep(float timeStep) { this.timeStep = timeStep; }

	public void setVirtualSize(float width, float height) {
		virtualWidth = width;
		virtualHeight = height;
	}

	public void setRunning(boolean running) { this.running = running; }

	public boolean running() { return running; }
}
