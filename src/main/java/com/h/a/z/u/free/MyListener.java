/*
 * Relays AdColony video events for a free-coin request. A finished attempt with no fill is
 * reported as a failure and cancelled. A started video is reported as displayed, followed by the
 * provider's click-message toast and a toast timer.
 */
package com.h.a.z.u.free;

import com.h.a.z.u.u.CommonUtil;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;

class MyListener implements AdColonyAdListener {
	private FreeAdCallback callback = null;
	FreeCoinProvider provider = null;

	public MyListener(FreeAdCallback callback, FreeCoinProvider provider) {
		this.callback = callback;
		this.provider = provider;
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		// Only no-fill attempts reach the callback; a video that played through ends here without
		// any call.
		if (ad.noFill()) {
			if (this.callback != null) {
				this.callback.onAdFailed();
			}

			if (ad != null) {
				ad.canceled();
			}
		}
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
		if (this.callback != null) {
			this.callback.onAdDisplayed(ad);
		}

		if (this.provider != null) {
			CommonUtil.Toast(provider.getClickMessage());
			new AdColonyToastTimer(this, 4000, 1000).start();
		}
	}
}
