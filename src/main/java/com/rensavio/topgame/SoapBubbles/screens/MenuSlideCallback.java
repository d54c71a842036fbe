package com.rensavio.topgame.SoapBubbles.screens;

import aurelienribon.tweenengine.a.a;
import aurelienribon.tweenengine.g;
import aurelienribon.tweenengine.k;

import com.hlge.lib.Engine;

/**
 * Last intro step: moreGame and start slide in together to y 243, moreGame from x -266 to 159 and
 * start from y 864 to 243.
 */
final class MenuSlideCallback implements k {
    final MenuIntroCallback introStep;

    MenuSlideCallback(MenuIntroCallback x0) {
        introStep = x0;
    }

    @Override
    public final void a() {
        g.a(introStep.menu.moreGameButton, 0, 0.5f).a(a.c)
                .a(159, 243).a(Engine.tweenManager);
        g.a(introStep.menu.startButton, 0, 0.5f).a(a.c).a(453, 243)
                .a(Engine.tweenManager);
    }
}
