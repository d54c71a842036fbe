/*
 * Turns the raw reply of a mail request into trimmed text and hands the result of
 * IvyCloud.getMailfromJson to the listener. A failed request becomes "10002".
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.sdk.plugin.core.cloud.net.HttpHelper.IReceiveListener;

class MailListParser implements IReceiveListener {
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	MailListParser(final IvyCloud _cloud, final OnDataLoadedListener _listener) {
		cloud		= _cloud;
		listener	= _listener;
	}
	@Override
	public void onFailure(String msg) {
		if (listener != null) {
			listener.onFailure("10002");
		}
	}
	@Override
	public void onSuccess(byte[] data) throws Exception {
		//set temp to "" to avoid null exception
		String temp = "";
		
		if (data != null && data.length > 0) {
			// The default charset decodes the bytes. A null or empty body still reaches
			// getMailfromJson, as an empty string.
			temp = new String(data).trim();
		}
		
		if (listener != null) {
			listener.onSuccess(cloud.getMailfromJson(temp));
		}
	}
}
