package com.h.a.z.u.free;

/**
 * Hears the coins that a claimed reward pays.
 */
public interface IFreeResultListener {
	/**
	 * The number of coins earned.
	 */
	void onResult(int coins);
}
