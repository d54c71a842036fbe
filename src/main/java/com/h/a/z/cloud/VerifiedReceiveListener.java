/*
 * Decodes the reply with the default charset, trims it, and reports true to the listener only for
 * exactly "1". A null body, an empty body or a failed request each yield false.
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnVerifiedListener;
import com.sdk.plugin.core.cloud.net.HttpHelper.IReceiveListener;

class VerifiedReceiveListener implements IReceiveListener {
	final OnVerifiedListener listener;
	final IvyCloud cloud;
	VerifiedReceiveListener(final IvyCloud _cloud, OnVerifiedListener _listener) {
		cloud		= _cloud;
		listener	= _listener;
	}
	@Override
	public void onFailure(String msg) {
		if (listener != null) {
			listener.onVerified(false);
		}
	}
	@Override
	public void onSuccess(byte[] data) throws Exception {
		//set temp to "" to avoid null exception
		String temp = "";
		
		if (data != null && data.length > 0) {
			temp = new String(data).trim();
		}
		
		if (listener != null) {
			listener.onVerified(temp.equals("1"));
		}
	}
}
