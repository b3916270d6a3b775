/*
 * Stand-in for an analytics tracker (obfuscated name az): keeps its fields and the hits sent.
 */
package com.google.b.a.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class az {
	public final String trackingId;
	public final Map<String, String> fields = new HashMap<String, String>();
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	public boolean closed;

	az(String trackingId) { this.trackingId = trackingId; }

	/** Sets a field sent with every later hit. */
	public void a(String key, String value) { fields.put(key, value); }

	/** Sends a hit. */
	public void a(Map<String, String> hit) {
		Map<String, String> sent = new HashMap<String, String>(fields);
		sent.putAll(hit);
		hits.add(sent);
	}
}
