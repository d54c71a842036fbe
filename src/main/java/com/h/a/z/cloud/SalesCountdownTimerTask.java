package com.h.a.z.cloud;

import android.widget.TextView;

import java.util.TimerTask;

/**
 * Timer tick that hands the countdown update to the UI thread, since TextView may only change
 * there.
 */
class SalesCountdownTimerTask extends TimerTask {
	final SalesDisplayTask sales;
	final TextView timeView;
	final boolean isChinese;
	SalesCountdownTimerTask(final SalesDisplayTask _sales, final TextView tv, final boolean _isChinese) {
		sales		= _sales;
		timeView	= tv;
		isChinese	= _isChinese;
	}
	
	@Override
	public void run() {
		sales.activity.runOnUiThread(new SalesCountdownUpdater(this));
	}
}
