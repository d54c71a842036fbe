/*
 * Counts down and, when the time is up, calls the static NaActivity.closeActivity; ticks do
 * nothing, so the interval matters only to CountDownTimer itself.
 */
package com.h.ads.ad;

import android.os.CountDownTimer;

/**
 * Closes NaActivity when its time is up.
 */
class BannerFallbackTimer extends CountDownTimer {
	final NaActivity activity;

	BannerFallbackTimer(NaActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		NaActivity.closeActivity();
	}
}
