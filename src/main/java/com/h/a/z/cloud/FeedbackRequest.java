/*
 * Sends feedback once the step it listens to succeeds. It posts action "feedback" with the app id,
 * user id, contact type, contact and message, and HttpReceiveHandler routes the reply to the
 * stored listener.
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.CONTACT_TYPE;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.df.PluginConfig;
import com.sdk.plugin.core.cloud.net.HttpHelper;

class FeedbackRequest implements OnDataLoadedListener {
	final CONTACT_TYPE type;
	final String contact;
	final String data;
	
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	FeedbackRequest(final IvyCloud _cloud, OnDataLoadedListener _listener, CONTACT_TYPE _type, String _contact, String _data) {
		cloud		= _cloud;
		listener	= _listener;
		type		= _type;
		contact		= _contact;
		data		= _data;
	}
	
	/**
	 * The preceding step's own result text is dropped; the listener always receives the fixed code
	 * "10004".
	 */
	@Override
	public void onFailure(String result) {
		if (listener != null) {
			listener.onFailure("10004");
		}
	}
	/**
	 * The incoming result is ignored, and appId and userId are read from cloud at send time. The
	 * array is a flat list of alternating names and values.
	 */
	@Override
	public void onSuccess(String result) {
		
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL,
				new HttpReceiveHandler(listener),
				new String[] {
					"v", "1",
					"a", "feedback",
					"appid", cloud.appId+"",
					"uid", cloud.userId,
					"type", type.toString(),
					"contact", contact,
					"data", data,
		});
	}
}
