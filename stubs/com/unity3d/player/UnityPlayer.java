/*
 * Stand-in for the Unity player (Unity is not part of this game): it logs each message sent to
 * a Unity object.
 */
package com.unity3d.player;

import android.util.Log;

public final class UnityPlayer {
    private UnityPlayer() {
    }

    /**
     * Only logs; Unity calls the named method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
