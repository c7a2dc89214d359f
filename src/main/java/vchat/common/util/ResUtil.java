/*
 * Thin wrappers that read a string or a color resource through the given context; ContextCompat
 * resolves the color on older API levels as well.
 */
package vchat.common.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resource lookups. */
public final class ResUtil {

    private ResUtil() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
