package com.h.a.z.u.free;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

import org.json.JSONObject;

/**
 * Singleton; free coins for a Facebook interstitial, enabled by "facebook_placementid".
 */
final class FacebookFreeCoin extends FreeCoinBase {
	private static final FacebookFreeCoin INSTANCE = new FacebookFreeCoin();
	private static String placementId = null;

	private FacebookFreeCoin() {
	}

	public static FacebookFreeCoin getInstance() {
		return INSTANCE;
	}

	@Override
	public void init(Activity activity, JSONObject data) {
		// A second init with the same activity is skipped, so the config is read once per
		// activity.
		if (this.activity != activity) {
			super.init(activity, data);
			placementId = config.optString("facebook_placementid", "");
			// An id must have at least two characters; an empty one leaves this disabled.
			enabled = placementId.length() > 1;
		}
	}

	@Override
	public String getName() {
		return "facebook";
	}

	/**
	 * Setting the callback also loads an ad, shown once it is loaded.
	 */
	@Override
	public void setCallback(FreeAdCallback callback) {
		super.setCallback(callback);

		// Each call loads a new ad, so every callback gets its own listener.
		InterstitialAd ad = new InterstitialAd(activity, placementId);
		ad.setAdListener(new MyFacebookListener(ad, callback, this));
		ad.loadAd();
	}
}
