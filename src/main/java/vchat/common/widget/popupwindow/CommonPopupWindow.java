/*
 * A PopupWindow made focusable, with the given content and size; it adds nothing else to the
 * platform class.
 */
package vchat.common.widget.popupwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The home screen's popups.
 */
public class CommonPopupWindow extends PopupWindow {
    public CommonPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
    }
}
