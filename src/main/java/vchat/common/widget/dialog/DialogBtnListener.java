package vchat.common.widget.dialog;

import android.view.View;

/**
 * A dialog button's click. Returning true keeps the dialog open; false lets it close.
 */
public interface DialogBtnListener<T> {
    boolean onClick(T dialog, View view);
}
