/*
 * Keeps one AdMob interstitial controller. init is skipped for the activity it already holds;
 * otherwise it stores the activity and enables the controller when "admob_unitid" in the given
 * JSON is longer than one character. show loads a fresh interstitial on each call and hands it to
 * MyAdmobListener along with the caller's listener.
 */
package com.h.ads.ad;

import android.app.Activity;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.json.JSONObject;

/**
 * AdMob interstitials, enabled by "admob_unitid".
 */
final class AdmobInterstitial extends AdController {
	private static final AdmobInterstitial instance = new AdmobInterstitial();
	private String unitId;

	static AdmobInterstitial getInstance() {
		return instance;
	}

	@Override
	public void init(Activity _this, JSONObject jobj) {
		if (this.activity == _this) {
			return;
		}
		super.init(_this, jobj);
		unitId = jobj.optString("admob_unitid", "");
		enabled = unitId.length() > 1;
	}

	@Override
	public String getName() {
		return "admob";
	}

	@Override
	public void show(IAdListener listener, IAd.AD_POS pos) {
		PublisherInterstitialAd ad = new PublisherInterstitialAd(activity);
		ad.setAdUnitId(unitId);
		ad.setAdListener(new MyAdmobListener(ad, listener));
		ad.loadAd(new PublisherAdRequest.Builder().build());
	}
}
