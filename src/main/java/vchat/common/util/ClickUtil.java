/*
 * Throttles repeated clicks using static state shared by every caller.
 */
package vchat.common.util;

import android.view.View;

/**
 * 防止快速点击，有效间隔默认为800ms
 */
public class ClickUtil implements View.OnClickListener {
    private static long clickInterval = 800;
    private static long lastClickTime;
    private static int lastClickId = -1;

    @Override
    public void onClick(View v) {
    }

    public static boolean isFastClick() {
        return isFastClickFor(-1, clickInterval);
    }

    public static boolean isFastClickFor(int id, long interval) {
        long now = System.currentTimeMillis();
        long last = lastClickTime;

        // 快速点击时不更新记录的时间
        if (lastClickId == id && last > 0 && now - last < interval) {
            return true;
        }
        lastClickTime = now;
        lastClickId = id;
        return false;
    }
}
