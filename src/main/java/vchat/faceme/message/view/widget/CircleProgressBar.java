/*
 * Custom view that draws a progress ring. Each setter stores its value and redraws. onDraw insets
 * the oval by half the 8-pixel stroke so the stroke stays inside the view, then sweeps clockwise
 * from the top. setScale only changes the view's scale, not what it draws.
 */
package vchat.faceme.message.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring around the camera button: the recorded part of totalProgress drawn as an arc in a gradient
 * from the start to the end colour; setScale grows or shrinks the ring.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int startColor = 0xFFFE5EA4;
    private int endColor = 0xFFFF1B6A;
    private float progress;
    private float totalProgress = 100f;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
    }

    public void setColors(int start, int end) {
        startColor = start;
        endColor = end;
        invalidate();
    }

    public void setTotalProgress(float totalProgress) {
        this.totalProgress = totalProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setScale(float x, float y) {
        setScaleX(x);
        setScaleY(y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The gradient is rebuilt on every draw so a new size or new colours from setColors take
        // effect; it runs from the top-left corner to the bottom-right.
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
        // Progress is clamped to totalProgress, and a total of 0 or less draws nothing; for
        // example, 25 of 100 sweeps 90 degrees and 150 of 100 sweeps a full 360.
        float sweep = totalProgress > 0 ? 360f * Math.min(progress, totalProgress) / totalProgress : 0f;
        canvas.drawArc(bounds, -90f, sweep, false, paint);
    }
}
