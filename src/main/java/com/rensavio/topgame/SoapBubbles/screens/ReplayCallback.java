/*
 * A TimedCallback that, once elapsed, runs DressUpScreen.sendInitialMessages again to reset the
 * girl's listed item types; a null BubbleTools fails at construction.
 */
package com.rensavio.topgame.SoapBubbles.screens;

import com.rensavio.topgame.SoapBubbles.animation.BubbleTools;
import com.rensavio.topgame.SoapBubbles.animation.TimedCallback;

import java.util.Objects;

final class ReplayCallback extends TimedCallback {
    final DressUpScreen screen;

    ReplayCallback(DressUpScreen screen, BubbleTools tools) {
        super(Objects.requireNonNull(tools));
        this.screen = screen;
    }

    @Override
    public final void onElapsed() {
        DressUpScreen.sendInitialMessages();
    }
}
