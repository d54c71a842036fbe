/*
 * Keeps a listener until success() runs, then passes it to IvyCloud.requestNotice.
 */
package com.h.a.z.cloud;

import com.h.a.z.cloud.Facade.ICompleteListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;

class NoticeAction implements ICompleteListener {
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	NoticeAction(final IvyCloud _cloud, OnDataLoadedListener _listener) {
		cloud	= _cloud;
		listener = _listener;
	}
	
	@Override
	public void success() {
		cloud.requestNotice(listener);
	}
}
