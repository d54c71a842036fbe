/*
 * Stand-in for AdMob's interstitial (the ad network is not part of this project): a load
 * succeeds when a unit id is set and the network has an ad; show opens the ad, then closes it.
 * Events reach the listener from the main looper.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class PublisherInterstitialAd {
    /** Whether the network has an ad to give; tests set it. */
    public static boolean fill = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        // Unlike AdMob, nothing is fetched: the result rests only on fill and the unit id.
        handler.post(() -> {
            loaded = fill && adUnitId != null && adUnitId.length() > 1;
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("AdMob", "interstitial shown: " + adUnitId);
            handler.post(listener::onAdOpened);
            handler.post(listener::onAdClosed);
        }
    }
}
