/*
 * Stand-in for the ad service's banner sizes (obfuscated name e): a = banner, f = smart banner.
 */
package com.google.android.gms.ads;

public final class e {
	public static final e a = new e("BANNER");
	public static final e f = new e("SMART_BANNER");

	public final String name;

	private e(String name) { this.name = name; }
}
