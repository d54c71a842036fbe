package com.h.ads.ad;

/**
 * One interstitial network: enabled once init found its ids.
 */
public abstract class AdController extends BaseAdManager {
	/**
	 * Stays false until a subclass's init finds its ids.
	 */
	protected boolean enabled = false;

	public boolean isEnabled() {
		return enabled;
	}

	public abstract String getName();

	public abstract void show(IAdListener listener, IAd.AD_POS pos);
}
