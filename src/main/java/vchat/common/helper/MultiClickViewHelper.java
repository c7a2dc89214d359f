package vchat.common.helper;

import android.os.SystemClock;
import android.view.View;

/**
 * Calls back when a view is tapped the given number of times, each tap within the interval of
 * the one before.
 */
public class MultiClickViewHelper {

    public interface OnMultiClickListener {
        void onMultiClick(View view);
    }

    private int clicks;
    private long lastClick;

    public void setOnMultiClickListener(View view, int count, long intervalMs, OnMultiClickListener listener) {
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            clicks = now - lastClick <= intervalMs ? clicks + 1 : 1;
            lastClick = now;
            if (clicks >= count) {
                clicks = 0;
                listener.onMultiClick(v);
            }
        });
    }
}
