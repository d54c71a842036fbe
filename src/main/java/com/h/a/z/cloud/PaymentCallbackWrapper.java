/*
 * Payment callback installed for the length of one sale's billing. Each of the four outcomes is
 * first forwarded to the sale's own paymentCallback, if it has one. Then the callback that was
 * active before the click is put back on Facade.
 */
package com.h.a.z.cloud;

import com.h.a.z.u.f.IPaymentResult;

class PaymentCallbackWrapper implements IPaymentResult {
	final SalesClickListener click;
	/**
	 * The callback read from AbsPaymentAdaptor.getCallback() at click time; every outcome method
	 * reinstalls it unchanged.
	 */
	final IPaymentResult originalCallback;
	PaymentCallbackWrapper(SalesClickListener _click, IPaymentResult _origin) {
		click	= _click;
		originalCallback	= _origin;
	}
	
	@Override
	public void onCancel(int productId, Object... args) {
		if (click.sales.paymentCallback != null) {
			click.sales.paymentCallback.onCancel(productId, args);
		}
		Facade.Instance().setPaymentCallback(originalCallback);
	}
	@Override
	public void onFailure(int productId, Object... args) {
		if (click.sales.paymentCallback != null) {
			click.sales.paymentCallback.onFailure(productId, args);
		}
		Facade.Instance().setPaymentCallback(originalCallback);
	}
	@Override
	public void onSuccess(int productId, Object... args) {
		if (click.sales.paymentCallback != null) {
			click.sales.paymentCallback.onSuccess(productId, args);
		}
		Facade.Instance().setPaymentCallback(originalCallback);
	}
	@Override
	public void onTimesOut(int productId, Object... args) {
		if (click.sales.paymentCallback != null) {
			click.sales.paymentCallback.onTimesOut(productId, args);
		}
		Facade.Instance().setPaymentCallback(originalCallback);
	}
}
