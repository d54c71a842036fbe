/*
 * Redraws a sale's remaining time from its end time in seconds minus the current time in seconds.
 * With exactly 0 seconds left it still shows 00:00:00. Only a negative value shows the expired
 * text and stops the timer.
 */
package com.h.a.z.cloud;

class SalesCountdownUpdater implements Runnable {
	final SalesCountdownTimerTask task;
	SalesCountdownUpdater(SalesCountdownTimerTask _task) {
		task = _task;
	}
	
	@Override
	public void run() {
		int leftTime	= (int)(task.sales.endTime - System.currentTimeMillis()/1000);
		if (leftTime < 0) {
			task.timeView.setText(task.isChinese ? "已到期！" : "Has Expired!");
			// Stops this sale's own ticks; the expired text stays on screen.
			task.timer.cancel();
			task.timer.purge();
		} else {
			String temp = (task.isChinese ? "剩余" : "Left ");
			
			int days = 0;
			int hours = 0;
			int mins = 0;
			int sec;
			// Days, hours and minutes are taken off in turn, each leaving the remainder. For
			// example, 90061 gives 1 day (3661 left), 1 hour (61 left), 1 minute and 1 second.
			if (leftTime >= 86400) {
				days = leftTime / (3600*24);
				leftTime -= (days * 3600 * 24);
			}
			if (leftTime >= 3600) {
				hours = leftTime / 3600;
				leftTime -= (hours * 3600);
			}
			if (leftTime >= 60) {
				mins = leftTime / 60;
				leftTime -= (mins * 60);
			}
			sec = leftTime;
			
			if (days > 0) {
				temp += days + (task.isChinese ? "天零" : " days ");
			}
			
			// Hours, minutes and seconds always appear, padded to two digits, while days appear
			// only when above zero. So 90061 reads "Left 1 days 01:01:01", and 61 reads "Left
			// 00:01:01".
			if (hours <= 9) {
				temp += "0"+hours;
			} else {
				temp += hours;
			}
			
			if (mins <= 9) {
				temp += ":0"+mins;
			} else {
				temp += ":"+mins;
			}
			
			if (sec <= 9) {
				temp += ":0"+sec;
			} else {
				temp += ":"+sec;
			}
			
			task.timeView.setText(temp);
		}
	}
}
