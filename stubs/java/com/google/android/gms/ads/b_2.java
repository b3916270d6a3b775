/*
 * Stand-in for the ad service's ad request (obfuscated name b_2): a plain value.
 */
package com.google.android.gms.ads;

public final class b_2 {
	b_2() { }
}
