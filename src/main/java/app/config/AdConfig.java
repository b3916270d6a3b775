/*
 * Holds one activity's ad settings, built with chained setters that return this, and read by
 * PromoActivity through getOptions. Getters fill gaps with defaults: a null or empty package code
 * or analytics prefix yields a fixed bracketed string, and an unset background color yields 0.
 */
package app.config;

public class AdConfig {
	private String packageCode;
	private String analyticsPrefix;
	private AdViewOption adOption;
	private int layoutId;
	private boolean useDefaultLayout = true;
	private boolean testing = false;
	private boolean instantUpdate = false;
	@SuppressWarnings("unused") private boolean hideBanner = false;
	private Integer backgroundColor = null;

	/**
	 * Setting any layout id clears useDefaultLayout, and PromoActivity.onCreate throws
	 * LayoutIdMissingException while that flag is still true, so this call is required.
	 */
	public AdConfig setLayoutId(int resource) {
		useDefaultLayout = false;
		this.layoutId = resource;
		return this;
	}

	public AdConfig setAdOption(AdViewOption option) {
		this.adOption = option;
		return this;
	}

	public AdConfig setPackageCode(String packageCode) {
		this.packageCode = packageCode;
		return this;
	}

	public boolean isUseDefaultLayout() {
		return useDefaultLayout;
	}

	public AdConfig setBackgroundColor(int back) {
		this.backgroundColor = back;
		return this;
	}

	public String getPackageCode() {
		return packageCode == null || packageCode.equals("") ? "[TEST_PACKAGE_CODE]" : packageCode;
	}

	public boolean isTesting() {
		return testing;
	}

	public AdViewOption getAdOption() {
		return adOption;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public AdConfig(){}

	public String getAnalyticsPrefix() {
		return analyticsPrefix == null || analyticsPrefix.equals("") ? "[GOOGLE_ANALYTICS_PREFIX]" : analyticsPrefix;
	}

	public boolean isInstantUpdate() {
		return instantUpdate;
	}

	public int getBackgroundColor() {
		// Fills in 0 on first read, which is a fully transparent ARGB color.
		if (backgroundColor == null) backgroundColor = 0;
		return backgroundColor;
	}

}
