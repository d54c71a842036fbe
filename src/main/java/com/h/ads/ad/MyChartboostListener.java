/*
 * Chartboost delegate that logs every callback and passes only interstitial events on. Display,
 * click, dismiss and load failure map to onAdShow, onAdClick, onAdHide and onAdFailed, each with
 * the location as first param. More-apps and rewarded-video events are only logged, and their
 * failures also raise a toast. Every should-method returns true, so no request or display is ever
 * blocked here.
 */
package com.h.ads.ad;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.h.a.z.u.u.CommonUtil;

class MyChartboostListener extends ChartboostDelegate {
	private IAdListener listener = null;

	public MyChartboostListener(IAdListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void didCacheInterstitial(String location) {
		Log.i("Chartboost", "INTERSTITIAL '" + location + "' CACHED");
	}

	@Override
	public void didCacheMoreApps(String location) {
		Log.i("Chartboost", "DID CACHE MORE APPS: " + (location == null ? "null" : location));
	}

	@Override
	public void didCacheRewardedVideo(String location) {
		Log.i("Chartboost", String.format("DID CACHE REWARDED VIDEO: '%s'", location == null ? "null" : location));
	}

	@Override
	public void didClickInterstitial(String location) {
		Log.i("Chartboost", "DID CLICK INTERSTITIAL '" + location + "'");
		if (this.listener != null) {
			this.listener.onAdClick(location);
		}
	}

	@Override
	public void didClickMoreApps(String location) {
		Log.i("Chartboost", "DID CLICK MORE APPS: " + (location == null ? "null" : location));
	}

	@Override
	public void didClickRewardedVideo(String location) {
		Log.i("Chartboost", String.format("DID CLICK REWARDED VIDEO '%s'", location == null ? "null" : location));
	}

	@Override
	public void didCloseInterstitial(String location) {
		Log.i("Chartboost", "INSTERSTITIAL '" + location + "' CLOSED");
	}

	@Override
	public void didCloseMoreApps(String location) {
		Log.i("Chartboost", "DID CLOSE MORE APPS: " + (location == null ? "null" : location));
	}

	@Override
	public void didCloseRewardedVideo(String location) {
		Log.i("Chartboost", String.format("DID CLOSE REWARDED VIDEO '%s'", location == null ? "null" : location));
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward) {
		Log.i("Chartboost", String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location == null ? "null"
				: location, reward));

	}

	@Override
	public void didDismissInterstitial(String location) {
		Chartboost.cacheInterstitial(location);
		Log.i("Chartboost", "INTERSTITIAL '" + location + "' DISMISSED");
		if (this.listener != null) {
			this.listener.onAdHide(location);
		}
	}

	@Override
	public void didDismissMoreApps(String location) {
		Log.i("Chartboost", "DID DISMISS MORE APPS " + (location == null ? "null" : location));
	}

	@Override
	public void didDismissRewardedVideo(String location) {
		Log.i("Chartboost", String.format("DID DISMISS REWARDED VIDEO '%s'", location == null ? "null" : location));
	}

	@Override
	public void didDisplayInterstitial(String location) {
		Log.i("Chartboost", "DID DISPLAY INTERSTITIAL: " + (location == null ? "null" : location));
		if (this.listener != null) {
			this.listener.onAdShow(location);
		}
	}

	@Override
	public void didDisplayMoreApps(String location) {
		Log.i("Chartboost", "DID DISPLAY MORE APPS: " + (location == null ? "null" : location));
	}

	@Override
	public void didDisplayRewardedVideo(String location) {
		Log.i("Chartboost", String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
	}

	@Override
	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
		Log.i("Chartboost", "INTERSTITIAL '" + location + "' REQUEST FAILED");
		if (this.listener != null) {
			this.listener.onAdFailed(location, error);
		}
	}

	@Override
	public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
		Log.i("Chartboost", "DID FAIL TO LOAD MOREAPPS " + (location == null ? "null" : location) + " Error: "
				+ error.name());
		CommonUtil.Toast("MORE APPS REQUEST FAILED - " + error.name());
	}

	@Override
	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
		Log.i("Chartboost",
				String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", location == null ? "null" : location,
						error.name()));
		CommonUtil.Toast(String.format("DID FAIL TO LOAD REWARDED VIDEO '%s' because %s", location, error.name()));

	}

	@Override
	public void didFailToRecordClick(String uri, CBError.CBClickError error) {
		Log.i("Chartboost", "DID FAILED TO RECORD CLICK " + (uri == null ? "null" : uri) + ", error: " + error.name());
		CommonUtil.Toast("FAILED TO RECORD CLICK " + (uri == null ? "null" : uri) + ", error: " + error.name());

	}

	@Override
	public boolean shouldDisplayInterstitial(String location) {
		Log.i("Chartboost", "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
		return true;
	}

	@Override
	public boolean shouldDisplayMoreApps(String location) {
		Log.i("Chartboost", "SHOULD DISPLAY MORE APPS: " + (location == null ? "null" : location));
		return true;
	}

	@Override
	public boolean shouldDisplayRewardedVideo(String location) {
		Log.i("Chartboost", String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", location == null ? "null" : location));
		return true;
	}

	@Override
	public boolean shouldRequestInterstitial(String location) {
		Log.i("Chartboost", "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
		return true;
	}

	@Override
	public boolean shouldRequestMoreApps(String location) {
		Log.i("Chartboost", "SHOULD REQUEST MORE APPS: " + (location == null ? "null" : location));
		return true;
	}

	@Override
	public void willDisplayVideo(String location) {
		Log.i("Chartboost", String.format("WILL DISPLAY VIDEO '%s", location));

	}
}
