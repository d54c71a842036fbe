/*
 * Default base for ad units. init records the activity, options and listener, detects tablet
 * screens and clears shown. The lifecycle hooks and getView do nothing until a subclass overrides
 * them. close tears the ad down through onDestroy and then reports the closing to the stats
 * manager under adId.
 */
package com.h.ads.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import org.json.JSONObject;

abstract class BaseAd implements AdInterface {
	protected boolean isTablet = false;
	protected JSONObject options;
	protected Activity activity;
	protected IAdListener listener;
	protected boolean shown = false;
	protected AdCallback callback;
	/**
	 * Key under which close reports to AdStatsManager; it stays 0 unless a caller sets it.
	 */
	public int adId;

	@Override
	public View getView() {
		return null;
	}

	@Override
	public void init(Activity activity, JSONObject options, IAdListener listener) {
		this.isTablet = this.isTabletScreen(activity);
		this.activity = activity;
		this.options = options;
		this.listener = listener;
		this.shown = false;
	}

	public void setBannerSize(IAd.BANNER_SIZE size) {

	}

	@Override
	public void setCallback(AdCallback callback) {
		this.callback = callback;
	}

	/**
	 * Masks the size bits of screenLayout, so LARGE or XLARGE counts as a tablet and SMALL or
	 * NORMAL does not.
	 */
	protected boolean isTabletScreen(Context _context) {
		return (_context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onDestroy() {

	}

	/**
	 * Subclass teardown in onDestroy runs before the stats report.
	 */
	protected void close() {
		this.onDestroy();
		AdStatsManager.getInstance().onAdClosed(this.adId);
	}

}
