/*
 * Wraps the Chartboost SDK as an interstitial unit: init reads the app id and signature from the
 * config and starts the SDK only when both are present, and show routes each display's events to
 * the caller's listener through a new delegate.
 */
package com.h.ads.ad;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

import org.json.JSONObject;

/**
 * Chartboost interstitials, enabled by "chartboost_appid" and "chartboost_signature".
 */
final class ChartboostInterstitial extends AdController {
	private static final ChartboostInterstitial instance = new ChartboostInterstitial();

	static ChartboostInterstitial getInstance() {
		return instance;
	}

	@Override
	public void init(Activity _this, JSONObject jobj) {
		if (this.activity == _this) {
			return;
		}
		super.init(_this, jobj);
		String appId = jobj.optString("chartboost_appid", "");
		String signature = jobj.optString("chartboost_signature", "");
		// A missing key or a one-character value leaves the unit disabled.
		enabled = appId.length() > 1 && signature.length() > 1;
		if (enabled) {
			Chartboost.startWithAppId(_this, appId, signature);
		}
	}

	@Override
	public String getName() {
		return "chartboost";
	}

	@Override
	public void show(IAdListener listener, IAd.AD_POS pos) {
		Chartboost.setDelegate(new MyChartboostListener(listener));
		Chartboost.showInterstitial(pos.toString());
	}
}
