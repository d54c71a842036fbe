package com.h.a.z.u.free;

import android.os.CountDownTimer;

/**
 * Computes the coins of the provider whose ad was shown once the time is up.
 */
class CoinsTimer extends CountDownTimer {
	final FreeCoinProvider provider;

	CoinsTimer(FreeCoinProvider provider, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.provider = provider;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// Without a provider nothing happens. The computed coins are not used here.
		if (provider != null) {
			provider.computeCoins();
		}
	}
}
