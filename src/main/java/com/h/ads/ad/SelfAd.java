package com.h.ads.ad;

import android.view.View;
import android.view.ViewGroup;

/**
 * A self ad: its view lies over the activity until it is closed.
 */
class SelfAd extends BaseAd {
	View view;

	@Override
	public View getView() {
		return view;
	}

	@Override
	public void onDestroy() {
		// Taking the view out of its parent closes the ad. A view that was never attached is left
		// alone.
		if (view != null && view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
