/*
 * Draws one dot per banner page in a row along the left edge, sized by the view's height, with the
 * selected page's dot in a different colour; each setter redraws.
 */
package vchat.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one a banner page, the selected one drawn in the accent colour.
 */
public class BannerIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;
    private int selectedIndex;

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(int size) {
        this.size = size;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot diameter is the view height. Centres step by three radii, so neighbouring dots
        // are one radius apart: at height 10, the centres fall at 5, 20 and 35.
        float radius = getHeight() / 2f;
        // A size of 0 draws nothing, and a selectedIndex outside 0..size-1 leaves every dot
        // unselected.
        for (int i = 0; i < size; i++) {
            paint.setColor(i == selectedIndex ? 0xFFC539FF : 0x80FFFFFF);
            canvas.drawCircle(radius + i * radius * 3, radius, radius, paint);
        }
    }
}
