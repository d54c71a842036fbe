/*
 * Fetches the title of one tagged leaderboard in a given language after the step it listens to
 * succeeds. A failure of that step reaches the listener as "10004".
 */
package com.h.a.z.cloud;

import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.h.a.z.u.df.PluginConfig;
import com.sdk.plugin.core.cloud.net.HttpHelper;

class LeaderBoardTitleRequest implements OnDataLoadedListener {
	final String tag;
	final String lang;
	
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	LeaderBoardTitleRequest(final IvyCloud _cloud, final OnDataLoadedListener _listener, String _tag, String _lang) {
		cloud		= _cloud;
		listener	= _listener;
		tag 		= _tag;
		lang		= _lang;
	}
	@Override
	public void onFailure(String result) {
		if (listener != null) {
			listener.onFailure("10004");
		}
	}
	/**
	 * Sends action "title" with both "tag" and "lang". LeaderBoardsTitlesRequest sends the same
	 * action without "tag".
	 */
	@Override
	public void onSuccess(String result) {
		HttpHelper.makeRequest(true, PluginConfig.CLOUD_API_URL,
				new HttpReceiveHandler(listener),
				new String[] {
					"v", "1",
					"a", "title",
					"appid", cloud.appId+"",
					"uid", cloud.userId,
					"tag", tag,
					"lang", lang,
		});
	}
}
