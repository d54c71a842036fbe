package com.h.ads.ad;

import android.view.View;
import android.view.ViewGroup;

import com.h.a.z.cloud.Facade;

/**
 * Native ads: the type comes from the "native_ad_type" property; types of 5 and up are
 * interstitial units shown by NaActivity.
 */
final class NativeAdManager {
	private static final NativeAdManager instance = new NativeAdManager();
	/**
	 * The native ad's view; no native network is in this game, so none is held.
	 */
	private View view;

	static NativeAdManager getInstance() {
		return instance;
	}

	int getAdType() {
		// The type is 0 when the property is unset.
		return Facade.Instance().getProperty("native_ad_type", 0);
	}

	/**
	 * Moves the native view from where it lies into the layout.
	 */
	void attachView(ViewGroup layout) {
		// With no view held, the layout is left as it is.
		if (view != null) {
			// A view can have only one parent, so it leaves its old parent before it is added.
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			layout.addView(view);
		}
	}
}
