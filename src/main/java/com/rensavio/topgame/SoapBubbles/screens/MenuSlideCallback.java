/*
 * Last step of the menu intro, run over half a second with Back.INOUT easing. It tweens both
 * buttons with type 0: the more-games button from the x of -266 set in layoutScreen to (159, 243),
 * and the start button from the y of 864 to (453, 243).
 */
package com.rensavio.topgame.SoapBubbles.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;

import com.hlge.lib.Engine;

final class MenuSlideCallback implements TweenCallback {
    final MenuIntroCallback introStep;

    MenuSlideCallback(MenuIntroCallback introStep) {
        this.introStep = introStep;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        Tween.to(introStep.menu.moreGameButton, 0, 0.5f).ease(Back.INOUT)
                .target(159, 243).start(Engine.tweenManager);
        Tween.to(introStep.menu.startButton, 0, 0.5f).ease(Back.INOUT).target(453, 243)
                .start(Engine.tweenManager);
    }
}
