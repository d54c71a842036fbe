/*
 * A Runnable that AdManager posts to the main looper. When run, it reports failure through the
 * listener if the manager has no activity; otherwise it makes a SelfAd, builds a vertical panel of
 * buttons (More Games, Rate, Close, and Exit for the GAME_EXIT position), stores the panel as the
 * ad's view, adds it over the activity's content and reports it shown. The Rate, Close and Exit
 * handlers are given this container, so they can reach its ad, manager and listener.
 */
package com.h.ads.ad;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.h.a.z.cloud.Facade;

/**
 * Builds a self ad's view and lays it over the activity; run on the UI thread.
 */
class AdContainer implements Runnable {
	final AdManager manager;
	final IAdListener listener;
	final IAd.AD_POS pos;
	final boolean full;
	/**
	 * Set only by run; stays null when run fails for lack of an activity.
	 */
	SelfAd ad;

	AdContainer(AdManager manager, IAdListener listener, IAd.AD_POS pos, boolean full) {
		this.manager = manager;
		this.listener = listener;
		this.pos = pos;
		this.full = full;
	}

	@Override
	public void run() {
		if (manager.activity == null) {
			if (listener != null) {
				listener.onAdFailed();
			}
			return;
		}
		ad = new SelfAd();
		ad.init(manager.activity, null, listener);
		LinearLayout view = new LinearLayout(manager.activity);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setGravity(Gravity.CENTER);
		// Alpha 224 of 255, so the game shows faintly through the panel.
		view.setBackgroundColor(Color.argb(224, 20, 40, 90));
		addButton(view, "More Games", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Facade.Instance().showMoreGame(false);
				if (listener != null) {
					listener.onAdClick(v);
				}
			}
		});
		addButton(view, "Rate", new RateClickListener(this));
		addButton(view, "Close", new HideClickListener(this));
		if (pos == IAd.AD_POS.GAME_EXIT) {
			addButton(view, "Exit", new ExitClickListener(this));
		}
		ad.view = view;
		// With full the panel fills the activity; otherwise it takes its buttons' size, centered.
		int size = full ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
		manager.activity.addContentView(view, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
		if (listener != null) {
			listener.onAdShow(view);
		}
	}

	private void addButton(LinearLayout view, String text, View.OnClickListener onClick) {
		Button button = new Button(manager.activity);
		button.setText(text);
		button.setOnClickListener(onClick);
		view.addView(button);
	}
}
