/*
 * Turns a verification reply into a boolean that is true only when the trimmed body equals "1".
 * For example, "1\n" gives true, while "0", "01" or an empty body give false. A failed request
 * also gives false.
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnVerifiedListener;
import com.sdk.plugin.core.cloud.net.HttpHelper.IReceiveListener;

class VerifiedParser implements IReceiveListener {
	final OnVerifiedListener listener;
	final IvyCloud cloud;
	VerifiedParser(final IvyCloud _cloud, OnVerifiedListener _listener) {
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
