package vchat.common.widget.dialog;

import android.os.Handler;
import android.os.Vibrator;

public class VideoCallingDialog extends BaseDialog {


    private Vibrator vibrator;
    private Handler handler;

    /**
     * Removes all pending callbacks and drops the handler. After the first call, further calls do
     * nothing.
     */
    public void clearHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        clearHandler();
        if (vibrator != null)
            vibrator.cancel();
    }

    @Override
    public void show() {
        super.show();
        // Vibrates for 3000 ms on each show; dismiss cancels it early. No vibration if vibrator is
        // not set.
        if (vibrator != null)
            vibrator.vibrate(3000);
    }

    protected VideoCallingDialog() {
        super(null);
    }
}
