/*
 * Holds a mail id and a listener, and passes them to IvyCloud.verifyMail when success() is called.
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnVerifiedListener;

class MailVerifyAction implements Facade.ICompleteListener {
	final int mailId;
	final OnVerifiedListener listener;
	final IvyCloud cloud;
	MailVerifyAction(final IvyCloud _cloud, int _mailId, OnVerifiedListener _listener) {
		cloud	= _cloud;
		mailId	= _mailId;
		listener	= _listener;
	}
	
	@Override
	public void success() {
		cloud.verifyMail(mailId, listener);
	}
}
