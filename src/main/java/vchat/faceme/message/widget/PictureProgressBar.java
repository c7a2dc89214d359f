/*
 * Draws a bar whose filled width follows progress over max. setMax and setProgress each store
 * their value and call invalidate, so onDraw repaints from the current fields. setProgress clamps
 * against the max in force when it is called.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar of the reply countdown: progress out of max (60 by default) as a filled part.
 */
public class PictureProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 60;
    private int progress;

    public PictureProgressBar(Context context) {
        this(context, null);
    }

    public PictureProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFFEEEEEE);
        progressPaint.setColor(0xFFFE5EA4);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps into 0..max: with max 60, 75 becomes 60 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        // A max of zero or below draws only the background, which also keeps the division from
        // running.
        if (max > 0) {
            // Filled width scales with progress: a 300px bar at progress 15 of 60 fills 75px.
            canvas.drawRect(0, 0, getWidth() * (float) progress / max, getHeight(), progressPaint);
        }
    }
}
