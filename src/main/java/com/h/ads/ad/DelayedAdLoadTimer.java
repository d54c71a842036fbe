package com.h.ads.ad;

import android.os.CountDownTimer;

/**
 * Shows interstitial unit adType - 5 at GAME_START when the time is up, or reports a failure
 * when that unit is not enabled.
 */
class DelayedAdLoadTimer extends CountDownTimer {
	final NaActivity activity;
	final int adType;
	final IAdListener listener;

	DelayedAdLoadTimer(NaActivity activity, long millisInFuture, long countDownInterval, int adType, IAdListener listener) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.adType = adType;
		this.listener = listener;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		AdController[] units = InterstitialAdManager.getInstance().adUnits;
		// Type 5 maps to unit 0 and type 7 to unit 2. A unit past the end of the array, a missing
		// unit or a disabled unit reports a failure instead.
		int unit = adType - 5;
		if (unit < units.length && units[unit] != null && units[unit].isEnabled()) {
			units[unit].show(listener, IAd.AD_POS.GAME_START);
		} else {
			listener.onAdFailed();
		}
	}
}
