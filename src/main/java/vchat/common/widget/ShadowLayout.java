/*
 * Draws a shadow around its RelativeLayout content by filling a fully transparent rectangle,
 * rounded rectangle or circle with a Paint that carries a shadow layer. onMeasure pulls that shape
 * inward by getEffect() on each side selected in the shadowSide bit mask, and further by the
 * shadow offsets on the right and bottom. It also pads the layout by the same amounts so children
 * sit inside the shape. onDraw rebuilds the paint from the current fields every time, so setters
 * only change a field and request a new layout and draw.
 */
package vchat.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import vchat.common.R;

public class ShadowLayout extends RelativeLayout {
    // shadow side flags
    private static final int LEFT = 0x1;
    /**
     * Each side flag is a separate bit, so any combination can be OR-ed together, and onMeasure
     * tests each one with a mask.
     */
    private static final int TOP = 0x10;
    private static final int RIGHT = 0x100;
    private static final int BOTTOM = 0x1000;

    // shadow shapes
    private static final int RECTANGLE = 1;
    private static final int OVAL = 16;

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();

    private int shadowColor = 0x00000000;
    protected float shadowRadius = 0;
    private float shadowDx = 0;
    private float shadowDy = 0;
    private int shadowSide = TOP | BOTTOM | RIGHT | LEFT;
    private float shadowShapeRadius = 0;
    private int shadowShape = RECTANGLE;

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private float dpToPx(float dp) {
        // The 0.5 is added but the result stays a float, so dpToPx(0) is 0.5 and dpToPx(5) at
        // density 2 is 10.5.
        return dp * getContext().getResources().getDisplayMetrics().density + 0.5f;
    }

    private void initAttributes(AttributeSet attributes) {
        // Uses a software layer, under which Paint shadow layers are rendered for shapes;
        // setWillNotDraw(false) makes this ViewGroup call onDraw.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        TypedArray a = getContext().obtainStyledAttributes(attributes, R.styleable.ShadowLayout);
        if (a != null) {
            shadowColor = a.getColor(R.styleable.ShadowLayout_shadowColor, getContext().getResources().getColor(android.R.color.black));
            shadowRadius = a.getDimension(R.styleable.ShadowLayout_shadowRadius, dpToPx(0));

            shadowDx = a.getDimension(R.styleable.ShadowLayout_shadowDx, dpToPx(0));
            shadowDy = a.getDimension(R.styleable.ShadowLayout_shadowDy, dpToPx(0));
            shadowSide = a.getInt(R.styleable.ShadowLayout_shadowSide, TOP | BOTTOM | RIGHT | LEFT);
            // Compared against RECTANGLE and OVAL in onDraw; any other value draws no shape.
            shadowShape = a.getInt(R.styleable.ShadowLayout_shadowShape, RECTANGLE);
            shadowShapeRadius = a.getDimension(R.styleable.ShadowLayout_shadowShapeRad, dpToPx(0));

            a.recycle();
        }

        updateShadowPaint();
    }

    private void updateShadowPaint() {
        shadowPaint.reset();
        shadowPaint.setAntiAlias(true);
        // The shape itself is painted fully transparent, and only its shadow layer carries
        // shadowColor.
        shadowPaint.setColor(0x00000000);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    protected float getEffect()
    {
        // Inset reserved for the shadow on each flagged side; e.g. a shadowRadius of 8 px at
        // density 2 gives 8 + 10.5 = 18.5 px.
        return shadowRadius + dpToPx(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateShadowPaint();


        // A rounded rectangle is drawn only for RECTANGLE with a nonzero corner radius; OVAL draws
        // a circle of diameter min(width, height) centred in shadowRect.
        if (shadowShapeRadius != 0 && shadowShape == RECTANGLE) {
            canvas.drawRoundRect(shadowRect, shadowShapeRadius, shadowShapeRadius, shadowPaint);
        } else {
            if (shadowShape == RECTANGLE) {
                canvas.drawRect(shadowRect, shadowPaint);
            } else if (shadowShape == OVAL) {
                canvas.drawCircle(shadowRect.centerX(), shadowRect.centerY(), Math.min(shadowRect.width(), shadowRect.height()) / 2, shadowPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float left = getEffect();
        float top = left;
        float right = left;
        float bottom = left;


        float     shadowRight  = getMeasuredWidth();
        float     shadowBottom = getMeasuredHeight();
        float     width = getWidth();




        int pLeft = 0;
        int pTop = 0;
        int pRight = 0;
        int pBottom = 0;

        if ((shadowSide & LEFT) == LEFT) {

            pLeft = (int) left;
        } else {
            // An unflagged left or top edge sits at 0, while an unflagged right or bottom edge
            // keeps the full measured size.
            left = 0;
        }

        if ((shadowSide & TOP) == TOP) {
            pTop = (int) top;
        } else {
            top = 0;
        }

        if ((shadowSide & RIGHT) == RIGHT) {
            shadowRight = getMeasuredWidth() - right;
            pRight = (int) right;
        }

        if ((shadowSide & BOTTOM) == BOTTOM) {
            shadowBottom = getMeasuredHeight() - bottom;
            pBottom = (int) bottom;
        }

        // The shadow offset is taken out of the bottom, and below that the right, so the shifted
        // shadow stays inside the view; e.g. a height of 100, an inset of 18.5 and a dy of 4 give
        // a bottom of 77.5 and bottom padding of 22.
        if (shadowDy != 0) {
            shadowBottom -= shadowDy;
            pBottom += (int) shadowDy;
        }

        if (shadowDx != 0) {
            shadowRight -= shadowDx;
            pRight += (int) shadowDx;
        }

        shadowRect.left = left;
        shadowRect.top = top;
        shadowRect.right = shadowRight;
        shadowRect.bottom = shadowBottom;

        // Padding uses the truncated insets, so an inset of 18.5 becomes a padding of 18.
        setPadding(pLeft, pTop, pRight, pBottom);
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;

        // requestLayout reruns onMeasure to recompute shadowRect and padding, and postInvalidate
        // lets onDraw rebuild the paint with the new color.
        requestLayout();
        postInvalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;

        // The radius also feeds getEffect(), so the insets and padding grow with it on the next
        // measure.
        requestLayout();
        postInvalidate();
    }
}
