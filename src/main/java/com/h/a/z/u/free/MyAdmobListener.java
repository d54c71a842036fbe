/*
 * Drives one AdMob interstitial for a free-coin request. It shows the ad as soon as it loads,
 * toasts the provider's click message and starts a toast timer, and reports open and load-failure
 * events to the request's callback.
 */
package com.h.a.z.u.free;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.h.a.z.u.u.CommonUtil;

class MyAdmobListener extends AdListener {
	private FreeAdCallback callback = null;
	FreeCoinProvider provider = null;
	private PublisherInterstitialAd interstitialAd = null;

	public MyAdmobListener(PublisherInterstitialAd interstitialAd,
			FreeAdCallback callback, FreeCoinProvider provider) {
		this.callback = callback;
		this.provider = provider;
		this.interstitialAd = interstitialAd;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);

		// The raw AdMob error code goes to the callback, which decides on any fallback.
		if (this.callback != null) {
			this.callback.onAdFailed(errorCode);
		}
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// The interstitial is shown from inside the load callback, so loading alone is enough to
		// display it.
		if (interstitialAd != null) {
			interstitialAd.show();
			if (provider != null) {
				CommonUtil.Toast(provider.getClickMessage());
				new AdmobToastTimer(this, 4000, 1000).start();
			}
		}
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();

		// Opening, not loading, is what the callback counts as displayed.
		if (callback != null) {
			callback.onAdDisplayed();
		}
	}
}
