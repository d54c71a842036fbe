/*
 * Stand-in for the engine's settings store (the HLGE engine is not part of this project): typed
 * values in SharedPreferences, written by save().
 */
package com.hlge.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hlge.lib.HlgeActivity;

public final class Settings {
    private static SharedPreferences.Editor editor;

    private Settings() {
    }

    private static SharedPreferences prefs() {
        return HlgeActivity.instance.getSharedPreferences("hlge_settings", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs().edit();
        }
        return editor;
    }

    public static void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public static boolean hasBoolean(String key) {
        return prefs().getAll().get(key) instanceof Boolean;
    }

    public static boolean hasInt(String key) {
        return prefs().getAll().get(key) instanceof Integer;
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void save() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
