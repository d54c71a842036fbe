package com.h.ads.ad;

import com.h.a.z.u.solo.SoloHelper;

/**
 * A solo offer that fails hands over to another interstitial.
 */
class SoloAdStatusListener implements SoloHelper.StatusListener {
	final InterstitialAdManager parent;

	SoloAdStatusListener(InterstitialAdManager parent) {
		this.parent = parent;
	}

	@Override
	public void onFailure() {
		// No caller listener is passed on, so the fallback ad reports to no caller.
		this.parent.fallback(null);
	}
}
