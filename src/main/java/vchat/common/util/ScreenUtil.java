/*
 * Converts dp to px using static caches keyed by the dp value, and reports screen sizes.
 * shortSide, longSide and density are static state. initScreenSize fills them when
 * getScreenShortSide is called, and dp2pxContext prefers that density. No shown code clears the
 * caches, so each dp value keeps its first result for the life of the process.
 */
package vchat.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.kevin.core.app.KlCore;

import java.util.HashMap;
import java.util.Map;

/**
 * 屏幕参数工具类
 */
public class ScreenUtil {
    public static int shortSide;
    public static int longSide;
    public static float density;
    /**
     * dpToPxCache is shared by dp2px and dp2pxContext, so whichever method converts a dp
     * value first fixes the result for both; dp2pxDpi uses dpToPxDpiCache.
     */
    private static Map<Float, Integer> dpToPxCache = new HashMap<>();
    private static Map<Float, Integer> dpToPxDpiCache = new HashMap<>();

    private static void initScreenSize(final Context context) {

        // Runs only once: after both sides are set, later calls keep the first measurements even
        // if the orientation or context changes.
        if (shortSide > 0 && longSide > 0) return;

        final DisplayMetrics m = context.getResources().getDisplayMetrics();
        shortSide = m.widthPixels;
        longSide = m.heightPixels;
        // The sides are swapped so that shortSide holds the smaller dimension. For example,
        // metrics of 2340x1080 read in landscape still give shortSide 1080.
        if (shortSide > longSide) {
            shortSide = m.heightPixels;
            longSide = m.widthPixels;
        }

        density = m.density;
    }

    public static int dp2px(float dp) {
        if (dpToPxCache.containsKey(dp)) {
            return dpToPxCache.get(dp);
        }
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, density 2.75 and
        // 10 dp give 27.5 + 0.5 = 28.
        int px = (int) (KlCore.getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
        dpToPxCache.put(dp, px);
        return px;
    }

    public static int dp2pxContext(final Context cxt, float dp) {
        if (dpToPxCache.containsKey(dp)) {
            return dpToPxCache.get(dp);
        }
        // 3.0 applies only when density was never set and no context is given, so 10 dp becomes 30
        // px. A set density takes priority over the context.
        float scalar = 3.0f;
        if (density <= 0 && cxt != null) {
            scalar = cxt.getResources().getDisplayMetrics().density;
        } else if (density > 0) {
            scalar = density;
        }

        int px = (int) (scalar * dp + 0.5f);
        dpToPxCache.put(dp, px);

        return px;
    }

    public static int dp2pxDefault(float dp) {
        // Passing null makes dp2pxDpi use Resources.getSystem(), the system display metrics.
        return dp2pxDpi(null, dp);
    }

    public static int dp2pxDpi(final Context cxt, float dp) {
        if (dpToPxDpiCache.containsKey(dp)) {
            return dpToPxDpiCache.get(dp);
        }

        // densityDpi / 160 is the scale. For example, 440 dpi and 8 dp give 2.75 × 8 + 0.5 = 22.5,
        // which truncates to 22.
        int px = (int) (getResourcesOrSystem(cxt).getDisplayMetrics().densityDpi / 160f * dp + 0.5f);
        dpToPxDpiCache.put(dp, px);
        return px;
    }


    public static Resources getResourcesOrSystem(Context context) {
        return context == null ? Resources.getSystem() : context.getResources();
    }

    public static int getScreenWidth(final Context context) {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenShortSide(final Context context) {
        initScreenSize(context);
        return shortSide;
    }

    /**
     * 获取屏幕状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the dimen is not found, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

}
