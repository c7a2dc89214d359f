/*
 * Draws a ring-shaped progress indicator: a full background circle, with a foreground arc on top
 * whose sweep is proportional to an integer percentage. The constructor builds two round-capped
 * STROKE paints from XML attributes. onMeasure then derives a square arc box from the padded
 * content area, and rebuilds the gradient shader when two or more gradient colours are stored.
 * onDraw paints both arcs into that box. Each setter changes one paint or the progress value and
 * calls invalidate, so onDraw relies on arcBounds having been set by a measure pass first.
 */
package vchat.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import vchat.common.R;

public class CircularProgressView extends View {

    private final Paint backPaint;
    private final Paint progPaint;
    /**
     * Square box shared by both arcs; built in onMeasure and only read in onDraw.
     */
    private RectF arcBounds;
    /**
     * Percentage value; onDraw maps it to degrees with integer arithmetic, so values outside
     * 0..100 are not clamped.
     */
    private int progress;
    /**
     * Resolved ARGB colours for the progress gradient; null means progPaint draws its plain colour
     * with no shader.
     */
    private int[] gradientColors;

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, 0, 360, false, this.backPaint);
        // Sweep starts at 275 degrees (angles run clockwise from three o'clock, so just past the
        // top). Example: progress 37 gives 37*360 = 13320, /100 = 133 degrees, truncated.
        canvas.drawArc(arcBounds, 275, progress * 360 / 100, false, this.progPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Smaller content side wins so the circle fits; e.g. content 200x150 gives 150.
        int size = width > height ? height : width;
        Paint p = this.backPaint.getStrokeWidth() > this.progPaint.getStrokeWidth()
                ? this.backPaint
                : this.progPaint;
        // Shrinks by the wider stroke so half a stroke fits inside on each side; with strokes 5
        // and 10 the size becomes 140, and the compound assignment truncates the float to int.
        size -= p.getStrokeWidth();
        // Centres the box: (200-140)/2 = 30 plus left padding, and (150-140)/2 = 5 plus top
        // padding.
        int arcLeft = (width - size) / 2 + getPaddingLeft();
        int arcTop = (height - size) / 2 + getPaddingTop();
        arcBounds = new RectF(arcLeft, arcTop, arcLeft + size, arcTop + size);
        // The gradient is rebuilt here because its end point depends on the measured width; it
        // runs vertically from y 0 to y measuredWidth and mirrors beyond that.
        if (gradientColors != null && gradientColors.length > 1) {
            progPaint.setShader(
                    new LinearGradient(
                            0,
                            0,
                            0,
                            getMeasuredWidth(),
                            gradientColors,
                            null,
                            Shader.TileMode.MIRROR));
        }
    }

    public void setBackColor(@ColorRes int backColor) {
        backPaint.setColor(ContextCompat.getColor(getContext(), backColor));
        invalidate();
    }

    public void setBackWidth(int backWidth) {
        backPaint.setStrokeWidth(backWidth);
        invalidate();
    }

    public void setProgColor(@ColorRes int progColor) {
        progPaint.setColor(ContextCompat.getColor(getContext(), progColor));
        // Clearing both the shader and the stored array stops the next onMeasure from reinstating
        // the gradient over the solid colour.
        progPaint.setShader(null);
        gradientColors = null;
        invalidate();
    }

    /**
     * Takes colour resource ids; null or single-entry arrays leave the current paint unchanged,
     * since LinearGradient needs at least two colours.
     */
    public void setProgColor(@ColorRes int[] id) {
        if (id != null && id.length >= 2) {
            gradientColors = new int[id.length];
            for (int i = 0; i < id.length; i++) {
                gradientColors[i] = ContextCompat.getColor(getContext(), id[i]);
            }
            // Uses the current measured width, which is 0 before the first measure; onMeasure
            // builds the shader again from gradientColors later.
            progPaint.setShader(
                    new LinearGradient(
                            0,
                            0,
                            0,
                            getMeasuredWidth(),
                            gradientColors,
                            null,
                            Shader.TileMode.MIRROR));
            invalidate();
        }
    }

    public void setProgWidth(int progWidth) {
        progPaint.setStrokeWidth(progWidth);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Every attribute is read before ta.recycle(), which must come last.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        this.backPaint = new Paint();
        this.backPaint.setStyle(Paint.Style.STROKE);
        this.backPaint.setStrokeCap(Paint.Cap.ROUND);
        this.backPaint.setAntiAlias(true);
        this.backPaint.setDither(true);
        this.backPaint.setStrokeWidth(
                ta.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        this.backPaint.setColor(
                ta.getColor(R.styleable.CircularProgressView_backColor, 0xFFCCCCCC));
        this.progPaint = new Paint();
        this.progPaint.setStyle(Paint.Style.STROKE);
        this.progPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progPaint.setAntiAlias(true);
        this.progPaint.setDither(true);
        this.progPaint.setStrokeWidth(
                ta.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        this.progPaint.setColor(
                ta.getColor(R.styleable.CircularProgressView_progColor, 0xFF0000FF));
        // Both gradient attributes must be present (anything but the -1 default) for a two-colour
        // gradient; progFirstColor supplies the second colour.
        int start = ta.getColor(R.styleable.CircularProgressView_progStartColor, -1);
        int end = ta.getColor(R.styleable.CircularProgressView_progFirstColor, -1);
        if (start != -1 && end != -1) {
            gradientColors = new int[] {start, end};
        } else {
            gradientColors = null;
        }
        ta.recycle();
    }
}
