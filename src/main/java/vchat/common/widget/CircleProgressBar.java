/*
 * Draws a ring with a full track and a red arc that sweeps clockwise from the top in proportion to
 * progress over totalProgress. CameraButton's animator calls applyScale, which scales the whole
 * view, thins the stroke so its drawn width stays constant, and blends the track colour.
 */
package vchat.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import vchat.common.R;

public class CircleProgressBar extends View {

    private float progress;
    private float totalProgress;

    /**
     * Replaced by applyScale whenever its alpha argument is 1 or less.
     */
    private int trackColor = ContextCompat.getColor(getContext(), R.color.common_white);

    private final int progressColor = ContextCompat.getColor(getContext(), R.color.common_progress_red);

    private float strokeWidth = SizeUtils.dp2px(5);

    private Paint backgroundPaint, progressPaint;

    private RectF arcBounds;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
        }
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(trackColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(strokeWidth);
        if (progressPaint == null) {
            progressPaint = new Paint();
        }
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.SQUARE);
        progressPaint.setStrokeWidth(strokeWidth);
    }
    public void applyScale(float scale, float alpha) {
        // Dividing by scale cancels the view scaling: at 1.2 the stroke is about 4.17 dp and is
        // drawn at 5 dp.
        strokeWidth = SizeUtils.dp2px(5) / scale;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        setScaleY(scale);
        setScaleX(scale);
        if (alpha <= 1.0f) {
            // Each channel is interpolated linearly. Alpha 1 gives 0x9b+0x64, 0xa8+0x57 and
            // 0xb4+0x4b, all 0xff, which is opaque white; alpha 0 gives 0xff9ba8b4.
            int color = 0xff000000 |
                    (((int) (0x9b + 0x64 * alpha)) << 16) |
                    (((int) (0xa8 + 0x57 * alpha)) << 8) |
                    ((int) (0xb4 + 0x4b * alpha));
            trackColor = color;
            backgroundPaint.setColor(color);
        }
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the stroke inside the view. The bounds are computed
        // once on the first draw and reused afterwards.
        if (arcBounds == null) {
            arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        }
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);
        if (progress > 0 && totalProgress > 0) {
            // The sweep gets one extra degree, so 5 of 10 draws 181 degrees starting at the top.
            canvas.drawArc(arcBounds, -90, progress / totalProgress * 360 + 1f, false, progressPaint);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setTotalProgress(float totalProgress) {
        this.totalProgress = totalProgress;
        // Redraws the current progress against the new total.
        setProgress(progress);
    }
}
