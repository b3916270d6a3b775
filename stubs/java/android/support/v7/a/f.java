/*
 * Stand-in for the support library's action-bar activity (obfuscated name f): the platform
 * Activity, whose own action bar serves.
 */
package android.support.v7.a;

public class f extends android.app.Activity {
}
