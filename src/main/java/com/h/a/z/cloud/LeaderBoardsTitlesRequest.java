/*
 * Requests all leaderboard titles for one language after the step it listens to succeeds, using
 * action "title" with "lang" but no "tag". The reply reaches the listener through
 * HttpReceiveHandler, and an earlier failure becomes "10004".
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.df.PluginConfig;
import com.sdk.plugin.core.cloud.net.HttpHelper;

class LeaderBoardsTitlesRequest implements OnDataLoadedListener {
	final String lang;
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	LeaderBoardsTitlesRequest(final IvyCloud _cloud, final OnDataLoadedListener _listener, String _lang) {
		cloud		= _cloud;
		listener	= _listener;
		lang		= _lang;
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
					"a", "title",
					"appid", cloud.appId+"",
					"uid", cloud.userId,
					"lang", lang,
		});
	}
}
