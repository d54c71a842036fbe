/*
 * Stand-in for AdColony (the ad network is not part of this project): it keeps the configured
 * zones and whether it is paused.
 */
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AdColony {
    /** Whether the network has an ad to give; tests set it. */
    public static boolean fill = true;
    public static boolean paused;
    private static final Set<String> zones = new HashSet<>();

    private AdColony() {
    }

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        zones.addAll(Arrays.asList(zoneIds));
    }

    static boolean hasZone(String zone) {
        return zones.contains(zone);
    }

    /**
     * Drops the listener, so unlike AdColony it never reports availability changes.
     */
    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    }

    public static void forceMobileCache() {
    }

    public static void pause() {
        paused = true;
    }

    public static void resume(Activity activity) {
        paused = false;
    }
}
