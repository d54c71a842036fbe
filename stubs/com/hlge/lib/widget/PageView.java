/*
 * Stand-in for the engine's pager (the HLGE engine is not part of this project): pages lie side
 * by side, one page wide each, and only the shown page lies inside the pager's bounds.
 */
package com.hlge.lib.widget;

public class PageView extends Widget {
    private float pageWidth;
    private int current;

    /** The stand-in pages horizontally whatever the mode. */
    public PageView(Widget parent, byte mode) {
        super(parent);
    }

    public void setTemplate(Widget template) {
        pageWidth = template.getWidth();
    }

    public void arrange() {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setPosition((i - current) * pageWidth, 0);
        }
    }

    /**
     * A horizontal drag of more than a third of a page shows the next (leftwards) or previous page;
     * returns whether the move was such a drag.
     */
    public boolean drag(float dx) {
        if (Math.abs(dx) <= pageWidth / 3) {
            return false;
        }
        current = Math.max(0, Math.min(children.size() - 1, current + (dx < 0 ? 1 : -1)));
        arrange();
        return true;
    }
}
