/*
 * Requests the mails from start to end with action "mail_list" and the current mail version once
 * the step it listens to succeeds. The reply goes to the supplied IReceiveListener. The
 * OnDataLoadedListener only receives "10004" if that preceding step fails.
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.df.PluginConfig;
import com.sdk.plugin.core.cloud.net.HttpHelper;
import com.sdk.plugin.core.cloud.net.HttpHelper.IReceiveListener;

class MailListRequest implements OnDataLoadedListener {
	final int start;
	final int end;
	
	final IReceiveListener receiveListener;
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	MailListRequest(final IvyCloud _cloud,  IReceiveListener _rListener, int _start, int _end, OnDataLoadedListener _listener) {
		cloud		= _cloud;
		receiveListener	= _rListener;
		start		= _start;
		end			= _end;
		listener	= _listener;
	}
	@Override
	public void onFailure(String result) {
		if (listener != null) {
			listener.onFailure("10004");
		}
	}
	@Override
	public void onSuccess(String result) {
		
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL,
				receiveListener,
				new String[] {
					"v", "1",
					"a", "mail_list",
					"appid", cloud.appId+"",
					"uid", cloud.userId,
					"start", start+"",
					"end", end+"",
					"version", cloud.getMailVersion()+"",
		});
		
	}
}
