/*
 * Shows a non-cancelable loading dialog while a count of running work is above zero and hides it
 * when the count drops to zero. The host supplies its Context through the listener each time the
 * dialog is shown. The dialog is built once and reused, and after clear() it is never shown or
 * hidden again.
 */
package vchat.common.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.kevin.core.R;
import com.kevin.core.http.ui.LoadingWidget;
import com.kevin.core.utils.LogUtil;

class ForegroundViewProxy {
    private final ForegroundViewProxyActionListener listener;
    /**
     * The dialog is created lazily on the first show, kept for reuse, and never set back to null.
     */
    private Dialog dialog;
    /**
     * This is a one-way flag: once clear() sets it, updateLoadingState ignores every count.
     */
    private boolean cleared = false;

    interface ForegroundViewProxyActionListener {
        Context getContext();
    }

    ForegroundViewProxy(ForegroundViewProxyActionListener listener) {
        this.listener = listener;
    }

    private Dialog dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                LogUtil.logError("zhangsan", "", e);
            }
        }
        return dialog;
    }

    private void updateLoadingState(int count) {
        if (cleared) {
            LogUtil.log("zhangsan", "is cleared!!!");
            return;
        }
        // Example: counts 1 and then 2 both call show, which only re-shows a dialog that is
        // already visible; the dialog hides only when a count of 0 arrives.
        if (count > 0) {
            showDialog("");
        } else {
            dismissDialog();
        }
    }

    private void showDialog(String msg) {
        Context context = listener.getContext();
        if (null == context) {
            return;
        }
        // A finishing or destroyed activity cannot host a new window, so the show is skipped.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog);
            dialog.setCanceledOnTouchOutside(false);
            // Neither the back key nor an outside touch dismisses the dialog; only a zero count or
            // clear() hides it.
            dialog.setCancelable(false);
            LoadingWidget progressBar = new LoadingWidget(context);
            View title = progressBar.findViewById(R.id.loading_anim_txt);
            title.setVisibility(View.GONE);
            dialog.setContentView(progressBar);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
        }
        // A BadTokenException, thrown when the host window's token is no longer valid, is
        // swallowed so that a late show does not crash.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    void clear() {
        if (!cleared) {
            cleared = true;
            dismissDialog();
        }
    }

    void handleLoadingChange(int type, int count) {
        // only progress type 1 shows the blocking loading dialog
        switch (type) {
            case 1: {
                updateLoadingState(count);
            }
        }
    }
}
