/*
 * Draws a horizontal progress bar with a rounded background track and a shorter rounded inner bar
 * filled by a tiled bitmap. The inner bar's width follows a progress value from 0 to 1. onMeasure
 * fixes the view's height and sizes both rectangles. setProgress either jumps straight to a value
 * or runs a short ValueAnimator whose updates feed back into setProgress. onDraw paints the two
 * rectangles, and the animator is dropped when the view leaves its window.
 */
package vchat.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;

import vchat.common.R;

public class ProgressView extends View implements ValueAnimator.AnimatorUpdateListener {
    private final int outerHeight = DensityUtil.dp2px(KlCore.getContext(), 22);
    private final int innerHeight = DensityUtil.dp2px(KlCore.getContext(), 16);
    /**
     * Vertical gap that centres the inner bar in the outer track; e.g. with heights of 66 px and
     * 48 px it is 33 - 24 = 9 px.
     */
    private final int innerOffset = outerHeight / 2 - innerHeight / 2;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF backgroundRect = new RectF();
    private final RectF progressRect = new RectF();

    private ValueAnimator animator;

    private float progress = 0;

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        backgroundPaint.setColor(0x336656F5);

        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.progress_bar);
        // Scale that makes one bitmap tile exactly innerHeight tall; the shader then repeats that
        // tile along both axes.
        float         s = 1.0f * innerHeight / drawable.getBitmap().getHeight();

        backgroundPaint.setColor(0x336656F5);

        Matrix matrix = new Matrix();
        BitmapShader shader = new BitmapShader(drawable.getBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        matrix.setScale(s, s);
        shader.setLocalMatrix(matrix);
        progressPaint.setShader(shader);
    }

    private void updateProgressRect() {
        progressRect.left = innerOffset;
        // top stays 0 because onDraw translates the canvas down by innerOffset before drawing this
        // rect.
        progressRect.top = 0;
        progressRect.bottom = progressRect.top + innerHeight;

        // The bar is inset by innerOffset on both sides; e.g. a measured width of 300 px and an
        // offset of 9 px give a 282 px span, so progress 0.5 puts right at 9 + 141 = 150.
        int width = getMeasuredWidth() - innerOffset * 2;
        progressRect.right = progressRect.left + width * progress;
    }

    /**
     * Stops any running animation and detaches this view as its listener, so an old animator
     * cannot keep moving progress after it is replaced or the view is detached.
     */
    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    /**
     * 设置进度
     *
     * @param progress 范围0~1
     * @param animate  是否需要动画
     */
    public void setProgress(@FloatRange(from = 0, to = 1) float progress, boolean animate) {
        if (this.progress != progress) {
            if (animate) {
                cancelAnimator();
                // Animates from the value currently shown; this.progress changes only as update
                // callbacks arrive through onAnimationUpdate.
                animator = ValueAnimator.ofFloat(this.progress, progress);
                animator.addUpdateListener(this);
                animator.setDuration(100);
                animator.start();
            } else {
                this.progress = progress;
                updateProgressRect();
                invalidate();
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each animated frame takes the non-animated branch, which stores the value, resizes
        // progressRect and redraws.
        setProgress((float) animation.getAnimatedValue(), false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(backgroundRect, outerHeight, outerHeight, backgroundPaint);
        // Shifts the canvas down so the inner bar, whose rect starts at top 0, sits centred in the
        // track; the shader also works in these shifted coordinates, so its tiles start at the
        // bar's top.
        canvas.translate(0, innerOffset);
        canvas.drawRoundRect(progressRect, innerHeight, innerHeight, progressPaint);
        canvas.translate(0, -innerOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height is always outerHeight whatever the parent asks, and width is the spec size;
        // backgroundRect keeps left and top at 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), outerHeight);
        backgroundRect.right = getMeasuredWidth();
        backgroundRect.bottom = getMeasuredHeight();
        updateProgressRect();
    }
}
