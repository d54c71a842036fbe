/*
 * Stand-in for the engine's form (the HLGE engine and its renderer are not part of this
 * project): a node with an id and key bindings; drawing only walks the visible children.
 */
package com.hlge.lib.form;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.hlge.lib.widget.Widget;

import java.util.HashMap;
import java.util.Map;

public class Form extends Widget {
    public int id;
    public final Map<Integer, Byte> keys = new HashMap<>();

    public Form(Widget parent) {
        super(parent);
    }

    public void draw(Batch batch, float parentAlpha, float x) {
        for (Widget child : children) {
            if (child.isVisible() && child instanceof Form) {
                ((Form) child).draw(batch, parentAlpha * getAlpha(), x);
            }
        }
    }
}
