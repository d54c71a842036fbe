/*
 * Stand-in for the engine's sprite (the HLGE engine and its renderer are not part of this
 * project): it keeps the last parameters sent to it; param 4 selects the frame or item shown.
 */
package com.hlge.lib.widget;

public class Sprite {
    public final int frames;
    public short[] values = new short[0];

    public Sprite(int frames) {
        this.frames = frames;
    }

    public void send(byte param, short[] values) {
        this.values = values;
    }
}
