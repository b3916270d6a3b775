/*
 * Shared by the app's Robolectric tests. start points the app at a chosen config server through
 * the server.url property, clears the cached Preferences instances and seeds the brightness
 * settings before it builds the activity. serve runs a local HttpServer whose handlers record each
 * request in request. awaitConfig waits on the activity's updateTask and then its imageTask,
 * idling the main looper after each so their results reach the UI. dialog and press read and tap
 * the latest AlertDialog.
 */
package app.config;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

	private static HttpServer server;
	/** The last request the config server got. */
	public static String request;

	/** Serves config, with {base} for the server's address, and a house image on this machine. */
	public static String serve(String config) throws IOException {
		// Only one server runs at a time: a second serve stops the first at once, so a base
		// returned earlier stops answering.
		if (server != null) server.stop(0);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		// The image is 32 by 8 pixels; PromoActivityTest checks that the house ad's bitmap is 32
		// wide.
		Bitmap.createBitmap(32, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image);
		// {base} is replaced before serving, so URLs in the config such as {base}house.png point
		// back at this same server.
		reply("/android-ledtext", config.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
		reply("/house.png", image.toByteArray());
		server.start();
		return base;
	}

	private static void reply(String path, byte[] body) {
		server.createContext(path, exchange -> {
			// Both contexts write request, so it holds the path and query of the latest fetch,
			// such as /android-ledtext?lan=en. It is written on the server's thread.
			request = exchange.getRequestURI().toString();
			// The body length is known up front, so the reply is sent with a fixed length, and
			// close ends the exchange.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}

	/** Starts the app with no config server. */
	public static ActivityController<MainActivity> start() {
		return start(CLOSED_SERVER);
	}

	/** Starts the app as the launcher does, with the config server at serverUrl. */
	public static ActivityController<MainActivity> start(String serverUrl) {
		return start(MainActivity.class, serverUrl);
	}

	/** Starts the given kind of MainActivity as the launcher does, with the config server at serverUrl. */
	public static <T extends MainActivity> ActivityController<T> start(Class<T> type, String serverUrl) {
		// ServerUrl.getUrl returns this property whenever it is set, so setting it before the
		// activity is built redirects the config fetch.
		System.setProperty("server.url", serverUrl);
		try {
			// Preferences keeps one instance a package for the process; each test has new storage.
			Field instances = Preferences.class.getDeclaredField("instances");
			instances.setAccessible(true);
			((Map<?, ?>) instances.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			// If the field cannot be found or read, the test fails at once rather than run with
			// the previous test's Preferences.
			throw new AssertionError(e);
		}
		// A device has a brightness setting, which the editor saves and restores.
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
		// Mode 0 is Android's manual brightness mode, so the value 128 above is the one in force.
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
		// setup takes the activity through create, start, post-create, resume and visible, as a
		// launch from the launcher does.
		return Robolectric.buildActivity(type).setup();
	}

	/** Waits for the config and the house image to load, and delivers them. */
	public static void awaitConfig(PromoActivity activity) throws Exception {
		// get blocks until the task finishes; the idle that follows runs what the task posted to
		// the main thread.
		activity.updateTask.get();
		idle();
		// imageTask may be null, in which case only the config is waited for.
		if (activity.imageTask != null) {
			activity.imageTask.get();
			idle();
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static AlertDialog dialog() {
		// Returns null when no dialog has been shown, which
		// updateNoticeShowsOnTheNextLaunchUntilSkipped relies on after the first launch.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps a dialog button and lets its handler run. */
	public static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}
}
