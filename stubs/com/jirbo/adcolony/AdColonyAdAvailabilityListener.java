/*
 * Stand-in for AdColony's availability listener (the ad network is not part of this project).
 */
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
