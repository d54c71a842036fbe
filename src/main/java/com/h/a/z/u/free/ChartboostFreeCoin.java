/*
 * Keeps one Chartboost free-coin provider for the process. init runs again only for a different
 * activity; it starts the Chartboost SDK and enables the provider only when both
 * "chartboost_appid" and "chartboost_signature" are longer than one character. setCallback
 * installs a MyChartboostListener as the Chartboost delegate and asks for the "FreeCoin"
 * interstitial.
 */
package com.h.a.z.u.free;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

import org.json.JSONObject;

/**
 * Singleton; free coins for a Chartboost interstitial, enabled by "chartboost_appid" and
 * "chartboost_signature".
 */
final class ChartboostFreeCoin extends FreeCoinBase {
	private static final ChartboostFreeCoin INSTANCE = new ChartboostFreeCoin();

	private ChartboostFreeCoin() {
	}

	public static ChartboostFreeCoin getInstance() {
		return INSTANCE;
	}

	@Override
	public void init(Activity activity, JSONObject data) {
		if (this.activity != activity) {
			super.init(activity, data);
			String appId = config.optString("chartboost_appid", "");
			String signature = config.optString("chartboost_signature", "");
			// Both values need at least two characters; otherwise the SDK is not started and
			// enabled keeps its previous value.
			if (appId.length() > 1 && signature.length() > 1) {
				Chartboost.startWithAppId(activity, appId, signature);
				enabled = true;
			}
		}
	}

	@Override
	public String getName() {
		return "chartboost";
	}

	/**
	 * Setting the callback also shows an interstitial.
	 */
	@Override
	public void setCallback(FreeAdCallback callback) {
		super.setCallback(callback);

		// The delegate is set on the Chartboost class itself, so only the latest callback hears
		// its events.
		Chartboost.setDelegate(new MyChartboostListener(callback, this));
		Chartboost.showInterstitial("FreeCoin");
	}
}
