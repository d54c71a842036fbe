/*
 * Wraps a caller's listener for AdManager's own ads. Show, click and failure each log a tracking
 * event in the category named by the position, then forward the callback; hides are forwarded
 * without an event. A null inner listener only suppresses the forwarding, not the tracking.
 */
package com.h.ads.ad;

import com.h.a.z.cloud.Facade;

class MyAdTrackingListener implements IAdListener {
	final AdManager parent;
	final IAd.AD_POS pos;
	final IAdListener listener;

	MyAdTrackingListener(AdManager am, IAd.AD_POS pos, IAdListener listener) {
		this.parent = am;
		this.pos = pos;
		this.listener = listener;
	}

	@Override
	public void onAdClick(Object... params) {
		// Every event is sent with a value of 0.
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
