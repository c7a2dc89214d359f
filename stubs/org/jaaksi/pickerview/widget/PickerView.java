/*
 * Stand-in for jaaksi pickerview 2.x, org.jaaksi.pickerview.widget.PickerView (no registry serves
 * it): a vertical wheel of items; dragging moves the selection row by row, the centre row is drawn
 * larger and in the centre colour, and the selected-listener hears where it stops.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a selected index plus a pixel offset for the drag in progress: each move adds the finger's
 * travel to the offset and shifts the index one row per whole row dragged, rounding at half a row.
 * For example, with 50 px rows, a 60 px drag down moves up one row and leaves a 10 px offset.
 * Release zeroes the offset and reports the index to the listener. The first and last items stop
 * the drag, and a touch on an empty list is not taken.
 */
public class PickerView<T> extends View {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private List<T> items = new ArrayList<>();
    private int selected;
    private float offsetY;
    private float lastY;

    private int visibleItemCount = 5;
    private int itemSize;
    private int outTextSize;
    private int centerTextSize;
    private int centerColor = Color.BLACK;
    private int outColor = Color.GRAY;
    private CenterDecoration centerDecoration;
    private Formatter formatter;
    private OnSelectedListener onSelectedListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        itemSize = dp(50);
        outTextSize = dp(18);
        centerTextSize = dp(22);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        selected = Math.max(0, Math.min(selected, this.items.size() - 1));
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setSelectedPosition(int position) {
        if (!items.isEmpty()) {
            selected = Math.max(0, Math.min(position, items.size() - 1));
            offsetY = 0;
            invalidate();
        }
    }

    public T getSelectedItem() {
        return items.isEmpty() ? null : items.get(selected);
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
        requestLayout();
    }

    /** Height of one row in dp. */
    public void setItemSize(int itemSize) {
        this.itemSize = dp(itemSize);
        requestLayout();
    }

    /** Text size in dp of the other rows and of the centre row. */
    public void setTextSize(int minText, int maxText) {
        outTextSize = dp(minText);
        centerTextSize = dp(maxText);
        invalidate();
    }

    public void setColor(int centerColor, int outColor) {
        this.centerColor = centerColor;
        this.outColor = outColor;
        invalidate();
    }

    public void setCenterDecoration(CenterDecoration centerDecoration) {
        this.centerDecoration = centerDecoration;
        invalidate();
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemSize * visibleItemCount, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerTop = (getHeight() - itemSize) / 2f;
        if (centerDecoration != null) {
            centerDecoration.drawIndicator(this, canvas, 0, (int) centerTop, getWidth(), (int) centerTop + itemSize);
        }
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = selected + i;
            if (position < 0 || position >= items.size()) {
                continue;
            }
            float top = centerTop + i * itemSize + offsetY;
            float distance = Math.min(1f, Math.abs(top - centerTop) / itemSize);
            paint.setTextSize(centerTextSize + (outTextSize - centerTextSize) * distance);
            paint.setColor(distance < 0.5f ? centerColor : outColor);
            float baseline = top + itemSize / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text(position).toString(), getWidth() / 2f, baseline, paint);
        }
    }

    private CharSequence text(int position) {
        T item = items.get(position);
        CharSequence text = item == null ? "" : item.toString();
        return formatter == null ? text : formatter.format(this, position, text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                while (offsetY > itemSize / 2f && selected > 0) {
                    selected--;
                    offsetY -= itemSize;
                }
                while (offsetY < -itemSize / 2f && selected < items.size() - 1) {
                    selected++;
                    offsetY += itemSize;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps straight to the row in this stub, with no fling or settling
                // animation, unlike the library's wheel, which keeps scrolling with the finger's
                // speed before it stops.
                offsetY = 0;
                invalidate();
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(this, selected);
                }
                return true;
            default:
                return true;
        }
    }

    /** Draws the frame of the centre row. */
    public interface CenterDecoration {
        void drawIndicator(PickerView pickerView, Canvas canvas, int left, int top, int right, int bottom);
    }

    /** Turns an item's text into the text shown. */
    public interface Formatter {
        CharSequence format(PickerView pickerView, int position, CharSequence charSequence);
    }

    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int position);
    }
}
