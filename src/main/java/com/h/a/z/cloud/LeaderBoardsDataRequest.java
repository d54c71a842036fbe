/*
 * Requests ranking rows from start to end with action "rank" once the step it listens to succeeds,
 * turning both ints into text. Unlike RankRequestListener, it sends no tag. A failed step is
 * passed on as "10004".
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.df.PluginConfig;
import com.sdk.plugin.core.cloud.net.HttpHelper;

class LeaderBoardsDataRequest implements OnDataLoadedListener {
	final int start;
	final int end;
	
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	LeaderBoardsDataRequest(final IvyCloud _cloud, final OnDataLoadedListener _listener, int _start, int _end) {
		cloud		= _cloud;
		listener	= _listener;
		start		= _start;
		end			= _end;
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
					"a", "rank",
					"appid", cloud.appId+"",
					"uid", cloud.userId,
					"start", start+"",
					"end", end+"",
		});
	}
}
