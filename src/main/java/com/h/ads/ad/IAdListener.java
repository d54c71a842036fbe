package com.h.ads.ad;

/**
 * Hears what happens to an ad; the params are whatever the network reported.
 */
public interface IAdListener {
	void onAdClick(Object... params);

	/**
	 * A failure may carry no params, as DelayedAdLoadTimer reports one with none.
	 */
	void onAdFailed(Object... params);

	void onAdHide(Object... params);

	void onAdShow(Object... params);
}
