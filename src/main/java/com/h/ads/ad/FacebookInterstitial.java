/*
 * Facebook interstitial unit that keeps its placement id from the config and builds a fresh ad
 * object on every show, loading it with a listener that reports to the caller; the earlier ad
 * object is destroyed first so the latest one is the only one loading.
 */
package com.h.ads.ad;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

import org.json.JSONObject;

/**
 * Facebook interstitials, enabled by "facebook_placementid".
 */
final class FacebookInterstitial extends AdController {
	private static final FacebookInterstitial instance = new FacebookInterstitial();
	private String placementId;
	private InterstitialAd interstitialAd;

	static FacebookInterstitial getInstance() {
		return instance;
	}

	@Override
	public void init(Activity _this, JSONObject jobj) {
		if (this.activity == _this) {
			return;
		}
		super.init(_this, jobj);
		placementId = jobj.optString("facebook_placementid", "");
		enabled = placementId.length() > 1;
	}

	@Override
	public String getName() {
		return "facebook";
	}

	@Override
	public void show(IAdListener listener, IAd.AD_POS pos) {
		// Releases the previous ad before the field is replaced.
		destroy();
		interstitialAd = new InterstitialAd(activity, placementId);
		interstitialAd.setAdListener(new MyFacebookListener(interstitialAd, listener));
		interstitialAd.loadAd();
	}

	@Override
	public void destroy() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
	}
}
