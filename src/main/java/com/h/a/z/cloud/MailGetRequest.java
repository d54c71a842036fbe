/*
 * Fetches one mail by id with action "mail_get" after the step it listens to succeeds. The reply
 * goes to the supplied IReceiveListener. The OnVerifiedListener only receives onVerified(false)
 * when that earlier step fails.
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnVerifiedListener;
import com.h.a.z.u.df.PluginConfig;
import com.sdk.plugin.core.cloud.net.HttpHelper;
import com.sdk.plugin.core.cloud.net.HttpHelper.IReceiveListener;

class MailGetRequest implements OnDataLoadedListener {
	final IReceiveListener receiveListener;
	final int mailId;
	
	final OnVerifiedListener listener;
	final IvyCloud cloud;
	MailGetRequest(final IvyCloud _cloud,  IReceiveListener _rListener, int _mailId, OnVerifiedListener _listener) {
		cloud		= _cloud;
		receiveListener	= _rListener;
		mailId		= _mailId;
		listener	= _listener;
	}
	@Override
	public void onFailure(String result) {
		if (listener != null) {
			listener.onVerified(false);
		}
	}
	/**
	 * The int mailId is sent as text under the name "mid".
	 */
	@Override
	public void onSuccess(String result) {
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL,
				receiveListener,
				new String[] {
					"v", "1",
					"a", "mail_get",
					"appid", cloud.appId+"",
					"uid", cloud.userId,
					"mid", mailId+"",
		});
	}
}
