/*
 * Click handler that closes the held ad, tells UMeng the process is ending, then terminates the
 * app.
 */
package com.h.ads.ad;

import android.view.View;

import com.h.a.z.u.umeng.UMengHelper;

class ExitClickListener implements View.OnClickListener {
	final AdContainer holder;

	ExitClickListener(AdContainer container) {
		this.holder = container;
	}

	@Override
	public void onClick(View view) {
		holder.ad.close();
		UMengHelper.onKillProcess(this.holder.ad.activity);
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
