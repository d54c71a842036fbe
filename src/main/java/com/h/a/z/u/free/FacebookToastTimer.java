package com.h.a.z.u.free;

/**
 * Runs while the click message shows over the Facebook ad.
 */
final class FacebookToastTimer extends CoinsTimer {
	FacebookToastTimer(MyFacebookListener listener, long millisInFuture, long countDownInterval) {
		// Counts coins for the listener's provider when the time is up.
		super(listener.provider, millisInFuture, countDownInterval);
	}
}
