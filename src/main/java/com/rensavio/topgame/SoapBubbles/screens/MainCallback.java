/*
 * A TimedCallback that, once elapsed, returns to the main form by messaging the current
 * ShareScreen instance rather than the stored field; a null BubbleTools fails at construction.
 */
package com.rensavio.topgame.SoapBubbles.screens;

import com.rensavio.topgame.SoapBubbles.animation.BubbleTools;
import com.rensavio.topgame.SoapBubbles.animation.TimedCallback;

import java.util.Objects;

final class MainCallback extends TimedCallback {
    final ShareScreen shareScreen;

    MainCallback(ShareScreen shareScreen, BubbleTools tools) {
        super(Objects.requireNonNull(tools));
        this.shareScreen = shareScreen;
    }

    @Override
    public final void onElapsed() {
        BubbleTools.showMessage(ShareScreen.getInstance(), null, "main");
    }
}
