/*
 * Receives every Chartboost delegate event for a free-coin request, and most events are only
 * logged under the "Chartboost" tag. Interstitials drive the request: before display the listener
 * toasts the provider's click message and starts a toast timer, on display it toasts again or
 * notifies the callback, a load failure goes to the callback, and a dismissal caches the location
 * again. Rewarded-video, more-apps and click-record failures are shown to the user as toasts, and
 * every should* query answers true.
 */
package com.h.a.z.u.free;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.h.a.z.u.u.CommonUtil;

class MyChartboostListener extends ChartboostDelegate {
	private FreeAdCallback callback = null;
	FreeCoinProvider provider = null;

	public MyChartboostListener(FreeAdCallback callback,
			FreeCoinProvider provider) {
		this.callback = callback;
		this.provider = provider;
	}

	@Override
	public void didCacheInterstitial(String location) {
		// Only logged; caching neither shows anything nor notifies the callback.
		Log.i("Chartboost", "INTERSTITIAL '" + location + "' CACHED");
	}

	@Override
	public void didCacheRewardedVideo(String location) {
		Log.i("Chartboost", String.format("DID CACHE REWARDED VIDEO: '%s'", location == null ? "null" : location));
	}

	@Override
	public void didCacheMoreApps(String location) {
		Log.i(
				"Chartboost",
				"DID CACHE MORE APPS: "
						+ (location == null ? "null" : location));
	}

	@Override
	public void didClickInterstitial(String location) {
		Log.i("Chartboost", "DID CLICK INTERSTITIAL '" + location + "'");
	}

	@Override
	public void didClickRewardedVideo(String location) {
		Log.i("Chartboost", String.format("DID CLICK REWARDED VIDEO '%s'", location == null ? "null" : location));
	}

	@Override
	public void didClickMoreApps(String location) {
		Log.i(
				"Chartboost",
				"DID CLICK MORE APPS: "
						+ (location == null ? "null" : location));
	}

	@Override
	public void didCloseInterstitial(String location) {
		Log.i("Chartboost", "INSTERSTITIAL '" + location + "' CLOSED");
	}

	@Override
	public void didCloseRewardedVideo(String location) {
		Log.i("Chartboost", String.format("DID CLOSE REWARDED VIDEO '%s'", location == null ? "null" : location));
	}

	@Override
	public void didCloseMoreApps(String location) {
		Log.i(
				"Chartboost",
				"DID CLOSE MORE APPS: "
						+ (location == null ? "null" : location));
	}

	@Override
	public void didDismissInterstitial(String location) {
		// Caching again at dismissal keeps an interstitial ready for the next request at the same
		// location.
		Chartboost.cacheInterstitial(location);

		Log.i("Chartboost", "INTERSTITIAL '" + location + "' DISMISSED");
	}

	@Override
	public void didDismissRewardedVideo(String location) {
		Log.i("Chartboost", String.format("DID DISMISS REWARDED VIDEO '%s'", location == null ? "null" : location));
	}

	@Override
	public void didDismissMoreApps(String location) {
		Log.i(
				"Chartboost",
				"DID DISMISS MORE APPS " + (location == null ? "null"
						: location));
	}

	@Override
	public void didDisplayInterstitial(String location) {
		Log.i(
				"Chartboost",
				"DID DISPLAY INTERSTITIAL: "
						+ (location != null ? location : "null"));

		// The callback hears about the display only when no provider is set; with a provider, only
		// the toast appears.
		if (provider != null) {
			CommonUtil.Toast(provider.getClickMessage());
		} else if (callback != null) {
			callback.onAdDisplayed(location);
		}
	}

	@Override
	public void didDisplayRewardedVideo(String location) {
		Log.i("Chartboost",
				String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
	}

	@Override
	public void didDisplayMoreApps(String location) {
		Log.i(
				"Chartboost",
				"DID DISPLAY MORE APPS: "
						+ (location == null ? "null" : location));
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward) {
		// The reward Chartboost reports is only logged and is not credited here.
		Log.i(
				"Chartboost",
				String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location == null ? "null" : location, reward));
	}

	@Override
	public void didFailToLoadInterstitial(String location,
			CBError.CBImpressionError error) {
		Log.i("Chartboost", "INTERSTITIAL '" + location + "' REQUEST FAILED");

		if (this.callback != null) {
			// Interstitial load failures reach the callback so the manager can fall back; other
			// load failures only log and toast.
			this.callback.onAdFailed(location, error);
		}
	}

	@Override
	public void didFailToLoadRewardedVideo(String location,
			CBError.CBImpressionError error) {
		Log.i(
				"Chartboost",
				String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", location != null ? location : "null", error.name()));
		// Shown to the user but, unlike the interstitial path, never passed to the callback.
		CommonUtil
				.Toast(String
						.format("DID FAIL TO LOAD REWARDED VIDEO '%s' because %s", location, error.name()));
	}

	@Override
	public void didFailToLoadMoreApps(String location,
			CBError.CBImpressionError error) {
		Log.i("Chartboost",
				"DID FAIL TO LOAD MOREAPPS "
						+ (location == null ? "null" : location) + " Error: "
						+ error.name());
		CommonUtil.Toast("MORE APPS REQUEST FAILED - " + error.name());
	}

	@Override
	public void didFailToRecordClick(String location, CBError.CBClickError error) {
		Log.i(
				"Chartboost",
				"DID FAILED TO RECORD CLICK " + (location != null ? location : "null") + ", error: " + error.name());
		// Click-record errors are also only shown and logged, with no effect on the request.
		CommonUtil
				.Toast("FAILED TO RECORD CLICK " + (location == null ? "null" : location) + ", error: "
				+ error.name());
	}

	@Override
	public boolean shouldDisplayInterstitial(String location) {
		Log.i("Chartboost", "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");

		// The toast and its timer start before display is allowed, and display is never refused.
		if (provider != null) {
			CommonUtil.Toast(provider.getClickMessage());
			new ChartboostToastTimer(this, 4000, 1000).start();
		}
		return true;
	}

	@Override
	public boolean shouldDisplayRewardedVideo(String location) {
		Log.i("Chartboost",
				String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", location == null ? "null" : location));
		// Rewarded videos, more apps and interstitial requests are never blocked by this delegate.
		return true;
	}

	@Override
	public boolean shouldDisplayMoreApps(String location) {
		Log.i(
				"Chartboost",
				"SHOULD DISPLAY MORE APPS: "
						+ (location == null ? "null" : location));
		return true;
	}

	@Override
	public boolean shouldRequestInterstitial(String location) {
		Log.i("Chartboost", "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
		return true;
	}

	@Override
	public boolean shouldRequestMoreApps(String location) {
		Log.i(
				"Chartboost",
				"SHOULD REQUEST MORE APPS: "
						+ (location == null ? "null" : location));
		return true;
	}

	@Override
	public void willDisplayVideo(String location) {
		Log.i("Chartboost", String.format("WILL DISPLAY VIDEO '%s", location));
	}
}
