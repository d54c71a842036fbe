/*
 * Click handler that opens the rating flow with the ad's activity, closes the ad, then reports a
 * hide with the clicked view if a listener exists.
 */
package com.h.ads.ad;

import android.view.View;

import com.h.a.z.u.u.PluginUtils;

class RateClickListener implements View.OnClickListener {
	final AdContainer holder;

	RateClickListener(AdContainer container) {
		this.holder = container;
	}

	@Override
	public void onClick(View view) {
		PluginUtils.rate(this.holder.ad.activity);
		holder.ad.close();
		if (this.holder.listener != null) {
			this.holder.listener.onAdHide(view);
		}
	}
}
