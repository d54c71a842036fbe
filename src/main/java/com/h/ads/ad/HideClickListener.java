/*
 * Click handler that closes the held ad and, if the container has a listener, reports a hide with
 * the clicked view.
 */
package com.h.ads.ad;

import android.view.View;

class HideClickListener implements View.OnClickListener {
	final AdContainer holder;

	HideClickListener(AdContainer container) {
		this.holder = container;
	}

	@Override
	public void onClick(View view) {
		holder.ad.close();
		if (this.holder.listener != null) {
			this.holder.listener.onAdHide(view);
		}
	}
}
