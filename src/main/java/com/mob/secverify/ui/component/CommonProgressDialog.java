package com.mob.secverify.ui.component;

import android.app.Dialog;

/**
 * The progress dialog of the sign-in page, one at a time; dismissProgressDialog closes the one
 * showing, if any.
 */
public class CommonProgressDialog {
    public static Dialog dialog;

    public static synchronized void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
