/*
 * Stand-in for AdColony's video ad (the ad network is not part of this project): it plays when
 * AdColony is configured for its zone and the network has an ad, otherwise the attempt finishes
 * with no fill. Events reach the listener from the main looper.
 */
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdColonyVideoAd extends AdColonyAd {
    private final String zone;
    private AdColonyAdListener listener;

    public AdColonyVideoAd(String zone) {
        this.zone = zone;
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only logs, where AdColony plays a full-screen video.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (canceled) {
                return;
            }
            noFill = !AdColony.fill || !AdColony.hasZone(zone);
            if (!noFill) {
                Log.i("AdColony", "video shown: " + zone);
                listener.onAdColonyAdStarted(this);
            }
            listener.onAdColonyAdAttemptFinished(this);
        });
    }
}
