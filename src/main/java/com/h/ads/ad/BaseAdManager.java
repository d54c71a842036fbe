package com.h.ads.ad;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Shared state of the ad managers; subclasses override the lifecycle hooks they need.
 */
public abstract class BaseAdManager {
	protected Activity activity;
	protected IAd.AD_POS position;

	public void init(Activity _this, JSONObject jobj) {
		// Subclasses compare against this activity to skip a second init.
		this.activity = _this;
	}

	public void setPosition(IAdListener listener, IAd.AD_POS pos) {
		// AdManager.show reads the position stored here.
		this.position = pos;
	}

	public void reset() {
	}

	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void start() {
	}

	public void stop() {
	}
}
