/*
 * Keeps a language and a listener until success() runs, then asks
 * IvyCloud.requestAllLeaderBoardsTitles for every leaderboard title in that language.
 */
package com.h.a.z.cloud;

import com.h.a.z.cloud.Facade.ICompleteListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;

class AllLeaderBoardsTitlesAction implements ICompleteListener {
	final String lang;
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	AllLeaderBoardsTitlesAction(final IvyCloud _cloud, String _lang, OnDataLoadedListener _listener) {
		cloud		= _cloud;
		lang		= _lang;
		listener	= _listener;
	}
	
	@Override
	public void success() {
		cloud.requestAllLeaderBoardsTitles(lang, listener);
	}
}
