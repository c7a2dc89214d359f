/*
 * Stand-in for MobTools' resource helper (com.mob.tools.utils.ResHelper), which no registry
 * serves: dp to pixels, and animation resources looked up by name in the app's package.
 */
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {

    public static int dipToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The id of the named animation, or 0 when the app has none. */
    public static int getAnimRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }
}
