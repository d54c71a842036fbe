/*
 * Holds a tag, a language and a listener, and forwards them to IvyCloud.requestLeaderBoardsTitle
 * when success() is invoked.
 */
package com.h.a.z.cloud;

import com.h.a.z.cloud.Facade.ICompleteListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;

class LeaderBoardsTitleAction implements ICompleteListener {
	final String tag;
	final String lang;
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	LeaderBoardsTitleAction(final IvyCloud _cloud, String _tag, String _lang, OnDataLoadedListener _listener) {
		cloud		= _cloud;
		tag 		= _tag;
		lang		= _lang;
		listener	= _listener;
	}
	
	@Override
	public void success() {
		cloud.requestLeaderBoardsTitle(tag, lang, listener);
	}
}
