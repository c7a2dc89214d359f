/*
 * Places a highlight around an anchor view by turning its window position into the drawing view's
 * coordinates and growing the box by padding on every side. Shape, corner radius and options are
 * returned as given.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * Highlight around a view on screen, grown by padding on each side.
 */
public class HighlightView implements HighLight {

    private final View anchor;
    private final Shape shape;
    private final int round;
    private final int padding;
    private HighlightOptions options;

    public HighlightView(View anchor, Shape shape, int round, int padding) {
        this.anchor = anchor;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    /**
     * Sets the options, possibly null.
     */
    public void setOptions(HighlightOptions options) {
        this.options = options;
    }

    @Override
    public RectF getRectF(View target) {
        if (anchor == null) {
            return null;
        }
        int[] anchorPos = new int[2];
        int[] targetPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        target.getLocationInWindow(targetPos);
        // Example: anchor at (100, 300) and target at (0, 50) in the window, anchor 200x80,
        // padding 10 give RectF(90, 240, 310, 340).
        float left = anchorPos[0] - targetPos[0];
        float top = anchorPos[1] - targetPos[1];
        return new RectF(left - padding, top - padding,
                left + anchor.getWidth() + padding, top + anchor.getHeight() + padding);
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public HighlightOptions getOptions() {
        return options;
    }
}
