/*
 * Holds a feedback submission until success() is called. The contact type, contact string, message
 * data and listener are then handed to IvyCloud.feedbackCloud, so nothing is sent before that
 * callback.
 */
package com.h.a.z.cloud;

import com.h.a.z.cloud.Facade.ICompleteListener;
import com.sdk.plugin.core.cloud.IMyCloud.CONTACT_TYPE;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;

class FeedbackAction implements ICompleteListener {
	final CONTACT_TYPE type;
	final String contact;
	final String data;
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	FeedbackAction(final IvyCloud _cloud, CONTACT_TYPE _type, String _contact, String _data, OnDataLoadedListener _listener) {
		cloud	= _cloud;
		type	= _type;
		contact	= _contact;
		data	= _data;
		listener	= _listener;
	}
	
	@Override
	public void success() {
		cloud.feedbackCloud(type, contact, data, listener);
	}
}
