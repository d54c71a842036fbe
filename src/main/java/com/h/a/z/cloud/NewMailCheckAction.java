/*
 * Forwards its OnVerifiedListener to IvyCloud.requestHasNewMail once success() is called.
 */
package com.h.a.z.cloud;

import com.h.a.z.cloud.Facade.ICompleteListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnVerifiedListener;

class NewMailCheckAction implements ICompleteListener {
	final OnVerifiedListener listener;
	final IvyCloud cloud;
	NewMailCheckAction(final IvyCloud _cloud, OnVerifiedListener _listener) {
		cloud	= _cloud;
		listener	= _listener;
	}
	
	@Override
	public void success() {
		cloud.requestHasNewMail(listener);
	}
}
