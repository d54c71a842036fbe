package com.h.ads.ad;

/**
 * Wraps the caller's listener for one interstitial: a failure falls back to another ad, a hide
 * lets the next request show again.
 */
class InterstitialFallbackListener implements IAdListener {
	final InterstitialAdManager parent;
	final int mode;
	final IAdListener listener;

	InterstitialFallbackListener(InterstitialAdManager parent, int mode, IAdListener listener) {
		this.parent = parent;
		this.mode = mode;
		this.listener = listener;
	}

	@Override
	public void onAdClick(Object... params) {
		if (this.listener != null) {
			this.listener.onAdClick(params);
		}
	}

	@Override
	public void onAdFailed(Object... params) {
		// A failure is not passed to the wrapped listener. The manager's fallback gets that
		// listener instead, and it may be null.
		this.parent.fallback(this.listener);
	}

	@Override
	public void onAdHide(Object... params) {
		// This is cleared before the caller hears the hide, so a request made from inside onAdHide
		// can show.
		this.parent.showing = false;
		if (this.listener != null) {
			this.listener.onAdHide(params);
		}
	}

	@Override
	public void onAdShow(Object... params) {
		if (this.listener != null) {
			this.listener.onAdShow(params);
		}
	}
}
