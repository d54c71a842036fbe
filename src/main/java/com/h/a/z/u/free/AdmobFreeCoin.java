/*
 * Keeps one AdMob free-coin provider for the process. init runs only when a different activity is
 * given, reads "admob_unitid" from the base class's config and enables the provider when the id is
 * longer than one character. Each setCallback call then loads a new interstitial, and a
 * MyAdmobListener given the ad, the callback and this provider reports what happens.
 */
package com.h.a.z.u.free;

import android.app.Activity;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.json.JSONObject;

/**
 * Singleton; free coins for an AdMob interstitial, enabled by "admob_unitid".
 */
final class AdmobFreeCoin extends FreeCoinBase {
	private static final AdmobFreeCoin INSTANCE = new AdmobFreeCoin();
	/**
	 * Static, so the id read for one activity stays until init runs for another.
	 */
	private static String unitId = null;

	private AdmobFreeCoin() {
	}

	public static AdmobFreeCoin getInstance() {
		return INSTANCE;
	}

	@Override
	public void init(Activity activity, JSONObject data) {
		// The same activity again returns early, so repeated init calls keep the earlier config
		// and enabled state.
		if (this.activity != activity) {
			super.init(activity, data);
			unitId = config.optString("admob_unitid", "");
			enabled = unitId.length() > 1;
		}
	}

	@Override
	public String getName() {
		return "admob";
	}

	/**
	 * Setting the callback also loads an ad, shown once it is loaded.
	 */
	@Override
	public void setCallback(FreeAdCallback callback) {
		super.setCallback(callback);

		PublisherInterstitialAd ad = new PublisherInterstitialAd(activity);
		ad.setAdUnitId(unitId);
		ad.setAdListener(new MyAdmobListener(ad, callback, this));
		ad.loadAd(new PublisherAdRequest.Builder().build());
	}
}
