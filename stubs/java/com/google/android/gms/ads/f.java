/*
 * Stand-in for the ad service's banner view (obfuscated name f). An ad service is not rebuilt:
 * this view keeps what it was given and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View {
	public e adSize;
	public String adUnitId;
	public b_2 request;
	public boolean paused;
	public boolean destroyed;

	public f(Context context) { super(context); }

	public void setAdSize(e size) { adSize = size; }

	public void setAdUnitId(String id) { adUnitId = id; }

	/** Loads an ad for the request. */
	public void a(b_2 request) { this.request = request; paused = false; }

	/** Pauses the view. */
	public void b() { paused = true; }

	/** Destroys the view. */
	public void a() { destroyed = true; }
}
