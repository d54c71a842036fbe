/*
 * Stand-in for the engine's logger (the HLGE engine is not part of this project).
 */
package com.hlge.lib.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.i("HLGE", message);
    }
}
