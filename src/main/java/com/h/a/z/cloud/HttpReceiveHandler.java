/*
 * Adapts an HTTP reply to an OnDataLoadedListener: any failure becomes the code "10002", and a
 * reply body becomes its trimmed text, or an empty string when the body is null or empty.
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.sdk.plugin.core.cloud.net.HttpHelper.IReceiveListener;

/**
 * Hands a plain reply to the caller as text.
 */
class HttpReceiveHandler implements IReceiveListener {
	/**
	 * May be null; both callbacks then do nothing.
	 */
	final OnDataLoadedListener listener;

	HttpReceiveHandler(final OnDataLoadedListener _listener) {
		listener = _listener;
	}

	@Override
	public void onFailure(String msg) {
		if (listener != null) {
			// Network failure is reported as "10002".
			listener.onFailure("10002");
		}
	}

	@Override
	public void onSuccess(byte[] data) throws Exception {
		String temp = "";
		if (data != null && data.length > 0) {
			temp = new String(data).trim();
		}
		if (listener != null) {
			listener.onSuccess(temp);
		}
	}
}
