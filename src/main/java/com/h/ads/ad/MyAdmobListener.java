/*
 * Bridges AdMob interstitial events to an IAdListener: a finished load shows the ad at once,
 * opening reports onAdShow and closing reports onAdHide.
 */
package com.h.ads.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

class MyAdmobListener extends AdListener {
	private IAdListener listener = null;
	private PublisherInterstitialAd interstitialAd = null;
	/**
	 * Set on the first successful load; after that, load failures are no longer passed to
	 * onAdFailed.
	 */
	private boolean loaded = false;

	public MyAdmobListener(PublisherInterstitialAd interstitialAd, IAdListener listener) {
		super();
		this.listener = listener;
		this.interstitialAd = interstitialAd;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		if (this.listener != null) {
			this.listener.onAdHide();
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// The error code is the only failure param handed on.
		super.onAdFailedToLoad(errorCode);
		if (!this.loaded && this.listener != null) {
			this.listener.onAdFailed(errorCode);
		}
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// Marked before show so a failure arriving after the load is not reported.
		this.loaded = true;
		if (this.interstitialAd != null) {
			this.interstitialAd.show();
		}
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		if (this.listener != null) {
			this.listener.onAdShow();
		}
	}
}
