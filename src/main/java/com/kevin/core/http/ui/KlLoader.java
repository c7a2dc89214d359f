/*
 * Keeps the dialog in a static field: each show first dismisses the previous dialog, and every
 * hide-style method goes through hideLoading.
 */
package com.kevin.core.http.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * One modal loading dialog at a time.
 */
public final class KlLoader {

    /**
     * Holds the showing Context through its dialog until it is hidden.
     */
    private static Dialog dialog;

    public static void showLoading(Context context, String message) {
        hideLoading();
        LoadingWidget widget = new LoadingWidget(context);
        widget.setText(message);
        // A null or empty message hides the text line, leaving only the spinner.
        widget.findViewById(com.kevin.core.R.id.loading_anim_txt)
                .setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog = new Dialog(context);
        // Back presses and outside taps can't close it; only hideLoading does.
        dialog.setCancelable(false);
        dialog.setContentView(widget);
        dialog.show();
    }

    public static void showLoading(Context context) {
        showLoading(context, null);
    }

    public static void show(Context context) {
        showLoading(context, null);
    }

    public static void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog wasn't showing, so a second hide does nothing.
            dialog = null;
        }
    }

    public static void dismiss() {
        hideLoading();
    }

    public static void dismissLoading() {
        hideLoading();
    }
}
