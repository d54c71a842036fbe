/*
 * Stand-in for Facebook Audience Network's ad (the ad network is not part of this project).
 */
package com.facebook.ads;

/**
 * Facebook's Ad interface declares methods such as destroy(); this one declares none.
 */
public interface Ad {
}
