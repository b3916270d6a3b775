/*
 * Runs the app once in Robolectric and reports what it shows. It starts MainActivity against
 * server.url, or against a closed port when that is unset, and waits for the config. It then
 * prints the shown slot's text with newlines as spaces, whether the controls are shown, how many
 * ads the container holds and the title of any showing dialog. Last, it draws the decor view into
 * a bitmap and saves it as target/screenshot.png.
 */
package com.pelmetec.ledtext.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.pelmetec.ledtext.MainActivity;
import com.pelmetec.ledtext.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.Driver;

/**
 * Not a test: the README's start command runs the app in Robolectric, the device here, prints
 * what it shows and writes a screenshot of its window to target/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void run() throws Exception {
		// When server.url is unset, Driver.CLOSED_SERVER makes the config fetch fail.
		MainActivity activity = Driver.start(System.getProperty("server.url", Driver.CLOSED_SERVER)).get();
		Driver.awaitConfig(activity);
		EditorFragment editor = EditorFragment.instance;
		System.out.println("slot " + editor.presetIndex + " shown: "
			+ editor.presetStore.getPreset(editor.presetIndex).textString.replace("\n", " "));
		System.out.println("controls " + (editor.buttonsVisible ? "shown" : "hidden") + ", ads in the container: "
			+ ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount());
		AlertDialog dialog = Driver.dialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog: " + shadowOf(dialog).getTitle());
		View window = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		// The path is relative to the working directory, and FileOutputStream throws if target/
		// does not exist.
		File file = new File("target/screenshot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file.getAbsolutePath());
	}
}
