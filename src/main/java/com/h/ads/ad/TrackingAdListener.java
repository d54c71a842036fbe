/*
 * Forwards every callback to an optional inner listener. For show, click and failure it first logs
 * a tracking event whose category is the ad position; hides pass through without an event.
 */
package com.h.ads.ad;

import com.h.a.z.cloud.Facade;

class TrackingAdListener implements IAdListener {
	final AdManager parent;
	/**
	 * Its string form is the event category for each tracked callback.
	 */
	final IAd.AD_POS pos;
	final IAdListener listener;

	TrackingAdListener(AdManager am, IAd.AD_POS pos, IAdListener listener) {
		this.parent = am;
		this.pos = pos;
		this.listener = listener;
	}

	@Override
	public void onAdClick(Object... params) {
		// Tracked even when no inner listener is set; the value is always 0.
		Facade.Instance().trackEvent(this.pos.toString(), "MYAD_CLICK", 0L);
		if (this.listener != null) {
			this.listener.onAdClick(params);
		}
	}

	@Override
	public void onAdFailed(Object... params) {
		Facade.Instance().trackEvent(this.pos.toString(), "MYAD_FAILED", 0L);
		if (this.listener != null) {
			this.listener.onAdFailed(params);
		}
	}

	@Override
	public void onAdHide(Object... params) {
		if (this.listener != null) {
			this.listener.onAdHide(params);
		}
	}

	@Override
	public void onAdShow(Object... params) {
		Facade.Instance().trackEvent(this.pos.toString(), "MYAD_SHOW", 0L);
		if (this.listener != null) {
			this.listener.onAdShow(params);
		}
	}
}
