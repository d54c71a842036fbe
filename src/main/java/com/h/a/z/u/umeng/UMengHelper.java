package com.h.a.z.u.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Hands the SDK's analytics calls on to Umeng.
 */
public final class UMengHelper {
	private UMengHelper() {
	}

	public static void onKillProcess(Context context) {
		// Call before killing the process, so Umeng can save its session first.
		MobclickAgent.onKillProcess(context);
	}
}
