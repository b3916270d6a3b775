/*
 * Describes where the ad container goes: mode 0 is overlay, 1 is detached and 2 is no display,
 * each tested by its own predicate. A new option gets bottom-centered gravity and zero margins.
 */
package app.config;

import android.view.Gravity;
import android.widget.FrameLayout;

public class AdViewOption {

	private int gravity;
	private int marginBottom;
	private int marginRight;
	private int marginTop;
	private int marginLeft;
	private int mode;

	/**
	 * Private, so createOverlay is the only way to build one.
	 */
	private AdViewOption(int mode) {
		this.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		this.mode = mode;
	}

	/**
	 * Overlay mode: the ad is positioned inside a FrameLayout over the content.
	 */
	public static AdViewOption createOverlay() {
		return new AdViewOption(0);
	}

	public AdViewOption setGravity(int gravity)
	{
		this.gravity = gravity;
		return this;
	}

	/**
	 * Builds wrap-content FrameLayout params from the margins and gravity; onCreate applies them
	 * to the ad container only in overlay mode.
	 */
	public FrameLayout.LayoutParams toLayoutParams()
	{
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
		params.gravity = gravity;
		return params;
	}

	public boolean isOverlay() {
		return this.mode == 0;
	}

	public boolean isDetached() {
		return this.mode == 1;
	}

	public boolean isNoDisplay() {
		return this.mode == 2;
	}

	@Override
	public String toString()
	{
		return "{ AdViewOption:" + mode + " isOverlay():" + isOverlay() + " isDetached():" + isDetached() + " isNoDisplay():" + isNoDisplay() + " }";
	}

}
