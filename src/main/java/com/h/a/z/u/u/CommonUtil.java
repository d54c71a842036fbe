package com.h.a.z.u.u;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.h.a.z.cloud.Facade;

import java.util.Random;

/**
 * Helpers shared by the SDK's parts.
 */
public final class CommonUtil {
	private static final Random random = new Random();

	private CommonUtil() {
	}

	/**
	 * Picks an index at random, each with the chance of its weight among all weights.
	 */
	public static int fetchInRating(float[] ratings) {
		// Example: {1, 3} sums to 4, so pick is in [0, 4). Below 1 gives 0, otherwise 1, which is
		// a 25% and a 75% chance.
		float sum = 0;
		for (float r : ratings) {
			sum += r;
		}
		float pick = random.nextFloat() * sum;
		for (int i = 0; i < ratings.length; i++) {
			pick -= ratings[i];
			if (pick < 0) {
				return i;
			}
		}
		// Float rounding can leave pick at or above zero after the last weight, so the last index
		// is returned. All-zero weights also give the last index, and an empty array gives -1.
		return ratings.length - 1;
	}

	public static boolean isDeviceOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service or no active network counts as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Shows the text on the UI thread of the SDK's activity.
	 */
	public static void Toast(final String text) {
		final Activity activity = Facade.Instance().getActivity();
		// With no activity set yet, the text is silently dropped.
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					android.widget.Toast.makeText(activity, text, android.widget.Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
