package com.h.a.z.u.f;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

/**
 * A payment channel, driven by the activity's lifecycle.
 */
public interface IPaymentAdaptor {
	/**
	 * Facade.doBilling uses this overload.
	 */
	void doBilling(int productId);

	void doBilling(int productId, int dialogBoxSetting, String customMessage);

	JSONObject getPaymentInfo();

	int getType();

	boolean isBillingPurchased(int productId);

	boolean isBillingSupported();

	boolean isMusicOn();

	boolean moreGame();

	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * Facade.initContext calls this with the loaded config, or with its own properties when no
	 * config is loaded.
	 */
	boolean onCreate(Activity activity, JSONObject configData);

	void onDestroy();

	void onPause();

	/**
	 * Returns false when the adaptor shows its own quit dialog.
	 */
	boolean onQuit();

	void onResume();

	void onStart();

	void onStop();

	void setContext(Activity context);
}
