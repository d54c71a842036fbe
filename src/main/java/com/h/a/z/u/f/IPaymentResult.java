package com.h.a.z.u.f;

/**
 * Hears how a payment for a product ended.
 */
public interface IPaymentResult {
	/**
	 * args carry extra data of the channel and may be empty.
	 */
	void onCancel(int productId, Object... args);

	void onFailure(int productId, Object... args);

	void onSuccess(int productId, Object... args);

	void onTimesOut(int productId, Object... args);
}
