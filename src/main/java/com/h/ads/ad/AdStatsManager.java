/*
 * Keeps one tracker that reports each closed self ad to analytics as the event "MYAD_CLOSE",
 * labelled with the ad id.
 */
package com.h.ads.ad;

import com.h.a.z.cloud.Facade;

/**
 * Tracks what happens to self ads.
 */
final class AdStatsManager {
	private static final AdStatsManager instance = new AdStatsManager();

	static AdStatsManager getInstance() {
		return instance;
	}

	void onAdClosed(int adId) {
		Facade.Instance().trackEvent("MYAD_CLOSE", adId + "", 0L);
	}
}
