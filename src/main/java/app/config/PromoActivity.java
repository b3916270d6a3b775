/*
 * Base activity that builds the ad layout, fetches remote settings and acts on them. onCreate
 * records the static instance and the Env context, picks a layout from the AdViewOption and
 * inflates the subclass layout into it. It then starts a ConfigLoader, whose onConfigLoaded
 * callback starts a network ad or house ad, analytics, the promo dialog and the update flow.
 * Update data is either shown at once or saved to Preferences and shown on the next onCreate.
 * Lifecycle hooks resume, pause and destroy the ad, and static helpers reach the current activity
 * through instance and a shared ActionHandler.
 */
package app.config;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.b.a.a.aj;
import com.google.b.a.a.ap;
import com.google.b.a.a.az;

import org.json.JSONObject;

import app.core.Env;
import app.core.Preferences;

/**
 * Base activity for ad widgets. Subclasses provide the AdConfig that
 * configures the layout, the ads and the update check.
 */
public abstract class PromoActivity extends android.support.v7.a.f implements BitmapCallback, ConfigListener {

	/**
	 * Assigned in each onCreate, so the static helpers and ActionHandler act on the most recently
	 * created activity.
	 */
	static PromoActivity instance;
	/**
	 * Stays null until startAnalytics runs, so logEvent does nothing before then.
	 */
	private static az tracker;

	/**
	 * Made with the no-argument Handler constructor, so it posts to the looper of the thread that
	 * first initializes this class.
	 */
	private static Handler handler = new ActionHandler();
	/**
	 * Null until startUpdateCheck runs, and it stays null in testing mode; this is why the ad and
	 * analytics teardown check it.
	 */
	protected ConfigLoader updateTask;
	protected ImageDownloadTask imageTask;
	private com.google.android.gms.ads.f adView;
	private AdConfig options = null;
	private LinearLayout adContainer;
	private FrameLayout parent;
	private View superParent;
	boolean paused = false;

	public static void showAlert(String title, String text) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getInstance());
		dialog.setTitle(title);
		dialog.setMessage(text);
		dialog.show();
	}

	public static void logEvent(String category, String action, Long label) {
		if (getTracker() != null)
			getTracker().a(ap
				.a(getInstance().getOptions().getAnalyticsPrefix() + ".Event", category, action, label).a());
	}

	/**
	 * Goes through ActionHandler case 2, which starts a VIEW intent for the URL and shows an alert
	 * if that fails.
	 */
	public static void openUrl(String url) {
		Message msg = new Message();
		msg.obj = url;
		msg.what = 2;
		handler.sendMessage(msg);
	}

	public static PromoActivity getInstance() {
		return instance;
	}

	public static az getTracker() {
		return tracker;
	}

	private void startUpdateCheck() {
		// In testing mode no loader is created, so no remote settings, ads, analytics or update
		// data arrive for this activity.
		if (!getOptions().isTesting()) {
			updateTask = new ConfigLoader(getOptions().getPackageCode(), this);
			updateTask.execute(new Void[0]);
		}
	}

	@Override
	public void onConfigLoaded(JSONObject data) {
		// The else-if gives the network ad precedence; the house ad loads only when it is
		// disabled.
		if (updateTask.admobEnabled)
			startAd();
		else if (updateTask.houseEnabled)
			loadHouseAd();

		if (updateTask.analyticsEnabled)
			startAnalytics();
		if (updateTask.stickerEnabled)
			showPromoDialog();

		if (updateTask.newestEnabled) {// update dialog
			if (getOptions().isInstantUpdate()) {
				Env.log("INSTANCE UPDATE DIALOG POPUP");
				// Shows the dialog only for a strictly newer remote version: remote 12 against
				// installed 11 shows it, 11 against 11 does not.
				if (updateTask.newestVersionCode > getVersionCode()) {
					showUpdateDialog(updateTask.newestVersionCode, updateTask.newestVersionName, updateTask.newestUrl,
						updateTask.newestChangelog);
				}
			} else {
				// Deferred mode saves the update fields that onCreate reads back on the next
				// launch.
				Env.log("SAVE UPDATE DATA AND POPUP NEXT LAUNCH");
				Preferences.getInstance().put("newestVersionCode", updateTask.newestVersionCode);
				Preferences.getInstance().put("newestVersionName", updateTask.newestVersionName);
				Preferences.getInstance().put("newestUrl", updateTask.newestUrl);
				Preferences.getInstance().put("newestChangeLog", updateTask.newestChangelog);
				Preferences.getInstance().put("newestEnable", updateTask.newestEnabled);
			}
		}

		// The raw loaded JSON is saved on every callback, whatever the flags above say.
		Preferences.getInstance().put("APPREQ", data.toString());
	}

	private void loadHouseAd() {
		imageTask = new ImageDownloadTask(updateTask.houseImgUrl, this);
		imageTask.execute(new Void[0]);
	}

	protected void showUpdateDialog(int versionCode, String versionName, String url, String changelog) {

		// A version the user chose to skip with the checkbox is not offered again; an unset or
		// non-numeric stored value reads as 0.
		if (Preferences.getInstance().getInteger("updateSkip", 0) != versionCode) {

			View view = View.inflate(this, Layouts.checkbox, null);
			CheckBox skipCheckBox = (CheckBox) view.findViewById(Ids.checkBox);
			skipCheckBox.setText(Strings.update_skip);
			skipCheckBox.setOnCheckedChangeListener(new UpdateSkipListener(this, versionCode));

			AlertDialog.Builder updateDialog = new AlertDialog.Builder(this);
			updateDialog.setTitle(getResources().getString(Strings.update_title) + " (" + versionName + ")");
			updateDialog.setMessage(changelog);
			updateDialog.setView(view);
			updateDialog.setPositiveButton(Strings.update_yes, new UpdateConfirmListener(this, url));
			updateDialog.setNegativeButton(Strings.update_no, new DialogCancelListener(this));

			updateDialog.show();
		}
	}

	private void endAnalysis() {

		// Each guard covers a missing piece: no loader in testing mode, analytics turned off, or a
		// tracker that was never created.
		if (updateTask != null && updateTask.analyticsEnabled && getTracker() != null) {
			Env.log("STOP ANALIZE");
			getTracker().a("&sc", "end");
			getTracker().a(ap.b().a());
			aj.a(this).b(updateTask.analyticsTrackingId);
		}
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		showHouseAd(bitmap);
	}

	protected void showHouseAd(Bitmap bitmap) {

		// No-display mode skips the view because adContainer is looked up only in overlay and
		// detached modes.
		if (!getOptions().getAdOption().isNoDisplay()) {

			ImageView iv = new ImageView(this);
			// Converts a 320 by 50 dp slot to pixels; at density 2.0 that gives 640 by 100,
			// truncated by the int cast.
			int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0F, this.getResources()
				.getDisplayMetrics());
			int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0F, this.getResources()
				.getDisplayMetrics());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			iv.setLayoutParams(lp);
			iv.setImageBitmap(bitmap);
			adContainer.addView(iv);
			iv.setAdjustViewBounds(true);
			iv.setOnClickListener(new HouseAdClickListener(this));
		}
	}

	protected abstract AdConfig createOptions();

	protected abstract void showPromoDialog();

	protected AdConfig getOptions() {
		// createOptions is called until it returns an object; a null result falls back to a plain
		// AdConfig, which is then cached.
		if (options == null) {
			options = createOptions();
		}
		if (options == null) {
			options = new AdConfig();
		}
		return options;
	}

	public int getVersionCode() {

		int code = 0;

		try {
			// Returns 0 when the package lookup fails, so any positive remote version counts as
			// newer.
			code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return code;
	}

	protected void startAd() {
		// onResume also calls this before the config has loaded; then updateTask is null or has
		// the network ad disabled, and only the container is made visible.
		if (!getOptions().getAdOption().isNoDisplay()) {
			adContainer.setVisibility(View.VISIBLE);
			if (updateTask != null && updateTask.admobEnabled) {
				Env.log("START AD");
				// The ad view is built once and kept across resumes; destroyAd clears it so the
				// next start builds a new one.
				if (adView == null) {
					Env.log("ADVIEW IS NULL - create");
					adView = new com.google.android.gms.ads.f(this);
					adView.setBackgroundColor(Color.TRANSPARENT);
					// The exact string "BANNER" selects one size constant, and any other value
					// selects the other.
					if (updateTask.admobAdSize.equals("BANNER")) {
						adView.setAdSize(com.google.android.gms.ads.e.a);
						Env.log("ADSIZE BANNER");
					} else {
						adView.setAdSize(com.google.android.gms.ads.e.f);
						Env.log("ADSIZE SMART_BANNER");
					}
					adView.setAdUnitId(updateTask.admobUnitId);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
					lp.gravity = Gravity.CENTER_HORIZONTAL;
					adView.setLayoutParams(lp);
					adContainer.addView(adView);
				}
				// A new request is loaded on every call, including every resume.
				com.google.android.gms.ads.b_2 adRequest = new com.google.android.gms.ads.d_2().a();
				adView.a(adRequest);
			}
		}
	}

	public void showAdContainer() {
		adContainer.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These are set first because Preferences and the static helpers depend on them.
		instance = this;
		Env.setContext(getApplicationContext());
		// Overlay and detached modes use fixed layouts and later inflate the subclass layout into
		// their parent frame; any other mode uses the subclass layout directly.
		int layout = getOptions().getAdOption().isOverlay() ? Layouts.overlay_layout
			: getOptions().getAdOption().isDetached() ? Layouts.detached_layout : getOptions().getLayoutId();

		// The check runs before setContentView, so a missing setLayoutId fails in every mode
		// before any view exists.
		if (getOptions().isUseDefaultLayout()) {

			throw new LayoutIdMissingException();
		}

		setContentView(layout);

		if (getOptions().getAdOption().isOverlay() || getOptions().getAdOption().isDetached()) {
			// These ids must exist in both fixed layouts; adContainer stays null in any other
			// mode.
			adContainer = (LinearLayout) findViewById(Ids.adContainer);
			parent = (FrameLayout) findViewById(Ids.parent);
			superParent = findViewById(Ids.superParent);
			superParent.setBackgroundColor(getOptions().getBackgroundColor());

			if (getOptions().getAdOption().isOverlay()) {
				adContainer.setLayoutParams(getOptions().getAdOption().toLayoutParams());
			}

			getLayoutInflater().inflate(getOptions().getLayoutId(), parent, true);
		}

		// The loader starts before the saved dialog below is shown, so in deferred mode an update
		// found now appears only on a later launch.
		startUpdateCheck();

		if (!getOptions().isInstantUpdate()) {
			// show the update dialog saved from the previous launch
			int newestVersionCode = Preferences.getInstance().getInteger("newestVersionCode", 0);
			String newestVersionName = Preferences.getInstance().getString("newestVersionName", "0.0");
			String newestUrl = Preferences.getInstance().getString("newestUrl", "");
			String newestChangeLog = Preferences.getInstance().getString("newestChangeLog", "");
			boolean newestEnable = Preferences.getInstance().getBoolean("newestEnable", false);
			if (newestEnable && (newestVersionCode > getVersionCode())) {
				showUpdateDialog(newestVersionCode, newestVersionName, newestUrl, newestChangeLog);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyAd();
		endAnalysis();
	}

	@Override
	public void onPause() {
		super.onPause();
		pauseAd();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAd();
	}

	public void hideAdContainer() {
		// INVISIBLE keeps the container's space in the layout, unlike GONE.
		adContainer.setVisibility(View.INVISIBLE);
	}

	protected void startAnalytics() {
		if (updateTask.analyticsEnabled) {
			Env.log("START ANALIZE");
			// Assigns the static tracker that logEvent and endAnalysis use.
			tracker = aj.a(this).a(updateTask.analyticsTrackingId);
			getTracker().a("&cd", getOptions().getAnalyticsPrefix() + ".MainActivity");
			getTracker().a(ap.b().a());
		}
	}

	protected void pauseAd() {
		if (!getOptions().getAdOption().isNoDisplay() && updateTask != null && updateTask.admobEnabled) {
			Env.log("PAUSE AD");
			if (adView != null)
				adView.b();
		}
	}

	protected void destroyAd() {
		if (!getOptions().getAdOption().isNoDisplay() && updateTask != null && updateTask.admobEnabled) {
			Env.log("DESTROY AD");
			if (adView != null)
				adView.a();
			// Clearing the reference lets a later startAd build a new view.
			adView = null;
		}
	}
}
