/*
 * Stand-in for Chartboost's error kinds (the ad network is not part of this project).
 */
package com.chartboost.sdk.Model;

public final class CBError {
    private CBError() {
    }

    /**
     * Chartboost's own enums list many more errors than the single value given here.
     */
    public enum CBImpressionError {
        NO_AD_FOUND
    }

    public enum CBClickError {
        URI_INVALID
    }
}
