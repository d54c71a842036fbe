/*
 * Holds a start position, an end position and a listener for a full leaderboard data query, and
 * passes them to IvyCloud.requestAllLeaderBoardsData only when success() is called.
 */
package com.h.a.z.cloud;

import com.h.a.z.cloud.Facade.ICompleteListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;

class AllLeaderBoardsDataAction implements ICompleteListener {
	final int start;
	final int end;
	final OnDataLoadedListener listener;
	final IvyCloud cloud;
	AllLeaderBoardsDataAction(final IvyCloud _cloud, int _start, int _end, OnDataLoadedListener _listener) {
		cloud		= _cloud;
		start		= _start;
		end			= _end;
		listener	= _listener;
	}
	
	@Override
	public void success() {
		cloud.requestAllLeaderBoardsData(start, end, listener);
	}
}
