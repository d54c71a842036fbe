/*
 * Bridges AdColony video events. A start reports onAdShow. A finished attempt with no fill reports
 * onAdFailed and marks the ad canceled, while other finished attempts report nothing.
 */
package com.h.ads.ad;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;

class MyListener implements AdColonyAdListener {
	private IAdListener listener = null;

	public MyListener(IAdListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		if (ad.noFill()) {
			if (this.listener != null) {
				this.listener.onAdFailed();
			}
			if (ad != null) {
				ad.canceled();
			}
		}
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
		if (this.listener != null) {
			this.listener.onAdShow(ad);
		}
	}
}
