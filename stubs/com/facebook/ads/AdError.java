/*
 * Stand-in for Facebook Audience Network's error (the ad network is not part of this project).
 */
package com.facebook.ads;

public class AdError {
    /**
     * The Facebook SDK's AdError also carries an error code and a message; this one holds neither.
     */
    public static final AdError NO_FILL = new AdError();
}
