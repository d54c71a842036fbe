package com.h.a.z.u.u;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.h.a.z.u.df.PluginConfig;

/**
 * Logging and store helpers of the SDK.
 */
public final class PluginUtils {
	private PluginUtils() {
	}

	public static void println(String msg) {
		// Every line goes to the "SDK" log tag at info level.
		Log.i("SDK", msg);
	}

	/**
	 * Opens the game's page in the store app, or on the store's web site when no store app answers.
	 */
	public static void rate(Activity activity) {
		String pkg = activity.getPackageName();
		// The store app's scheme is tried first; without a store app it falls back to the store's
		// web site.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PluginConfig.GOOGLE_SCHEME + pkg)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PluginConfig.GOOGLE_URL + pkg)));
		}
	}
}
