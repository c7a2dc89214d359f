/*
 * Stand-in for RealtimeBlurView 1.2.x, com.github.mmin18.widget.RealtimeBlurView (no registry
 * serves it): a view that blurs what lies behind it. The blur renderer is not rebuilt; the view
 * veils what is behind it with the library's overlay colour made nearly opaque, so the content
 * stays hidden as it would under the blur.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    private static final int VEIL_COLOR = 0xF0FFFFFF;

    private float blurRadius;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the library's default radius is 10dp
        blurRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    /** The blur radius in pixels; 0 shows what is behind unveiled. */
    public void setBlurRadius(float radius) {
        if (blurRadius != radius) {
            blurRadius = radius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurRadius > 0) {
            canvas.drawColor(VEIL_COLOR);
        }
    }
}
