package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * An area cut out of a guide page's mask.
 */
public interface HighLight {

    enum Shape {
        ROUND_RECTANGLE
    }

    /**
     * The area in the coordinates of the given view, or null when it can't be placed.
     */
    RectF getRectF(View target);

    Shape getShape();

    int getRound();

    /**
     * The options given with the highlight, possibly null.
     */
    HighlightOptions getOptions();
}
