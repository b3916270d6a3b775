/*
 * Stand-in for the analytics service (obfuscated name aj). Analytics is not rebuilt: this keeps
 * the trackers in memory and sends nothing.
 */
package com.google.b.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class aj {
	private static aj instance;

	public final Map<String, az> trackers = new HashMap<String, az>();

	/** The analytics instance. */
	public static aj a(Context context) {
		if (instance == null) instance = new aj();
		return instance;
	}

	/** The tracker for a tracking id. */
	public az a(String trackingId) {
		az tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new az(trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	/** Closes the tracker for a tracking id. */
	public void b(String trackingId) {
		az tracker = trackers.remove(trackingId);
		if (tracker != null) tracker.closed = true;
	}
}
