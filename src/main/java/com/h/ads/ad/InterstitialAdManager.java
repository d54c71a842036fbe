/*
 * Singleton that picks and shows full-screen ads from five network units for game positions. init
 * wires the units to one activity and turns enabled on if any unit reports itself enabled.
 * setPosition reads the setting for the position and maps it either to a unit index in mode or to
 * a non-network action with mode -1. It then starts tryShowAd unless an attempt is already
 * running. fallback handles a failed show by retrying once on the AdMob unit at index 0, then
 * hands off to AdManager's own ad; showing, mode and showCount carry state between these calls.
 */
package com.h.ads.ad;

import android.app.Activity;
import android.content.Intent;

import com.h.a.z.cloud.Facade;
import com.h.a.z.cloud.HlFrontActivity;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.solo.SoloHelper;
import com.h.a.z.u.u.CommonUtil;
import com.h.a.z.u.u.PluginUtils;

import org.json.JSONObject;

public final class InterstitialAdManager extends BaseAdManager {
	private static final InterstitialAdManager instance = new InterstitialAdManager();

	/**
	 * Indexed by mode: 0 AdMob, 1 Chartboost, 2 and 3 video, 4 Facebook; weights follows the same
	 * order.
	 */
	final AdController[] adUnits = new AdController[5];
	/**
	 * Index into adUnits of the unit to show, or -1 when the current position uses no network
	 * unit.
	 */
	private int mode;

	// Selection weights, one per ad unit index
	private final float[] weights = { .4f, .25f, .05f, .05f, .25f };
	/**
	 * Counts fallback calls since the last ad.show; only the first of them acts.
	 */
	private int showCount = 0;
	/**
	 * Set by setPosition when it starts a request; fallback's retry branch leaves it set.
	 */
	boolean showing = false;
	private boolean enabled = false;

	private InterstitialAdManager() {
	}

	// Retries once with AdMob, or shows the self ad when AdMob was already the one that failed or
	// is not enabled
	final void fallback(IAdListener listener) {
		if (this.enabled) {
			// tryShowAd resets showCount to 0 on each show, so the first failure per show acts.
			// For example, a Chartboost failure switches mode to 0 and retries; a failure of that
			// AdMob retry then finds mode 0 and falls through to the self ad.
			if (++this.showCount <= 1) {
				if (this.mode == 0 || !this.adUnits[0].isEnabled()) {
					this.showing = false;
					AdManager.getInstance().show(null);
				} else {
					this.mode = 0;
					this.tryShowAd(listener, PluginConfig.INTERSTITIAL_MODE.valueOf(this.mode), this.position);
					PluginUtils.println("switch interstitial to " + this.mode);
				}
			}
		}
	}

	/**
	 * Offline, or with nothing picked, no request is made. The fallback listener captures
	 * this.mode before pickAdUnit runs, which is why setPosition settles mode first.
	 */
	private void tryShowAd(IAdListener listener, PluginConfig.INTERSTITIAL_MODE im, IAd.AD_POS pos) {
		try {
			if (CommonUtil.isDeviceOnline(this.activity)) {
				InterstitialFallbackListener fallbackListener = new InterstitialFallbackListener(this, this.mode, listener);
				AdController ad = this.pickAdUnit();
				if (ad != null) {
					this.showCount = 0;
					ad.show(fallbackListener, pos);
					return;
				}
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
		// Nothing was asked for: clears showing so a later setPosition can start a new attempt.
		this.showing = false;
	}

	public static InterstitialAdManager getInstance() {
		return InterstitialAdManager.instance;
	}

	/**
	 * Returns null only when disabled. Otherwise a mode of -1, or one pointing at a disabled unit,
	 * is replaced by a weighted random enabled index, which is stored back in mode.
	 */
	private AdController pickAdUnit() {
		if (!this.enabled) {
			return null;
		}
		if (this.mode < 0 || !this.adUnits[this.mode].isEnabled()) {
			this.mode = this.pickRandomMode();
		}
		return this.adUnits[this.mode];
	}

	/**
	 * Keeps drawing weighted indices until one names an enabled unit; e.g. with only Chartboost
	 * and Facebook enabled, draws of 0, 2 or 3 are repeated.
	 */
	private int pickRandomMode() {
		int index;
		do {
			index = CommonUtil.fetchInRating(this.weights);
		} while (!this.adUnits[index].isEnabled());
		return index;
	}

	@Override
	public void init(Activity _this, JSONObject jobj) {
		if (this.activity == _this) {
			return;
		}
		super.init(_this, jobj);
		this.reset();
		this.adUnits[0] = AdmobInterstitial.getInstance();
		this.adUnits[1] = ChartboostInterstitial.getInstance();
		this.adUnits[2] = VideoInterstitial.getInstance();
		this.adUnits[3] = VideoInterstitial.getInstance();
		this.adUnits[4] = FacebookInterstitial.getInstance();
		this.enabled = false;
		for (AdController c : this.adUnits) {
			if (c == null) {
				continue;
			}
			c.init(_this, jobj);
			if (c.isEnabled()) {
				this.enabled = true;
			} else {
				PluginUtils.println("The interstitial ad " + c.getName() + " is not enabled!");
			}
		}
		// Units started only if at least one is enabled.
		this.start();
	}

	@Override
	public void setPosition(IAdListener listener, IAd.AD_POS pos) {
		try {
			if (this.enabled) {
				super.setPosition(listener, pos);
				PluginUtils.println("show interstitial at " + pos.toString());
				this.position = pos;
				PluginConfig.INTERSTITIAL_MODE im;
				// Reads the configured mode for this position; a position without its own case
				// uses the START_AD setting.
				switch (pos) {
				case GAME_START: {
					im = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(this.activity, PluginConfig.SETTING_IDX.START_AD));
					break;
				}
				case GAME_PAUSE: {
					im = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(this.activity, PluginConfig.SETTING_IDX.PAUSE_AD));
					break;
				}
				case GAME_PASSLEVEL: {
					im = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(this.activity, PluginConfig.SETTING_IDX.PASSLEVEL_AD));
					break;
				}
				case GAME_CUSTOM: {
					im = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(this.activity, PluginConfig.SETTING_IDX.CUSTOM_AD));
					break;
				}
				case GAME_EXIT: {
					im = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(this.activity, PluginConfig.SETTING_IDX.EXIT_AD));
					break;
				}
				default: {
					im = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(this.activity, PluginConfig.SETTING_IDX.START_AD));
				}
				}
				// DISABLE through SOLO_AD and ADMOB_RECT handle the position without a network
				// unit and set mode -1. ADMOB through FACEBOOK select a fixed index, and any other
				// mode draws a random enabled one.
				switch (im) {
				case DISABLE: {
					this.mode = -1;
					break;
				}
				case MY: {
					// GAME_EXIT is forwarded below for every mode, so skipping it here keeps
					// AdManager from getting it twice.
					if (pos != IAd.AD_POS.GAME_EXIT) {
						AdManager.getInstance().setPosition(listener, pos);
					}
					this.mode = -1;
					break;
				}
				case MYAD_FULL: {
					AdManager.getInstance().showAd(true, listener, pos);
					this.mode = -1;
					break;
				}
				case WEBVIEW: {
					Facade.Instance().showInWebView(PluginConfig.HLAD_URL);
					Facade.Instance().trackEvent(pos.toString(), PluginConfig.HLAD_URL, 0L);
					this.mode = -1;
					break;
				}
				case MESSAGEBOX: {
					if (this.activity != null) {
						this.activity.runOnUiThread(new MoreAppsDialog(this, listener));
					}
					this.mode = -1;
					break;
				}
				case HL_FRONT: {
					if (this.activity != null) {
						this.activity.startActivityForResult(new Intent(this.activity, HlFrontActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 1);
					}
					this.mode = -1;
					break;
				}
				case SOLO_AD: {
					SoloHelper.gotoGooglePlay(new SoloAdStatusListener(this));
					this.mode = -1;
					break;
				}
				case ADMOB: {
					this.mode = 0;
					break;
				}
				case CHARTBOOST: {
					this.mode = 1;
					break;
				}
				case ADCOLONY_VIDEO: {
					this.mode = 2;
					break;
				}
				case CHARTBOOST_VIDEO: {
					this.mode = 3;
					break;
				}
				case FACEBOOK: {
					this.mode = 4;
					break;
				}
				case ADMOB_RECT: {
					this.mode = -1;
					break;
				}
				default: {
					this.mode = this.pickRandomMode();
				}
				}
				if (pos == IAd.AD_POS.GAME_EXIT) {
					AdManager.getInstance().setPosition(listener, pos);
				}
				// showing blocks overlapping requests until the ad hides or the attempt ends without
				// one.
				if (!this.showing && this.mode >= 0) {
					// The result is ignored; the call settles mode on an enabled unit before
					// tryShowAd captures it in the fallback listener.
					this.pickAdUnit();
					this.showing = true;
					this.tryShowAd(listener, im, pos);
				}
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	@Override
	public void reset() {
		if (this.enabled) {
			for (AdController c : this.adUnits) {
				if (c != null) {
					if (c.isEnabled()) {
						c.reset();
					}
				}
			}
		}
	}

	@Override
	public void destroy() {
		if (this.enabled) {
			PluginUtils.println("Interstitial onDestroy");
			for (AdController c : this.adUnits) {
				if (c != null) {
					if (c.isEnabled()) {
						c.destroy();
					}
				}
			}
		}
	}

	@Override
	public void pause() {
		if (this.enabled) {
			PluginUtils.println("Interstitial onPause");
			for (AdController c : this.adUnits) {
				if (c != null) {
					if (c.isEnabled()) {
						c.pause();
					}
				}
			}
		}
	}

	@Override
	public void resume() {
		if (this.enabled) {
			PluginUtils.println("Interstitial onResume");
			for (AdController c : this.adUnits) {
				if (c != null) {
					if (c.isEnabled()) {
						c.resume();
					}
				}
			}
		}
	}

	@Override
	public void start() {
		if (this.enabled) {
			PluginUtils.println("Interstitial onStart");
			for (AdController c : this.adUnits) {
				if (c != null) {
					if (c.isEnabled()) {
						c.start();
					}
				}
			}
		}
	}

	@Override
	public void stop() {
		if (this.enabled) {
			PluginUtils.println("Interstitial onStop");
			for (AdController c : this.adUnits) {
				if (c != null) {
					if (c.isEnabled()) {
						c.stop();
					}
				}
			}
		}
	}
}
