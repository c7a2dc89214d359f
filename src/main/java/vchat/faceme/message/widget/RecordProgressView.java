/*
 * Paints one filled disc in a fixed colour. The public constructor uses the send colour, and
 * subclasses pass their own through the package-private one.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Round mark shown while a voice message records (green: release to send).
 */
public class RecordProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordProgressView(Context context) {
        this(context, 0xFF2EC46A);
    }

    RecordProgressView(Context context, int color) {
        super(context);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side, so a 100x60 view gets a disc of radius 30 at (50,
        // 30).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
