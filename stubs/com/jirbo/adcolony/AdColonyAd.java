/*
 * Stand-in for AdColony's ad (the ad network is not part of this project).
 */
package com.jirbo.adcolony;

public class AdColonyAd {
    boolean noFill;
    boolean canceled;

    public boolean noFill() {
        return noFill;
    }

    public void canceled() {
        canceled = true;
    }
}
