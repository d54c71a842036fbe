package com.h.a.z.u.free;

/**
 * Hears whether a free-coin ad was displayed or failed.
 */
interface FreeAdCallback {
	/**
	 * The params depend on the network and may be empty.
	 */
	void onAdFailed(Object... params);

	void onAdDisplayed(Object... params);
}
