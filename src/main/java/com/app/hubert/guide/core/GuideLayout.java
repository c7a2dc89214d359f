/*
 * Draws one guide page over the whole window: a mask colour with rounded-rectangle holes cleared
 * at each highlight, plus the page's optional inflated layout. A click anywhere, or on a listed
 * view id, calls Controller.onPageDismissed, which moves on to the next page. The inflated layout
 * can also be handed the controller through the page's listener.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

/**
 * One page of a guide: a mask with holes over the highlighted views, and the page's layout on top.
 */
class GuideLayout extends FrameLayout {

    private static final int DEFAULT_MASK_COLOR = 0xb2000000;

    private final GuidePage page;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page, final Controller controller) {
        super(context);
        this.page = page;
        // A FrameLayout skips onDraw by default; this turns drawing on so the mask gets painted.
        setWillNotDraw(false);
        // The CLEAR paint erases pixels in this view's own software layer, so the views beneath
        // show through the holes.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        OnClickListener dismiss = v -> controller.onPageDismissed();
        if (page.isEverywhereCancelable()) {
            setOnClickListener(dismiss);
        } else {
            // Without a page-wide dismiss, the layout still consumes touches so the screen beneath
            // cannot be tapped.
            setClickable(true);
        }
        if (page.getLayoutId() != 0) {
            View view = LayoutInflater.from(context).inflate(page.getLayoutId(), this, false);
            addView(view);
            if (page.getClickViewIds() != null) {
                for (int id : page.getClickViewIds()) {
                    View clickView = view.findViewById(id);
                    if (clickView != null) {
                        clickView.setOnClickListener(dismiss);
                    }
                }
            }
            if (page.getLayoutInflatedListener() != null) {
                page.getLayoutInflatedListener().onLayoutInflated(view, controller);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A mask colour of 0 selects the default translucent black.
        canvas.drawColor(page.getMaskColor() == 0 ? DEFAULT_MASK_COLOR : page.getMaskColor());
        for (HighLight highLight : page.getHighLights()) {
            RectF rect = highLight.getRectF(this);
            if (rect == null) {
                continue;
            }
            // Only ROUND_RECTANGLE cuts a hole; the drew listener below still runs for any shape.
            if (highLight.getShape() == HighLight.Shape.ROUND_RECTANGLE) {
                canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
            }
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.onHighlightDrewListener != null) {
                options.onHighlightDrewListener.onHighlightDrew(canvas, rect);
            }
        }
    }
}
