package com.mob.secverify.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mob.secverify.SecLogger;
import com.mob.tools.utils.ResHelper;

/**
 * Turns the page's theme values into what the views take: resource ids into colors, drawables,
 * pixel sizes and texts (an id of 0 or -1 gives 0, null or ""), and the app's settings, where -1
 * or null means unset, into the setting or else the default.
 */
public class ThemeValueConverter {

    private static Context context() {
        return SecLogger.getInstance().getContext();
    }

    public static int getColor(int resId) {
        return resId > 0 ? context().getColor(resId) : 0;
    }

    public static Drawable getDrawable(int resId) {
        return resId > 0 ? context().getDrawable(resId) : null;
    }

    /** The logo resource, or the app's icon when none is given. */
    public static int getLogoResource(int resId) {
        return resId > 0 ? resId : context().getApplicationInfo().icon;
    }

    public static Drawable getLogoDrawable(int resId) {
        return getDrawable(getLogoResource(resId));
    }

    public static int getDimension(int resId) {
        return resId > 0 ? context().getResources().getDimensionPixelSize(resId) : 0;
    }

    public static String getString(int resId) {
        return resId > 0 ? context().getString(resId) : "";
    }

    public static int resolveColor(int colorId, int defaultResId) {
        return getColor(colorId > 0 ? colorId : defaultResId);
    }

    public static String resolveText(int textId, String text, int defaultResId) {
        if (text != null) return text;
        return getString(textId > 0 ? textId : defaultResId);
    }

    public static Drawable resolveDrawable(int drawableId, Drawable drawable, int defaultResId) {
        if (drawable != null) return drawable;
        return getDrawable(drawableId > 0 ? drawableId : defaultResId);
    }

    /**
     * A set value is in dp and becomes pixels. Unset, the default: -1 stays -1, a resource id
     * (it has a package byte) is its dimension, any other number is dp.
     */
    public static int resolveDimension(int valueDp, int defaultValue) {
        if (valueDp != -1) return ResHelper.dipToPx(context(), valueDp);
        if (defaultValue == -1) return -1;
        return (defaultValue >>> 24) != 0 ? getDimension(defaultValue) : ResHelper.dipToPx(context(), defaultValue);
    }

    public static int resolveAnim(int animId, int defaultResId) {
        return animId > 0 ? animId : defaultResId;
    }
}
