/*
 * TextView that shows left, top and right compound drawables at explicit pixel sizes, read from
 * TextDrawable attributes with a default of 20 dp for each side. loadAttributes stores the
 * drawables and sizes, onMeasure gives each present drawable bounds of that size, and onDraw hands
 * the drawables to setCompoundDrawables. setCompoundDrawables honours bounds set beforehand, not
 * intrinsic sizes. The setters replace a drawable and invalidate, while the sizes stay as loaded
 * from XML.
 */
package vchat.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import vchat.common.R;

public class DrawableTextView extends AppCompatTextView {
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private Drawable topDrawable;
    /**
     * Kept so the resource-id setters can resolve drawables after construction.
     */
    private final Context context;
    private int topDrawableWidth;
    private int topDrawableHeight;
    private int leftDrawableWidth;
    private int leftDrawableHeight;
    private int rightDrawableWidth;
    private int rightDrawableHeight;

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextDrawable);
        leftDrawable = ta.getDrawable(R.styleable.TextDrawable_leftDrawable);
        rightDrawable = ta.getDrawable(R.styleable.TextDrawable_rightDrawable);
        topDrawable = ta.getDrawable(R.styleable.TextDrawable_topDrawable);
        // A width and height are only read for a position whose drawable exists; otherwise both
        // stay 0.
        if (leftDrawable != null) {
            leftDrawableWidth =
                    ta.getDimensionPixelOffset(
                            R.styleable.TextDrawable_leftDrawableWidth, dpToPx(context, 20));
            leftDrawableHeight =
                    ta.getDimensionPixelOffset(
                            R.styleable.TextDrawable_leftDrawableHeight, dpToPx(context, 20));
        }

        if (rightDrawable != null) {
            rightDrawableWidth =
                    ta.getDimensionPixelOffset(
                            R.styleable.TextDrawable_rightDrawableWidth, dpToPx(context, 20));
            rightDrawableHeight =
                    ta.getDimensionPixelOffset(
                            R.styleable.TextDrawable_rightDrawableHeight, dpToPx(context, 20));
        }
        if (topDrawable != null) {
            topDrawableWidth =
                    ta.getDimensionPixelOffset(
                            R.styleable.TextDrawable_topDrawableWidth, dpToPx(context, 20));
            topDrawableHeight =
                    ta.getDimensionPixelOffset(
                            R.styleable.TextDrawable_topDrawableHeight, dpToPx(context, 20));
        }
    }

    /**
     * Rounds half up; e.g. density 1.5 and 15 dp give 22.5+0.5 = 23, and density 2.75 and 20 dp
     * give exactly 55.
     */
    public int dpToPx(Context context, float dp) {
        float px = dp * context.getResources().getDisplayMetrics().density;
        return (int) (px + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reapplied on every draw, so drawables assigned through the setters since the last draw
        // get attached with the bounds from onMeasure.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bounds are set after the base measure; setCompoundDrawables uses these bounds as given.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight);
        }
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawableWidth, rightDrawableHeight);
        }
        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, topDrawableWidth, topDrawableHeight);
        }
    }

    /**
     * Despite the generic name, this replaces only the top drawable.
     */
    public void setDrawable(Drawable topDrawable) {
        this.topDrawable = topDrawable;
        invalidate();
    }

    public void setDrawableLeft(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
        invalidate();
    }

    public void setDrawableRight(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        invalidate();
    }

    public void setDrawableTop(int resId) {
        // Resources.getDrawable(int) resolves without a theme.
        this.topDrawable = context.getResources().getDrawable(resId);
        invalidate();
    }

    public void setDrawableLeft(int resId) {
        this.leftDrawable = context.getResources().getDrawable(resId);
        invalidate();
    }

    public void setDrawableRight(int resId) {
        this.rightDrawable = context.getResources().getDrawable(resId);
        invalidate();
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadAttributes(context, attrs);
    }
}
