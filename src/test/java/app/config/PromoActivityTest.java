/*
 * Tests PromoActivity through MainActivity and three small subclasses, with Driver serving configs
 * built from FULL. config turns chosen features on in a copy of FULL, and launch starts the app
 * and waits for the config and image. The helpers read the URL an activity opened, tap views
 * through the window and fetch the first ad in the container. The tests cover config caching and
 * fallback, banner and house ads, analytics, the promo and update dialogs, option defaults, and
 * Env and Preferences edge cases.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.b.a.a.aj;
import com.google.b.a.a.az;
import com.pelmetec.ledtext.MainActivity;
import com.pelmetec.ledtext.R;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.ContextNotAssignedException;
import app.core.Env;
import app.core.Preferences;

@RunWith(RobolectricTestRunner.class)
public class PromoActivityTest {
	/**
	 * Every feature starts disabled. JSONObject accepts the single quotes, and Driver.serve
	 * replaces {base} with the server's address.
	 */
	static final String FULL = "{'adMob':{'enabled':false,'adUnitId':'unit-1','adSize':'BANNER'},"
		+ "'house':{'enabled':false,'name':'House','url':'{base}home','img':'{base}house.png','meta':{}},"
		+ "'analytics':{'enabled':false,'trackingId':'track-1'},"
		+ "'sticker':{'enabled':false,'name':'Sticker','url':'{base}sticker','img':'{base}s.png','action':'Get it',"
		+ "'description':'New stickers','meta':{}},"
		+ "'newest':{'enabled':false,'versionCode':2,'versionName':'1.1','url':'{base}update','changelog':'Fixes',"
		+ "'meta':{}},'extras':{}}";

	/** The full config with the named features enabled. */
	static String config(String... enabled) throws Exception {
		JSONObject config = new JSONObject(FULL);
		// getJSONObject throws if a name is not a key of FULL, so a misspelt feature fails the
		// test rather than being ignored.
		for (String feature : enabled) config.getJSONObject(feature).put("enabled", true);
		return config.toString();
	}

	static ActivityController<MainActivity> launch(String serverUrl) throws Exception {
		ActivityController<MainActivity> controller = Driver.start(serverUrl);
		Driver.awaitConfig(controller.get());
		return controller;
	}

	static String opened(MainActivity activity) {
		// getNextStartedActivity consumes the intent it returns, so each call sees the next one;
		// when nothing was started, getAction on null throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/** A finger tap at the view's centre, sent through the window as the screen sends it. */
	static void tap(MainActivity activity, View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The centre is in window coordinates: a 40 by 40 view at (100, 200) gives (120, 220).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View window = activity.getWindow().getDecorView();
		// A DOWN and an UP at the same time and place make a tap. Sending it through the decor
		// view lets whatever lies on top at that point, an overlaid ad included, receive it first.
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		Driver.idle();
	}

	static View ad(MainActivity activity) {
		// Returns null when the container is empty, which is what the tests with ads disabled
		// expect.
		return ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildAt(0);
	}

	@Test
	public void configIsFetchedStoredEncodedAndUsedWhenTheServerFails() throws Exception {
		// With nothing listening, the first launch gets no config and stores nothing under APPREQ.
		MainActivity activity = launch(Driver.CLOSED_SERVER).get();
		assertFalse(activity.updateTask.stickerEnabled);
		assertEquals("", Preferences.getInstance().getString("APPREQ", ""));

		String base = Driver.serve(config("sticker"));
		activity = launch(base).get();
		assertEquals("/android-ledtext?lan=en", Driver.request);
		assertEquals("Sticker", shadowOf(Driver.dialog()).getTitle());
		// The raw shared preference lacks the name while Preferences returns it, so the config is
		// stored in an encoded form.
		String stored = activity.getSharedPreferences("com.pelmetec.ledtext", 0).getString("APPREQ", "");
		assertFalse(stored.contains("Sticker"));
		assertEquals("Sticker", new JSONObject(Preferences.getInstance().getString("APPREQ", ""))
			.getJSONObject("sticker").getString("name"));

		Driver.dialog().dismiss();
		// The server is unreachable now, yet the stored config still turns the sticker on and its
		// dialog shows again.
		activity = launch(Driver.CLOSED_SERVER).get();
		assertTrue(activity.updateTask.stickerEnabled);
		assertTrue(Driver.dialog().isShowing());
	}

	@Test
	public void aConfigMissingAKeyLeavesEveryFeatureOff() throws Exception {
		JSONObject config = new JSONObject(config("adMob", "house", "analytics", "sticker", "newest"));
		// Removing one key rejects the whole config: admobUnitId was already read as unit-1, but
		// every feature stays off, the sticker name stays empty and no ad is added.
		config.getJSONObject("analytics").remove("trackingId");
		MainActivity activity = launch(Driver.serve(config.toString())).get();
		assertEquals("unit-1", activity.updateTask.admobUnitId);
		assertEquals("", activity.updateTask.stickerName);
		assertFalse(activity.updateTask.admobEnabled || activity.updateTask.houseEnabled
			|| activity.updateTask.analyticsEnabled || activity.updateTask.stickerEnabled || activity.updateTask.newestEnabled);
		assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount());
	}

	@Test
	public void bannerIsAddedLoadedPausedAndDestroyed() throws Exception {
		ActivityController<MainActivity> controller = launch(Driver.serve(config("adMob")));
		// The ad is cast to com.google.android.gms.ads.f and its fields are checked after each
		// lifecycle step: request set and not paused on launch, paused after pause, destroyed
		// after destroy.
		com.google.android.gms.ads.f banner = (com.google.android.gms.ads.f) ad(controller.get());
		assertEquals("unit-1", banner.adUnitId);
		assertSame(com.google.android.gms.ads.e.a, banner.adSize);
		assertTrue(banner.request != null && !banner.paused);
		controller.pause();
		assertTrue(banner.paused);
		controller.stop().destroy();
		assertTrue(banner.destroyed);

		// Only the adSize string changes, so the second banner shows that the config's value
		// selects a different e constant.
		String smart = config("adMob").replace("BANNER", "SMART_BANNER");
		banner = (com.google.android.gms.ads.f) ad(launch(Driver.serve(smart)).get());
		assertSame(com.google.android.gms.ads.e.f, banner.adSize);
	}

	@Test
	public void houseAdIsShownAndItsClickLogsAndOpensTheUrl() throws Exception {
		String base = Driver.serve(config("house", "analytics"));
		MainActivity activity = launch(base).get();
		ImageView house = (ImageView) ad(activity);
		assertEquals(32, ((BitmapDrawable) house.getDrawable()).getBitmap().getWidth());
		// A finger on an icon reaches the icon, not the ad laid over the display.
		tap(activity, activity.findViewById(R.id.iv_write));
		assertEquals("Enter up to three lines", shadowOf(Driver.dialog()).getTitle());
		// The tap opened the write dialog and no URL, so the ad over the display did not take it.
		assertNull(shadowOf(activity).getNextStartedActivity());
		house.performClick();
		Driver.idle();
		assertEquals(base + "home", opened(activity));
		// The trackers entry under track-1 keeps hits as maps. The last hit's &el must be click->
		// plus the house URL.
		az tracker = aj.a(activity).trackers.get("track-1");
		assertEquals("click->" + base + "home", tracker.hits.get(tracker.hits.size() - 1).get("&el"));
	}

	@Test
	public void analyticsTracksTheScreenEventsAndTheEnd() throws Exception {
		ActivityController<MainActivity> controller = launch(Driver.serve(config("analytics")));
		az tracker = aj.a(controller.get()).trackers.get("track-1");
		// The screen name carries the [GOOGLE_ANALYTICS_PREFIX]. prefix. The hits come in order:
		// appview at 0, the event logged below at 1, and end at 2 once the activity is destroyed.
		assertEquals("[GOOGLE_ANALYTICS_PREFIX].MainActivity", tracker.fields.get("&cd"));
		assertEquals("appview", tracker.hits.get(0).get("&t"));
		// The Long value 3 arrives as the string "3" under &ev.
		PromoActivity.logEvent("slot", "load", 3L);
		Map<String, String> event = tracker.hits.get(1);
		assertEquals("event", event.get("&t"));
		assertEquals("slot", event.get("&ea"));
		assertEquals("3", event.get("&ev"));
		controller.pause().stop().destroy();
		assertEquals("end", tracker.hits.get(2).get("&sc"));
		assertTrue(tracker.closed);
	}

	@Test
	public void promoDialogShowsTheStickerAndItsButtonOpensTheUrl() throws Exception {
		String base = Driver.serve(config("sticker"));
		MainActivity activity = launch(base).get();
		AlertDialog dialog = Driver.dialog();
		assertEquals("New stickers", shadowOf(dialog).getMessage());
		// The button text is the config's action, and pressing it runs a PromoClickListener with
		// the sticker URL.
		assertEquals("Get it", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		Driver.press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(base + "sticker", opened(activity));
	}

	@Test
	public void updateNoticeShowsOnTheNextLaunchUntilSkipped() throws Exception {
		String base = Driver.serve(config("newest"));
		// The first launch that learns of the newer version shows no dialog; only the next launch
		// does.
		launch(base);
		assertEquals(null, Driver.dialog());
		MainActivity activity = launch(base).get();
		AlertDialog dialog = Driver.dialog();
		assertEquals("Update available (1.1)", shadowOf(dialog).getTitle());
		assertEquals("Fixes", shadowOf(dialog).getMessage());
		CheckBox skip = dialog.findViewById(Ids.checkBox);
		assertEquals("Don't show this version again", skip.getText().toString());
		skip.performClick();
		// With skip checked and the button pressed, the third launch shows no new dialog, so the
		// latest dialog is still this one.
		Driver.press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(base + "update", opened(activity));
		launch(base);
		assertSame(dialog, Driver.dialog());
	}

	@Test
	public void uncheckingSkipShowsTheUpdateAgain() throws Exception {
		String base = Driver.serve(config("newest"));
		launch(base);
		launch(base);
		CheckBox skip = Driver.dialog().findViewById(Ids.checkBox);
		// Two clicks leave the box unchecked, so the next launch builds a new dialog.
		skip.performClick();
		skip.performClick();
		AlertDialog first = Driver.dialog();
		launch(base);
		assertNotEquals(first, Driver.dialog());
	}

	@Test
	public void controlsShowAndHideTheAdContainerAndActionBar() {
		MainActivity activity = Driver.start().get();
		activity.hideControls();
		Driver.idle();
		// Hiding makes the container INVISIBLE rather than GONE, so it keeps its place in the
		// layout.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.adContainer).getVisibility());
		assertFalse(activity.getActionBar().isShowing());
		activity.showControls();
		Driver.idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adContainer).getVisibility());
		assertTrue(activity.getActionBar().isShowing());
	}

	/**
	 * Its options have no layout ID, which makes onCreate throw LayoutIdMissingException.
	 */
	public static class NoLayoutActivity extends PromoActivity {
		@Override protected AdConfig createOptions() {
			return new AdConfig().setAdOption(AdViewOption.createOverlay()).setPackageCode("ledtext");
		}

		@Override protected void showPromoDialog() { }
	}

	/** Options with no package code and a white background. */
	public static class WhiteActivity extends MainActivity {
		@Override protected AdConfig createOptions() {
			return new AdConfig().setLayoutId(R.layout.activity_main).setAdOption(AdViewOption.createOverlay())
				.setBackgroundColor(Color.WHITE);
		}
	}

	/** Options in testing mode, which load no config. */
	public static class TestingActivity extends MainActivity {
		@Override protected AdConfig createOptions() {
			return new AdConfig() {
				@Override public boolean isTesting() { return true; }
			}.setLayoutId(R.layout.activity_main).setAdOption(AdViewOption.createOverlay());
		}
	}

	@Test
	public void optionsLeftOutKeepTheirDefaultsAndTestingModeRuns() {
		WhiteActivity white = Driver.start(WhiteActivity.class, Driver.CLOSED_SERVER).get();
		// With no package code, appPath keeps its default, and the background colour lands on the
		// superParent view.
		assertEquals("[TEST_PACKAGE_CODE]", white.updateTask.appPath);
		assertEquals(Color.WHITE, ((ColorDrawable) white.findViewById(Ids.superParent).getBackground()).getColor());
		ActivityController<TestingActivity> testing = Driver.start(TestingActivity.class, Driver.CLOSED_SERVER);
		// Testing mode creates no updateTask, and the lifecycle, with its pause, resume, pause
		// sequence, must still run without one.
		assertNull(testing.get().updateTask);
		testing.pause().resume().pause().stop().destroy();
	}

	@Test(expected = LayoutIdMissingException.class)
	public void anAdConfigWithNoLayoutStopsOnCreate() {
		Robolectric.buildActivity(NoLayoutActivity.class).create();
	}

	@Test
	public void envAndPreferencesChecks() throws Exception {
		// Clearing Env's static context by reflection makes getContext throw
		// ContextNotAssignedException; if it returns instead, the AssertionError fails the test.
		Field context = Env.class.getDeclaredField("context");
		context.setAccessible(true);
		context.set(null, null);
		try {
			Env.getContext();
			throw new AssertionError("no ContextNotAssignedException");
		} catch (ContextNotAssignedException expected) {
		}
		// Driver.start runs only after that check, so the Preferences calls below have a running
		// app.
		MainActivity activity = Driver.start().get();
		Preferences.getInstance().put("count", 5);
		Preferences.getInstance().put("name", "x");
		assertEquals(5, (int) Preferences.getInstance().getInteger("count", 0));
		// The raw preference is not the plain text 5, so integers are stored encoded as well.
		assertNotEquals("5", activity.getSharedPreferences("com.pelmetec.ledtext", 0).getString("count", ""));
		assertEquals(7, (int) Preferences.getInstance().getInteger("missing", 7));
		// The key name holds "x", and getInteger returns the default 3 rather than throwing.
		assertEquals(3, (int) Preferences.getInstance().getInteger("name", 3));
		assertEquals("x", Preferences.getInstance().getString("name", ""));
		assertEquals(true, Preferences.getInstance().getBoolean("missing", true));
	}
}
