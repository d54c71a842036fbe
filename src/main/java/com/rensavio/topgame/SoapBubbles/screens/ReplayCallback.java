package com.rensavio.topgame.SoapBubbles.screens;

import com.rensavio.topgame.SoapBubbles.animation.BubbleTools;
import com.rensavio.topgame.SoapBubbles.animation.TimedCallback;

import java.util.Objects;

/**
 * Run when "Yes" is picked in the replay dialog on the dress-up screen.
 */
final class ReplayCallback extends TimedCallback {
    final DressUpScreen screen;

    ReplayCallback(DressUpScreen outer, BubbleTools x0) {
        // Fails at construction rather than later if no BubbleTools instance exists.
        super((BubbleTools)Objects.requireNonNull(x0));
        screen = outer;
    }

    @Override
    public final void onElapsed() {
        DressUpScreen.sendInitialMessages();
    }
}
