package com.rensavio.topgame.SoapBubbles.animation;

import com.hlge.lib.b.d;

/**
 * Deferred action run by updateFlashes. The tools argument is never used, and subclasses override
 * onElapsed.
 */
public class TimedCallback {
    // frames left before onElapsed fires
    int countdown;
    public d target;

    public TimedCallback(BubbleTools tools, d target) {
        this.target = target;
    }

    public TimedCallback(BubbleTools tools) {
        this.target = null;
    }

    public void onElapsed() {
    }
}
