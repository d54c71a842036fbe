/*
 * Keeps a tag and a listener, and passes them to IvyCloud.requestLeaderBoardsCount only when
 * success() is called.
 */
package com.h.a.z.cloud;

import com.h.a.z.cloud.Facade.ICompleteListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;

class LeaderBoardsCountAction implements ICompleteListener {
	final String tag;
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	LeaderBoardsCountAction(final IvyCloud _cloud, String _tag, OnDataLoadedListener _listener) {
		cloud		= _cloud;
		tag			= _tag;
		listener	= _listener;
	}
	
	@Override
	public void success() {
		cloud.requestLeaderBoardsCount(tag, listener);
	}
}
