/*
 * Stand-in for the SDK's solo offer, an outside store offer that is not part of this project:
 * no offer exists here, so each request reports a failure.
 */
package com.h.a.z.u.solo;

import android.os.Handler;
import android.os.Looper;

public final class SoloHelper {
	private SoloHelper() {
	}

	public interface StatusListener {
		void onFailure();
	}

	public static void gotoGooglePlay(final StatusListener listener) {
		new Handler(Looper.getMainLooper()).post(listener::onFailure);
	}
}
