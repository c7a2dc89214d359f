/*
 * Stand-in for jaaksi pickerview 2.x, org.jaaksi.pickerview.widget.DefaultCenterDecoration (no
 * registry serves it): a line above and below the centre row of a PickerView.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class DefaultCenterDecoration implements PickerView.CenterDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth;

    public DefaultCenterDecoration(Context context) {
        lineWidth = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
    }

    public DefaultCenterDecoration setLineColor(int lineColor) {
        paint.setColor(lineColor);
        return this;
    }

    @Override
    public void drawIndicator(PickerView pickerView, Canvas canvas, int left, int top, int right, int bottom) {
        canvas.drawRect(left, top, right, top + lineWidth, paint);
        canvas.drawRect(left, bottom - lineWidth, right, bottom, paint);
    }
}
