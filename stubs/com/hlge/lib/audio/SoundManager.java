/*
 * Stand-in for the engine's audio (a device: no audio is played here). It keeps the music state
 * and logs each sound.
 */
package com.hlge.lib.audio;

import android.util.Log;

public final class SoundManager {
    public static String lastSound;
    public static String music;
    public static boolean musicEnabled = true;

    private SoundManager() {
    }

    public static void playSound(String name) {
        lastSound = name;
        Log.i("HLGE", "sound " + name);
    }

    public static void playMusic(String name) {
        music = musicEnabled ? name : null;
    }

    public static void stopMusic() {
        music = null;
    }

    public static void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
        if (!enabled) {
            music = null;
        }
    }
}
