/*
 * Chooses which ad network serves a free-coin request and falls back when it fails. init places
 * the four singleton providers in fixed slots and enables the manager if any of them is enabled.
 * show picks a slot from the requested or forced mode, or draws one by weight, and showAd hands a
 * FreeAdRetryCallback to the chosen provider, which starts the ad. The requesting flag blocks
 * overlapping requests until cleared, and switchFallbackAd moves to the AdMob slot or, from there,
 * to the more-games screen.
 */
package com.h.a.z.u.free;

import android.app.Activity;

import com.h.a.z.cloud.Facade;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.PluginUtils;

import org.json.JSONObject;

public final class FreeCoinManager {
	public enum FREECOIN_MODE {
		DISABLE(0), RANDOM(1), ADCOLONY(2), CHARTBOOST(3), ADMOB(4), FACEBOOK(5);

		private int idx;

		private FREECOIN_MODE(int idx) {
			this.idx = idx;
		}

		/**
		 * Maps modes to provider slots: ADCOLONY 0, CHARTBOOST 1, ADMOB 2, FACEBOOK 3. RANDOM
		 * gives -1 and DISABLE gives -2, which getActiveProvider treats as unset.
		 */
		public int getMode() {
			return idx - 2;
		}

		/**
		 * Overloads the enum's name lookup with a number lookup; 1 and any unknown number give
		 * RANDOM.
		 */
		public static FREECOIN_MODE valueOf(int idx) {
			switch (idx) {
			case 0:
				return DISABLE;
			case 2:
				return ADCOLONY;
			case 3:
				return CHARTBOOST;
			case 4:
				return ADMOB;
			case 5:
				return FACEBOOK;
			case 1:
			default:
				return RANDOM;
			}
		}

		/**
		 * Returns 2 whatever the number of constants.
		 */
		public int getSize() {
			return 2;
		}
	}

	private Activity activity;
	/**
	 * One weight per provider slot, in the same order as providers.
	 */
	private final float[] ratios = { 0.2f, 0.4f, 0.1f, 0.3f };

	FREECOIN_MODE forcedMode = null;
	boolean requesting = false;
	private final FreeCoinProvider[] providers = new FreeCoinProvider[4];
	private int providerIndex = 0;
	private int retryCount = 0;

	private boolean enabled = false;

	public void init(Activity act, JSONObject data) {
		activity = act;

		AdColonyFreeCoin.getInstance().init(act, data);
		providers[0] = AdColonyFreeCoin.getInstance();

		ChartboostFreeCoin.getInstance().init(act, data);
		providers[1] = ChartboostFreeCoin.getInstance();

		AdmobFreeCoin.getInstance().init(act, data);
		providers[2] = AdmobFreeCoin.getInstance();

		FacebookFreeCoin.getInstance().init(act, data);
		providers[3] = FacebookFreeCoin.getInstance();

		// Each provider is initialized a second time here. For the AdColony and base
		// implementations, the repeated activity means at most the coin counters are reset.
		for (FreeCoinProvider provider : providers) {
			if (provider != null) {
				provider.init(act, data);

				// One enabled provider is enough to enable the whole manager.
				if (provider.isEnabled()) {
					enabled = true;
				} else {
					PluginUtils.println(
							"The free coin of " + provider.getName() + " is not enabled!");
				}
			}
		}
	}

	/**
	 * Only one request runs at a time: a displayed ad, switchFallbackAd, or a request that asks
	 * for no ad clears requesting. forcedMode overrides the argument.
	 */
	public void show(FreeCoinManager.FREECOIN_MODE mode) {
		if (!enabled || requesting) {
			return;
		}

		try {
			if (forcedMode != null) {
				mode = forcedMode;
			}

			// Set before the mode is examined, so each path below either clears it or leaves that
			// to the ad callback.
			requesting = true;

			switch (mode) {
			case DISABLE:
				requesting = false;
				return;

			case CHARTBOOST:
			case ADCOLONY:
			case ADMOB:
			case FACEBOOK:
				providerIndex = mode.getMode();
				break;

			case RANDOM:
			default:
				providerIndex = pickRandomProvider();
			}

			showAd(mode);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private int pickRandomProvider() {
		int index = 0;

		// Keeps redrawing until it lands on a slot whose provider is enabled.
		do {
			index = CommonUtil.fetchInRating(ratios);
		} while (!providers[index].isEnabled());

		return index;
	}

	/**
	 * Asks for nothing while offline. Setting the callback is what starts an ad; AdColony shows its
	 * video from setCallback.
	 */
	private void showAd(FreeCoinManager.FREECOIN_MODE mode) {
		try {
			if (CommonUtil.isDeviceOnline(activity)) {
				// A request that reaches an online device restarts the fallback count.
				retryCount = 0;

				FreeCoinProvider provider = getActiveProvider();
				FreeAdRetryCallback callback = new FreeAdRetryCallback(this, mode);

				if (provider != null) {
					provider.setCallback(callback);
				} else {
					switchFallbackAd();
				}
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Nothing was asked for, so the next show may try again.
		requesting = false;
	}

	final FreeCoinProvider getActiveProvider() {
		if (!enabled) {
			return null;
		}

		// A negative slot from RANDOM or DISABLE, or a slot whose provider has since been
		// disabled, is replaced by a weighted random pick.
		if (providerIndex < 0 || !providers[providerIndex].isEnabled()) {
			providerIndex = pickRandomProvider();
		}

		return providers[providerIndex];
	}

	final void switchFallbackAd() {
		if (!enabled) {
			return;
		}

		// Only the first failure after a request falls back; later ones are ignored until showAd
		// resets the count.
		if (++retryCount <= 1) {
			requesting = false;

			// Slot 2 is AdMob, so a failed AdMob request goes to the more-games screen. Any other
			// failure retries once through AdMob, whose mode number is 2 + 2.
			if (providerIndex == 2) {
				Facade.Instance().showMoreGame(false);
				new FallbackAdTimer(this, 4000L, 1000L).start();
			} else { // retry
				providerIndex = 2;
				showAd(FREECOIN_MODE.valueOf(providerIndex + 2));
				PluginUtils.println("switch free ad to " + providerIndex);
			}
		}
	}

	public void pause() {
		if (!enabled) {
			return;
		}

		for (FreeCoinProvider provider : providers) {
			// Pause and events reach all four slots, whether or not each provider is enabled.
			provider.pause();
		}
	}

	public void claimReward(IFreeResultListener resultListener) {
		if (!enabled) {
			return;
		}

		FreeCoinProvider provider = getActiveProvider();
		if (provider != null) {
			provider.claimReward(resultListener);
		}
	}

	public void onEvent(String event) {
		if (!enabled) {
			return;
		}

		for (FreeCoinProvider provider : providers) {
			provider.onEvent(event);
		}
	}
}
