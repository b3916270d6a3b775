package app.config;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.Preferences;

import com.pelmetec.ledtext.MainActivity;

/** Starts MainActivity as the launcher does and plays the user's taps. */
public final class Driver {
	/** A port on this machine where nothing listens. */
	public static final String CLOSED_SERVER = "http://127.0.0.1:9/";

	/** Starts the app; the config server is the one a test set, else none. */
	public static ActivityController<MainActivity> start() {
		if (System.getProperty("server.url") == null) System.setProperty("server.url", CLOSED_SERVER);
		try {
			// Preferences keeps one instance a package for the process; each test has new storage.
			Field instances = Preferences.class.getDeclaredField("instances");
			instances.setAccessible(true);
			((Map<?, ?>) instances.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// A device has a brightness setting, which the editor saves and restores.
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Waits for the config and the house image to load, and delivers them. */
	public static void awaitConfig(PromoActivity activity) throws Exception {
		activity.updateTask.get();
		idle();
		if (activity.imageTask != null) {
			activity.imageTask.get();
			idle();
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps a dialog button and lets its handler run. */
	public static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}
}
