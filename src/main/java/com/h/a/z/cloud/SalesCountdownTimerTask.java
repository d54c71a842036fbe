/*
 * Runs once per timer tick of a sale's countdown. A Timer thread may not touch views, so each run
 * only posts a SalesCountdownUpdater to the activity's UI thread, carrying the text view, timer
 * and language flag.
 */
package com.h.a.z.cloud;

import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

class SalesCountdownTimerTask extends TimerTask {
	final SalesDisplayTask sales;
	final Timer timer;
	final TextView timeView;
	final boolean isChinese;
	SalesCountdownTimerTask(final SalesDisplayTask _sales, final Timer _timer, final TextView tv, final boolean _isChinese) {
		sales		= _sales;
		timer		= _timer;
		timeView	= tv;
		isChinese	= _isChinese;
	}
	
	@Override
	public void run() {
		sales.activity.runOnUiThread(new SalesCountdownUpdater(this));
	}
}
