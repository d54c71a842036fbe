/*
 * Keeps a start-to-end range and a listener, and calls IvyCloud.requestMail with them once
 * success() runs.
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;

class MailAction implements Facade.ICompleteListener {
	final int start;
	final int end;
	
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	MailAction(final IvyCloud _cloud, int _start, int _end, OnDataLoadedListener _listener) {
		cloud	= _cloud;
		start	= _start;
		end		= _end;
		listener = _listener;
	}
	
	@Override
	public void success() {
		cloud.requestMail(start, end, listener);
	}
}
