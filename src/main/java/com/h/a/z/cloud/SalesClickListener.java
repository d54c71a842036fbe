package com.h.a.z.cloud;

import android.view.View;
import android.view.View.OnClickListener;

import com.h.a.z.u.f.AbsPaymentAdaptor;
import com.h.a.z.u.f.IPaymentResult;

/**
 * Handles a tap on the sale image. Action type 1 reports the product id as text through the
 * cloud's salesCallback. Any other type starts billing for that product. Every tap is then tracked
 * as "SALES_CLICK" and the popup is emptied and hidden.
 */
class SalesClickListener implements OnClickListener {
	final SalesDisplayTask sales;
	SalesClickListener(SalesDisplayTask _sales) {
		sales = _sales;
	}
	
	@Override
	public void onClick(View arg0) {
    	if (sales.actionType == 1) {
			if (sales.cloud.salesCallback != null) {
				sales.cloud.salesCallback.onSuccess(sales.productId+"");
			}
			sales.cloud.salesLayout.removeAllViews();
			sales.cloud.salesLayout.setVisibility(View.GONE);
		} else {
			// When a payment object exists, the current callback is wrapped so the sale's callback
			// hears the outcome before the old one is restored. Without a payment object,
			// doBilling runs with whatever callback is installed.
			if (Facade.Instance().getPayment() != null) {
				IPaymentResult result = AbsPaymentAdaptor.getCallback();
				Facade.Instance().setPaymentCallback(new PaymentCallbackWrapper(this, result));
			}
    		Facade.Instance().doBilling(sales.productId);
    	}
    	Facade.Instance().trackEvent("SALES_CLICK", sales.salesId+"", 0L);
		sales.cloud.salesLayout.removeAllViews();
		sales.cloud.salesLayout.setVisibility(View.GONE);
	}
}
