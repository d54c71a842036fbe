/*
 * Requests ranking rows from start to end for one tagged leaderboard with action "rank", after the
 * step it listens to succeeds. The positions are sent as text: start 0 and end 9 become "0" and
 * "9". A failure of that step reaches the listener as "10004".
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.df.PluginConfig;
import com.sdk.plugin.core.cloud.net.HttpHelper;

class RankRequestListener implements OnDataLoadedListener {
	final int start;
	final int end;
	
	final OnDataLoadedListener listener;
	final String tag;
	final IvyCloud cloud;
	RankRequestListener(final IvyCloud _cloud, final OnDataLoadedListener _listener, String _tag, int _start, int _end) {
		cloud		= _cloud;
		listener	= _listener;
		tag			= _tag;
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
					"tag", tag,
					"start", start+"",
					"end", end+"",
		});
	}
}
