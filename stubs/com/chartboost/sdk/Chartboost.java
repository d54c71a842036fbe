/*
 * Stand-in for Chartboost (the ad network is not part of this project): an interstitial shows
 * when the app is started with its ids and the network has an ad, then is dismissed and closed;
 * otherwise it fails with NO_AD_FOUND. Events reach the delegate from the main looper.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

public final class Chartboost {
    /** Whether the network has an ad to give; tests set it. */
    public static boolean fill = true;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean started;
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String signature) {
        started = appId != null && appId.length() > 1 && signature != null && signature.length() > 1;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheInterstitial(String location) {
        handler.post(() -> delegate.didCacheInterstitial(location));
    }

    public static void showInterstitial(String location) {
        final ChartboostDelegate d = delegate;
        handler.post(() -> {
            if (!started || !fill) {
                d.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
            } else if (d.shouldDisplayInterstitial(location)) {
                Log.i("Chartboost", "interstitial shown: " + location);
                d.didDisplayInterstitial(location);
                // Dismissed and closed at once here; Chartboost waits for the user to close the
                // ad.
                d.didDismissInterstitial(location);
                d.didCloseInterstitial(location);
            }
        });
    }
}
