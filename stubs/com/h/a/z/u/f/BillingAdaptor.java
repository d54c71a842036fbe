/*
 * Stand-in for the store's billing adaptor (billing is not part of this project): every
 * purchase answers unpaid through the payment callback, and nothing counts as purchased.
 */
package com.h.a.z.u.f;

public class BillingAdaptor extends AbsPaymentAdaptor {
	@Override
	public void doBilling(int productId, int dialogBoxSetting, String customMessage) {
		if (callback != null) {
			callback.onFailure(productId);
		}
	}

	@Override
	public boolean isBillingPurchased(int productId) {
		return false;
	}
}
