package com.h.a.z.u.free;

import android.app.Activity;

import org.json.JSONObject;

/**
 * One network that gives free coins for watching its ad.
 */
interface FreeCoinProvider {
	void init(Activity activity, JSONObject data);

	/**
	 * The listener hears the coins that the reward pays.
	 */
	void claimReward(IFreeResultListener resultListener);

	/**
	 * Setting the callback starts one ad.
	 */
	void setCallback(FreeAdCallback callback);

	void onEvent(String event);

	boolean isEnabled();

	String getClickMessage();

	String getName();

	void pause();

	/**
	 * Returns the coins that the last shown ad earned.
	 */
	int computeCoins();
}
