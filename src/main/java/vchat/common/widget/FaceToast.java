/*
 * Dialog that closes itself. show() posts dismissTask on handler to run after duration
 * milliseconds. Detaching from the window dismisses the dialog and removes that pending task.
 * handler, dismissTask and duration must be assigned before show().
 */
package vchat.common.widget;

import android.os.Handler;

import vchat.common.widget.dialog.BaseDialog;

public class FaceToast extends BaseDialog {

    Handler handler;
    long duration;
    Runnable dismissTask;

    protected FaceToast() {
        super(null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismiss();
        if (handler != null && dismissTask != null) {
            handler.removeCallbacks(dismissTask);
        }
    }

    @Override
    public void show() {
        super.show();
        handler.postDelayed(dismissTask, duration);
    }
}
