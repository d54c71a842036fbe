/*
 * Stand-in for the Umeng analytics SDK (not part of this project): it logs each event.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    /**
     * Only logs; Umeng records the event.
     */
    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", "event " + eventId + " " + label);
    }

    public static void onKillProcess(Context context) {
        Log.i("MobclickAgent", "kill process");
    }
}
