/*
 * Contract for ad units: init with activity, options and listener, expose a view, follow lifecycle
 * callbacks.
 */
package com.h.ads.ad;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public interface AdInterface {
	View getView();

	void init(Activity _this, JSONObject options, IAdListener listener);

	void setCallback(AdCallback callback);

	void onPause();

	void onCreate();

	void onDestroy();

}
