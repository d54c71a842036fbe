/*
 * Runs when the menu title's tween completes. It tweens the menu's sound button with type 1 toward
 * (1, 1) over half a second with Back.INOUT easing, then chains MenuSlideCallback for the next
 * step.
 */
package com.rensavio.topgame.SoapBubbles.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;

import com.hlge.lib.Engine;

final class MenuIntroCallback implements TweenCallback {
    final MenuScreen menu;

    MenuIntroCallback(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        Tween.to(menu.soundButton, 1, 0.5f).ease(Back.INOUT).target(1f, 1f).start(Engine.tweenManager)
                .setCallback(new MenuSlideCallback(this));
    }
}
