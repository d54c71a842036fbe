/*
 * Stand-in for Facebook Audience Network's interstitial (the ad network is not part of this
 * project): a load succeeds when a placement id is set and the network has an ad; show displays
 * the ad, then dismisses it. Events reach the listener from the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    /** Whether the network has an ad to give; tests set it. */
    public static boolean fill = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Unlike the Facebook SDK, nothing is fetched: the result rests only on fill, destroy and
        // the id.
        handler.post(() -> {
            loaded = fill && !destroyed && placementId != null && placementId.length() > 1;
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("FacebookAds", "interstitial shown: " + placementId);
        handler.post(() -> listener.onInterstitialDisplayed(this));
        handler.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }

    public void destroy() {
        destroyed = true;
        Log.i("FacebookAds", "destroyed " + placementId);
    }
}
