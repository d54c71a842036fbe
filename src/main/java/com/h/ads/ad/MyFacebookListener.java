/*
 * Bridges Facebook interstitial events to an IAdListener and guards the load with a timer.
 * Construction starts a 15 s countdown ticking every second, and a load or an error cancels it. A
 * loaded ad is shown at once. Display, click, dismiss and error map to onAdShow, onAdClick,
 * onAdHide and onAdFailed.
 */
package com.h.ads.ad;

import android.os.CountDownTimer;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

class MyFacebookListener implements InterstitialAdListener {
	private IAdListener listener = null;
	private InterstitialAd interstitialAd = null;
	private CountDownTimer timer;

	public MyFacebookListener(InterstitialAd interstitialAd, IAdListener listener) {
		super();
		this.listener = listener;
		this.interstitialAd = interstitialAd;
		this.cancelTimer();
		this.timer = new FacebookTimeoutTimer(this, 15000, 1000).start();
	}

	/**
	 * Clearing the field after cancel makes repeated calls do nothing.
	 */
	private void cancelTimer() {
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

	@Override
	public void onAdClicked(Ad ad) {
		if (this.listener != null) {
			this.listener.onAdClick(ad);
		}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Stops the countdown before showing so it does not keep running once the load is known.
		this.cancelTimer();
		if (this.interstitialAd != null) {
			this.interstitialAd.show();
		}
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// The countdown is stopped before the failure is reported with both the ad and the error
		// as params.
		this.cancelTimer();
		if (this.listener != null) {
			this.listener.onAdFailed(ad, error);
		}
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		if (this.listener != null) {
			this.listener.onAdHide(ad);
		}
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		if (this.listener != null) {
			this.listener.onAdShow(ad);
		}
	}
}
