/*
 * Stand-in for the engine's shared state (the HLGE engine is not part of this project).
 */
package com.hlge.lib;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Batch;

public final class Engine {
    public static TweenManager tweenManager;
    public static Batch batch;

    private Engine() {
    }
}
