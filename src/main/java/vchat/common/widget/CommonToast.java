/*
 * The empty check and the thread hop live in show(CharSequence), which every other method ends in.
 */
package vchat.common.widget;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.kevin.core.app.KlCore;

/**
 * Short toasts on the application context. Empty texts show nothing. The callers' several
 * spellings (show, showToast, showText, toast, ...) all show the same toast; a call from another
 * thread shows it on the main thread.
 */
public class CommonToast {

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Off the main thread, the call reposts itself to the main looper, where this branch then
        // shows the toast.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
        } else {
            // The application context from KlCore is used, so a toast does not depend on any
            // activity being alive.
            Toast.makeText(KlCore.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(@StringRes int resId) {
        // The string is resolved on the calling thread, and the text overload then moves the
        // display to the main thread when needed; an empty resource string shows nothing.
        show(KlCore.getContext().getString(resId));
    }

    /**
     * Each alias below forwards unchanged, so none of them differs in duration, style or
     * threading.
     */
    public static void showRes(@StringRes int resId) { show(resId); }
    public static void showResource(@StringRes int resId) { show(resId); }
    public static void showTextRes(@StringRes int resId) { show(resId); }
    public static void showTips(@StringRes int resId) { show(resId); }
    public static void showToast(@StringRes int resId) { show(resId); }
    public static void toast(@StringRes int resId) { show(resId); }
    public static void showError(@StringRes int resId) { show(resId); }

    public static void showToast(CharSequence text) { show(text); }
    public static void showText(CharSequence text) { show(text); }
    public static void showMessage(CharSequence text) { show(text); }
    public static void showShort(CharSequence text) { show(text); }
    public static void showTip(CharSequence text) { show(text); }
    public static void showNotice(CharSequence text) { show(text); }
    public static void showWarning(CharSequence text) { show(text); }
    public static void showError(CharSequence text) { show(text); }
    public static void showNormalDefaultToast(CharSequence text) { show(text); }
    public static void toast(CharSequence text) { show(text); }
    public static void toastShort(CharSequence text) { show(text); }
}
