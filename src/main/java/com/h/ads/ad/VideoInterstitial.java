/*
 * AdColony video unit: init configures the SDK with the app id and zone from the config when both
 * are longer than one character, show plays a new video ad in the stored zone with a listener
 * wrapping the caller's, and pause and resume pass the activity lifecycle on to the SDK.
 */
package com.h.ads.ad;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;

import org.json.JSONObject;

/**
 * AdColony video interstitials, enabled by "adcolony_appid" and "adcolony_zone".
 */
final class VideoInterstitial extends AdController {
	private static final VideoInterstitial instance = new VideoInterstitial();
	private String zone;

	static VideoInterstitial getInstance() {
		return instance;
	}

	@Override
	public void init(Activity _this, JSONObject jobj) {
		if (this.activity == _this) {
			return;
		}
		super.init(_this, jobj);
		String appId = jobj.optString("adcolony_appid", "");
		zone = jobj.optString("adcolony_zone", "");
		enabled = appId.length() > 1 && zone.length() > 1;
		if (enabled) {
			AdColony.configure(_this, "version:1.0,store:google", appId, zone);
		}
	}

	@Override
	public String getName() {
		return "adcolony";
	}

	@Override
	public void show(IAdListener listener, IAd.AD_POS pos) {
		new AdColonyVideoAd(zone).withListener(new MyListener(listener)).show();
	}

	@Override
	public void pause() {
		AdColony.pause();
	}

	@Override
	public void resume() {
		AdColony.resume(activity);
	}
}
