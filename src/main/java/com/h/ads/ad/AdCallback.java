/*
 * Completion hook an ad receives through setCallback; onFinished signals completion.
 */
package com.h.ads.ad;

public interface AdCallback {
	void onFinished();
}
