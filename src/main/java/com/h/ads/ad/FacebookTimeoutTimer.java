package com.h.ads.ad;

import android.os.CountDownTimer;

import com.facebook.ads.InterstitialAdListener;

/**
 * Reports a Facebook load that takes too long as an error to its listener.
 */
public class FacebookTimeoutTimer extends CountDownTimer {
	final InterstitialAdListener listener;

	public FacebookTimeoutTimer(InterstitialAdListener listener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.listener = listener;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// The timeout has no ad or error object to pass, so the listener gets null for both.
		listener.onError(null, null);
	}
}
