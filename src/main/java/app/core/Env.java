/*
 * Keeps the application context for the whole process and a logger gated by loggingEnabled, which
 * starts false; getContext throws until setContext runs.
 */
package app.core;

import android.content.Context;
import android.util.Log;

public class Env {
	private final static String TAG = "Env.log";
	private static Context context;
	private static boolean loggingEnabled = false;

	static {
		log(TAG, "========Start new Log======");
	}

	public static Context getContext() {
		if (context == null)
			throw new ContextNotAssignedException();
		return context;
	}

	public static void setContext(Context context) {
		// Keeps only the application context, so an activity passed in is not held.
		Env.context = context.getApplicationContext();
	}

	public final static void log(Object msg) {
		if (loggingEnabled) {
			if (msg == null) { Log.i(TAG, "null"); }
			else
				Log.i(TAG, msg.toString());
		}
	}

	public final static void log(Object... msgs) {
		if (loggingEnabled)
			for (Object msg : msgs) {
				log(msg);
			}
	}

}
