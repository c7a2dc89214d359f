/*
 * Returns the platform's status_bar_height dimension in pixels, found by name, or 0 when the
 * platform has none.
 */
package com.kevin.core.utils;

import android.content.Context;

public final class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
