package com.rensavio.topgame.SoapBubbles.screens;

import aurelienribon.tweenengine.a.a;
import aurelienribon.tweenengine.g;
import aurelienribon.tweenengine.k;

import com.hlge.lib.Engine;

/**
 * Second intro step: once the name has grown, the sound button scales up over 0.5s.
 */
final class MenuIntroCallback implements k {
    final MenuScreen menu;

    MenuIntroCallback(MenuScreen x0) {
        menu = x0;
    }

    @Override
    public final void a() {
        g.a(menu.soundButton, 1, 0.5f).a(a.c).a(1f, 1f).a(Engine.tweenManager)
                .a(new MenuSlideCallback(this));
    }
}
