package com.h.ads.ad;

import android.os.Handler;
import android.os.Looper;

/**
 * The game maker's own ("self") ads, shown over the activity.
 */
public final class AdManager extends BaseAdManager {
	private static final AdManager instance = new AdManager();

	private AdManager() {
	}

	public static AdManager getInstance() {
		return instance;
	}

	/**
	 * Shows the self ad for a position; show, click and failure are tracked.
	 */
	@Override
	public void setPosition(IAdListener listener, IAd.AD_POS pos) {
		super.setPosition(listener, pos);
		// The caller's listener is wrapped so that show, click and failure are tracked.
		post(new AdContainer(this, new TrackingAdListener(this, pos, listener), pos, false));
	}

	public void showAd(boolean full, IAdListener listener, IAd.AD_POS pos) {
		// Calls the base class directly; the override here would post a second ad.
		super.setPosition(listener, pos);
		post(new AdContainer(this, new MyAdTrackingListener(this, pos, listener), pos, full));
	}

	/**
	 * Shows the self ad without tracking.
	 */
	public void show(IAdListener listener) {
		// Uses the last stored position, which is null if none has been set yet.
		post(new AdContainer(this, listener, position, false));
	}

	private void post(AdContainer container) {
		// Posted to the main looper, so the views are built on the UI thread whatever thread
		// calls.
		new Handler(Looper.getMainLooper()).post(container);
	}
}
