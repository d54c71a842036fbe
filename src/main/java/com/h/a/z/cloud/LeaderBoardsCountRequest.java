/*
 * Asks the cloud API for the leaderboard count after the step it listens to succeeds. Only the
 * version, action "count", app id and user id are sent, with no tag. A failed step reaches the
 * listener as "10004".
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.df.PluginConfig;
import com.sdk.plugin.core.cloud.net.HttpHelper;

class LeaderBoardsCountRequest implements OnDataLoadedListener {
	
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	LeaderBoardsCountRequest(final IvyCloud _cloud, final OnDataLoadedListener _listener) {
		cloud		= _cloud;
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
				new HttpReceiveHandler(listener),
				new String[] {
					"v", "1",
					"a", "count",
					"appid", cloud.appId+"",
					"uid", cloud.userId,
		});
	}
}
