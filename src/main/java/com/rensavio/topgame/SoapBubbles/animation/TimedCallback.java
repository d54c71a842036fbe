/*
 * Base for delayed actions: addCallback sets countdown to 20 and updateFlashes calls onElapsed
 * when it runs out. Both constructors store only target.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import com.hlge.lib.widget.Widget;

public class TimedCallback {
    // frames left before onElapsed fires
    int countdown;
    public Widget target;

    public TimedCallback(BubbleTools tools, Widget target) {
        this.target = target;
    }

    public TimedCallback(BubbleTools tools) {
        this.target = null;
    }

    public void onElapsed() {
    }
}
