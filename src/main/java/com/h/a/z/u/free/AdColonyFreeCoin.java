/*
 * Adapts the AdColony video SDK to the free-coin provider contract as one shared instance. init
 * configures the SDK once per activity from the adcolony_appid and adcolony_zone config keys and
 * registers this object for availability changes. setCallback immediately builds and plays a video
 * in the configured zone, and MyListener relays its start and no-fill events to the callback.
 * claimReward pays through the base class and then resumes AdColony, and pause pauses it.
 */
package com.h.a.z.u.free;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyVideoAd;

import org.json.JSONObject;

final class AdColonyFreeCoin extends FreeCoinBase implements AdColonyAdAvailabilityListener {
	private static final AdColonyFreeCoin INSTANCE = new AdColonyFreeCoin();
	/**
	 * appId and zone are static but written only by init, so they hold the values read for the
	 * latest configured activity.
	 */
	private static String appId = null;
	private static String zone = null;
	private AdColonyVideoAd videoAd;

	private AdColonyFreeCoin() {
	}

	public static AdColonyFreeCoin getInstance() {
		return INSTANCE;
	}

	/**
	 * Falls back to "1.0" when the package manager cannot find this package.
	 */
	private static String getAppVersion(Context c) {
		String version = "1.0";
		try {
			version = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	@Override
	public void init(Activity activity, JSONObject data) {
		// Re-initializing with the same activity does nothing at all, not even the base class's
		// coin reset. The base init clears enabled first, so enabled becomes true again only after
		// a successful configure.
		if (this.activity != activity) {
			super.init(activity, data);

			try {
				appId = config.optString("adcolony_appid", "");
				zone = config.optString("adcolony_zone", "");
				// Both ids must be at least two characters long; a missing key yields the empty
				// default and leaves the provider disabled.
				if (appId.length() > 1 && zone.length() > 1) {
					AdColony.configure(
							activity,
							"version:" + getAppVersion(activity) + ",store:google",
							appId,
							zone);

					AdColony.addAdAvailabilityListener(this);
					AdColony.forceMobileCache();
					enabled = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				enabled = false;
			}
		}
	}

	@Override
	public void claimReward(IFreeResultListener resultListener) {
		super.claimReward(resultListener);

		AdColony.resume(activity);
	}

	@Override
	public void setCallback(FreeAdCallback callback) {
		super.setCallback(callback);

		// Setting the callback is what starts playback, so each request replaces any video still
		// pending.
		showVideo(callback, this);
	}

	@Override
	public void pause() {
		super.pause();
		AdColony.pause();
	}

	private void showVideo(FreeAdCallback callback, FreeCoinProvider provider) {
		// The previous ad is cancelled before it is replaced, so only the newest video keeps a
		// live listener.
		if (this.videoAd != null) {
			this.videoAd.canceled();
		}

		this.videoAd = new AdColonyVideoAd(zone).withListener(new MyListener(callback, provider));
		this.videoAd.show();
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zoneName) {
		// Losing availability cancels and drops the pending video; regaining it does nothing until
		// the next setCallback.
		if (!available) {
			if (this.videoAd != null) {
				this.videoAd.canceled();
			}

			this.videoAd = null;
		}
	}
}
