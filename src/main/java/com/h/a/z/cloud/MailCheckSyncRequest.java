/*
 * Checks mail synchronisation by sending action "mail_check_sync" with the cloud's mail version
 * once the step it listens to succeeds. The server reply goes to the supplied IReceiveListener.
 * The OnVerifiedListener only hears false when the preceding step fails.
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnVerifiedListener;
import com.h.a.z.u.df.PluginConfig;
import com.sdk.plugin.core.cloud.net.HttpHelper;
import com.sdk.plugin.core.cloud.net.HttpHelper.IReceiveListener;

class MailCheckSyncRequest implements OnDataLoadedListener {
	final IReceiveListener receiveListener;
	final OnVerifiedListener listener;
	final IvyCloud cloud;
	MailCheckSyncRequest(final IvyCloud _cloud,  IReceiveListener _rListener, OnVerifiedListener _listener) {
		cloud		= _cloud;
		receiveListener	= _rListener;
		listener	= _listener;
	}
	@Override
	public void onFailure(String result) {
		if (listener != null) {
			listener.onVerified(false);
		}
	}
	/**
	 * getMailVersion() is read here at send time, so the version current at that moment is sent,
	 * not the one current at construction.
	 */
	@Override
	public void onSuccess(String result) {
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL,
				receiveListener,
				new String[] {
					"v", "1",
					"a", "mail_check_sync",
					"appid", cloud.appId+"",
					"uid", cloud.userId,
					"version", cloud.getMailVersion()+"",
		});
	}
}
