/*
 * Stand-in for the analytics hit builder (obfuscated name ap).
 */
package com.google.b.a.a;

import java.util.HashMap;
import java.util.Map;

public class ap {
	private final Map<String, String> hit = new HashMap<String, String>();

	private ap(String type) { hit.put("&t", type); }

	/** An event hit. */
	public static ap a(String category, String action, String label, Long value) {
		ap builder = new ap("event");
		builder.hit.put("&ec", category);
		builder.hit.put("&ea", action);
		builder.hit.put("&el", label);
		if (value != null) builder.hit.put("&ev", value.toString());
		return builder;
	}

	/** An app view hit. */
	public static ap b() { return new ap("appview"); }

	/** The hit's parameters. */
	public Map<String, String> a() { return hit; }
}
