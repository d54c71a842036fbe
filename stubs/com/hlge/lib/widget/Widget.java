/*
 * Stand-in for the engine's scene node (the HLGE engine is not part of this project). It keeps a
 * tree of nodes with names, bounds, commands and sprite parameters; nothing is painted.
 */
package com.hlge.lib.widget;

import com.hlge.lib.form.FormManager;

import java.util.ArrayList;
import java.util.List;

public class Widget {
    public Widget parent;
    public final List<Widget> children = new ArrayList<>();
    public Sprite sprite;
    public byte command;
    private String name;
    private float x, y, width, height, scaleX = 1, scaleY = 1, rotation, alpha = 1;
    private boolean visible = true;

    public Widget(Widget parent) {
        this.parent = parent;
    }

    public void addChild(Widget child) {
        child.parent = this;
        children.add(child);
    }

    public void removeChild(Widget child) {
        children.remove(child);
    }

    /** Copies name, bounds, command and a new sprite of the same kind. */
    public void copy(Widget other) {
        name = other.name;
        setPosition(other.x, other.y);
        setSize(other.width, other.height);
        command = other.command;
        sprite = other.sprite == null ? null : new Sprite(other.sprite.frames);
    }

    /** Searches the subtree, this node included. */
    public Widget findChild(String childName) {
        if (childName.equals(name)) {
            return this;
        }
        for (Widget child : children) {
            Widget found = child.findChild(childName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The point is in this node's coordinates; the last-added visible child holding it answers first. */
    public Widget hit(float px, float py) {
        for (int i = children.size() - 1; i >= 0; i--) {
            Widget c = children.get(i);
            if (c.visible && px >= c.x && py >= c.y && px < c.x + c.width * c.scaleX && py < c.y + c.height * c.scaleY) {
                Widget found = c.hit((px - c.x) / c.scaleX, (py - c.y) / c.scaleY);
                if (found != null) {
                    return found;
                }
            }
        }
        return this;
    }

    /** A node with a command hands it to the app. */
    public boolean touchUp(float px, float py) {
        if (command == 0) {
            return false;
        }
        FormManager.command(command);
        return true;
    }

    protected void onLayout() {
    }

    /** The engine runs each node's layout hook once its form is built. */
    public final void layout() {
        onLayout();
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public float getAlpha() { return alpha; }
    public boolean isVisible() { return visible; }
    public void setPosition(float x, float y) { this.x = x; this.y = y; }
    public void setSize(float width, float height) { this.width = width; this.height = height; }
    public void setScale(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
