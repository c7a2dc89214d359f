/*
 * Circular countdown widget with two modes chosen by countDownTime. While the count is positive,
 * it draws a full ring in the progress colour with the number centred. At zero or below, it draws
 * a white background ring plus an arc from twelve o'clock proportional to progress/totalProgress.
 * The setters use postInvalidate, so they may be called off the UI thread, and pending handler
 * work is cleared when the view detaches.
 */
package vchat.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import vchat.common.R;

public class CountDownProgressBar extends View {

    /**
     * Field initialisers run after the View constructor, so getContext() is already available
     * here.
     */
    private final int backColor = ContextCompat.getColor(getContext(), R.color.common_white);
    private Paint backPaint;
    private final int progressColor =
            ContextCompat.getColor(getContext(), R.color.common_progress_red);
    private Paint progressPaint;
    private Paint textPaint;

    /**
     * A 5 dp stroke shared by every arc, and half of it insets arcBounds.
     */
    private final float strokeWidth = SizeUtils.dp2px(5);
    private int countDownTime = 3;

    private RectF arcBounds;

    private float progress;
    private float totalProgress;

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        // The null checks let initPaints run again to reset styles without allocating new paints.
        if (backPaint == null) {
            backPaint = new Paint();
        }
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setColor(backColor);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setStrokeWidth(strokeWidth);

        if (progressPaint == null) {
            progressPaint = new Paint();
        }
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.SQUARE);
        progressPaint.setStrokeWidth(strokeWidth);

        if (textPaint == null) {
            textPaint = new Paint();
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(backColor);
        textPaint.setTextSize(SizeUtils.dp2px(40));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public void setCountDownTime(int time) {
        this.countDownTime = time;
        postInvalidate();
    }

    public int getCountDownTime() {
        return this.countDownTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (getHandler() != null) {
            // Passing null removes every pending callback and message on the handler returned by
            // getHandler().
            getHandler().removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Computed once from the size at the first draw and reused on every later draw.
        if (arcBounds == null) {
            arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2,
                    getWidth() - strokeWidth / 2,
                    getHeight() - strokeWidth / 2);
        }
        if (countDownTime > 0) {
            canvas.drawArc(arcBounds, 0, 360, false, progressPaint);
            String sec = countDownTime + "";
            Rect rect = new Rect();
            // Measures only the first character to get glyph height; the baseline is then placed
            // half that height below centre to centre the digits vertically.
            textPaint.getTextBounds(sec, 0, 1, rect);
            canvas.drawText(sec, getWidth() / 2, getHeight() / 2 + rect.height() / 2, textPaint);
        } else {
            canvas.drawArc(arcBounds, 0, 360, false, backPaint);
            if (progress > 0 && totalProgress > 0) {
                // Starts at -90 (twelve o'clock). The extra degree keeps tiny fractions visible;
                // e.g. progress 15 of 60 gives 0.25*360+1 = 91 degrees.
                canvas.drawArc(arcBounds, -90, (progress / totalProgress) * 360 + 1, false,
                        progressPaint);
            }
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setTotalProgress(float totalProgress) {
        this.totalProgress = totalProgress;
        // Reposts the current progress so the new total triggers a redraw.
        setProgress(progress);
    }
}
