/*
 * Manages one Facebook Audience Network interstitial for a free-coin request, guarded by a timeout
 * timer that starts as soon as the listener is created. A load shows the ad and toasts the
 * provider's click message with a toast timer, while errors and displays go to the callback. A
 * load, error or display cancels the timeout first, so it runs out only while the ad has not
 * answered.
 */
package com.h.a.z.u.free;

import android.os.CountDownTimer;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.h.a.z.u.u.CommonUtil;
import com.h.ads.ad.FacebookTimeoutTimer;

class MyFacebookListener implements InterstitialAdListener {
	private FreeAdCallback callback = null;
	FreeCoinProvider provider = null;
	private InterstitialAd interstitialAd = null;

	public MyFacebookListener(InterstitialAd interstitialAd,
			FreeAdCallback callback, FreeCoinProvider provider) {
		this.callback = callback;
		this.provider = provider;
		this.interstitialAd = interstitialAd;
		
		// On a new listener the field is still null, so this cancel finds nothing; the timer then
		// starts with 20000 and 1000.
		cancelTimeout();
		timeoutTimer = new FacebookTimeoutTimer(this, 20000L, 1000L);
		timeoutTimer.start();
	}

	private void cancelTimeout() {
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
	}

	/**
	 * Declared after the constructor, but it has no initializer, so its null default is in place
	 * before the constructor assigns it.
	 */
	private CountDownTimer timeoutTimer;

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Errors from show or the toast are caught and printed, so they do not escape the SDK
		// callback.
		try {
			cancelTimeout();

			if (interstitialAd != null) {
				interstitialAd.show();
				if (provider != null) {
					CommonUtil.Toast(provider.getClickMessage());
					new FacebookToastTimer(this, 4000, 1000)
							.start();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	@Override
	public void onError(Ad ad, AdError error) {
		cancelTimeout();

		if (this.callback != null) {
			this.callback.onAdFailed(ad, error);
		}
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		cancelTimeout();

		if (this.callback != null) {
			this.callback.onAdDisplayed(ad);
		}
	}
}
