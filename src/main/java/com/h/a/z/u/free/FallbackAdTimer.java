package com.h.a.z.u.free;

/**
 * Runs while the more-games page shows in place of a failed ad.
 */
final class FallbackAdTimer extends CoinsTimer {
	FallbackAdTimer(FreeCoinManager manager, long millisInFuture, long countDownInterval) {
		// Takes the provider that is active now; a later switch does not change whose coins are
		// counted.
		super(manager.getActiveProvider(), millisInFuture, countDownInterval);
	}
}
