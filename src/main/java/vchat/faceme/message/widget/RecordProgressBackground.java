/*
 * Draws a record-button backdrop as two concentric filled circles: a faint disk as wide as the
 * view and an opaque inner disk whose radius grows with the progress value. setProgress only
 * stores the number. onDraw asks for another frame each time it runs, so a new value shows up
 * without the caller invalidating.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RecordProgressBackground extends View {

    private int progress;
    private final Paint bgPaint = new Paint();
    private final Paint frontPaint = new Paint();
    /**
     * Set from getWidth() on the first draw where it is still zero, then reused.
     */
    private int width;

    public RecordProgressBackground(Context context) {
        super(context);
        init();
    }

    private void init() {
        bgPaint.setColor(Color.parseColor("#1A546DFF"));
        bgPaint.setAntiAlias(true);

        frontPaint.setColor(Color.parseColor("#FF546DFF"));
        frontPaint.setAntiAlias(true);

    }

    public RecordProgressBackground(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordProgressBackground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (width == 0) {
            width = getWidth();
        }
        // With width 100 and progress 50 the inner radius is 40 + 0.5 * 10 = 45, and progress 100
        // reaches 50, the outer radius.
        float cx1 = width / 2f;
        canvas.drawCircle(cx1, cx1, width / 2f, bgPaint);

        // inner circle grows from width/2.5 by up to width/10 with progress
        canvas.drawCircle(cx1, cx1, width / 2.5f + ((float)progress / 100 * (width / 10f)), frontPaint);

        // Schedules the next draw, so the view keeps redrawing.
        invalidate();
    }

    public void setColor(int frontColor) {
        frontPaint.setColor(frontColor);
    }


    /**
     * The value is stored without any range check.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
