/*
 * A focusable PopupWindow stores its drop-down offsets and gravity at construction. show then
 * numbers the content's direct children, wires each one to the listener and opens the window under
 * the anchor.
 */
package vchat.common.widget.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup menu shown under its anchor. A tap on the n-th child of its content view reports
 * position n.
 */
public class AlphaPopupWindow extends PopupWindow {

    public interface IClickListener {
        void clickPosition(int position);
    }

    private final int xOffset;
    private final int yOffset;
    private final int gravity;

    public AlphaPopupWindow(View contentView, int width, int height, int xOffset, int yOffset, int gravity) {
        super(contentView, width, height, true);
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.gravity = gravity;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void show(View anchor, IClickListener listener) {
        View content = getContentView();
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            // Listeners are set again on each show, so the latest listener replaces earlier ones.
            // A tap does not close the window by itself.
            for (int i = 0; i < group.getChildCount(); i++) {
                final int position = i;
                group.getChildAt(i).setOnClickListener(v -> listener.clickPosition(position));
            }
        } else {
            // Content that is not a ViewGroup has no children to number, so any tap on it reports
            // 0.
            content.setOnClickListener(v -> listener.clickPosition(0));
        }
        showAsDropDown(anchor, xOffset, yOffset, gravity);
    }
}
