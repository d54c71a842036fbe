package com.h.a.z.u.free;

/**
 * A failed ad hands over to the fallback; a displayed one ends the request.
 */
class FreeAdRetryCallback implements FreeAdCallback {
	final FreeCoinManager manager;
	final FreeCoinManager.FREECOIN_MODE mode;

	FreeAdRetryCallback(FreeCoinManager manager, FreeCoinManager.FREECOIN_MODE mode) {
		this.manager = manager;
		this.mode = mode;
	}

	@Override
	public void onAdFailed(Object... params) {
		// requesting stays set here, because the fallback goes on with the same request.
		manager.switchFallbackAd();
	}

	@Override
	public void onAdDisplayed(Object... params) {
		// Clearing the flag lets the next request start.
		manager.requesting = false;
	}
}
