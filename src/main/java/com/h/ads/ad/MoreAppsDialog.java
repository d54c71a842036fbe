/*
 * A Runnable that, once posted to the UI thread, builds an alert on the manager's activity asking
 * whether to see more games; OK opens the more-games page through the cloud facade and reports a
 * click, Cancel reports a hide, and either report is skipped when no listener was given.
 */
package com.h.ads.ad;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.h.a.z.cloud.Facade;

/**
 * The message-box interstitial: asks whether to see more games. Posted to the UI thread.
 */
class MoreAppsDialog implements Runnable {
	final InterstitialAdManager parent;
	final IAdListener listener;

	MoreAppsDialog(InterstitialAdManager parent, IAdListener listener) {
		this.parent = parent;
		this.listener = listener;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(parent.activity).setMessage("Do you want to see more games?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Facade.Instance().showMoreGame(false);
						if (listener != null) {
							listener.onAdClick(dialog);
						}
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.onAdHide(dialog);
						}
					}
				}).show();
	}
}
