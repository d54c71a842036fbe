/*
 * Holds the state every free-coin provider shares: the activity and config from init, the latest
 * ad callback, the enabled flag and a pending coin amount. computeCoins reads this app's "fg"
 * entry from the cached game list and turns a fixed number or a two-number range into a base
 * amount scaled by multiplier. It then adds a random bonus, which claimReward subtracts again
 * before paying. Subclasses override init, setCallback and pause to drive one ad network and call
 * back into these methods.
 */
package com.h.a.z.u.free;

import android.app.Activity;

import com.h.a.z.cloud.Facade;
import com.h.a.z.cloud.SOMaster;
import com.h.a.z.u.df.PluginConfig;

import java.util.Random;

import org.json.JSONObject;

class FreeCoinBase implements FreeCoinProvider {
	protected Activity activity = null;
	protected JSONObject config = null;
	protected FreeAdCallback callback = null;

	/**
	 * After a successful computeCoins, coins includes bonusCoins, so the payable amount is always
	 * their difference.
	 */
	protected int coins = 0;
	protected int bonusCoins = 0;
	protected float multiplier = 1.0F;

	protected boolean enabled = false;

	@Override
	public void init(Activity activity, JSONObject data) {
		if (this.activity != activity) {
			this.activity = activity;
			this.config = data;

			enabled = false;
		}
		// Runs on every call, even with the same activity, so any unclaimed amount is discarded.
		coins = bonusCoins = 0;
	}

	@Override
	public void claimReward(IFreeResultListener resultListener) {
		// Pays only a positive base amount to a non-null listener, then zeroes both counters so
		// one computation pays once. With no listener the amount stays pending.
		if (resultListener != null && coins - bonusCoins > 0) {
			resultListener.onResult(coins - bonusCoins);
			coins = bonusCoins = 0;
		}
	}

	@Override
	public void setCallback(FreeAdCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onEvent(String event) {
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String getClickMessage() {
		try {
			// Falls back to the built-in message when the extra data has no free_click_msg or
			// cannot be parsed as JSON.
			JSONObject xdata = new JSONObject(Facade.Instance().getXData());
			if (xdata != null && xdata.has("free_click_msg")) {
				return xdata.getString("free_click_msg");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "Please click the AD and you will get the free coins.";
	}

	@Override
	public String getName() {
		return "";
	}

	@Override
	public void pause() {
	}

	@Override
	public int computeCoins() {
		final JSONObject gameList = (JSONObject) SOMaster.invoke(activity, "cachedGameList", new Class[0], new Object[0]);
		String appCoins;

		final String appName = String.valueOf(PluginConfig.CONF_APPID);

		// If this app is not in the list, coins keeps whatever value it already had and is
		// returned unchanged.
		if (gameList.has(appName)) {
			try {
				final JSONObject appInfo = (JSONObject) gameList.get(appName);

				appCoins = appInfo.optString("fg", "0");
				// A missing "fg" defaults to "0" and gives zero coins, while an empty one gives
				// 100.
				if (appCoins.length() == 0) {
					appCoins = "100";
				}

				if (appCoins.indexOf(",") < 0) {
					coins = Integer.parseInt(appCoins);
				} else {
					// For example, "150,50" gives min 50 and gap 100, so coins lands in 50..149
					// whichever order the ends are written. Equal ends make nextInt(0) throw, and
					// the catch then yields zero.
					final String[] ranges = appCoins.split(",", 2);

					final int range1 = Integer.parseInt(ranges[0]);
					final int range2 = Integer.parseInt(ranges[1]);

					final int min = range1 > range2 ? range2 : range1;
					final int gap = range1 > range2 ? range1 - range2 : range2 - range1;

					coins = min + (new Random()).nextInt(gap);
				}

				coins = (int) (coins * multiplier);

				// the bonus is added here and subtracted again in claimReward
				final Random rand = new Random();
				// The bonus lies between 100 and 1000098, so coins always stays above the base
				// amount.
				bonusCoins = rand.nextInt(999999) + 100;

				coins += bonusCoins;
			} catch (Exception ex) {
				ex.printStackTrace();

				coins = bonusCoins = 0;
			}
		}
		return coins;
	}
}
