/*
 * Stores a sale id, language code, enabled flag, data listener and payment result callback. On
 * success() it passes all of them to IvyCloud.requestSales, in the order the constructor takes
 * them after the cloud.
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.LANG_CODE;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.f.IPaymentResult;

class SalesAction implements Facade.ICompleteListener {
	
	final int salesId;
	final LANG_CODE lang;
	final boolean enabled;
	final OnDataLoadedListener listener;
	final IPaymentResult result;
	final IvyCloud cloud;
	SalesAction(final IvyCloud _cloud, int _salesId, LANG_CODE _lang, boolean _enabled, OnDataLoadedListener _listener, IPaymentResult _result) {
		cloud		= _cloud;
		salesId	= _salesId;
		lang		= _lang;
		enabled		= _enabled;
		listener	= _listener;
		result		= _result;
	}
	
	@Override
	public void success() {
		cloud.requestSales(salesId, lang, enabled, listener, result);
	}
}
