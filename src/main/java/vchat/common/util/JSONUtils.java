/*
 * Wraps one shared Gson instance so that toJson and fromJsonSafe return null instead of throwing;
 * failed parses can be logged unless the text looks like an HTML page.
 */
package vchat.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kevin.core.app.KlCore;
import com.orhanobut.logger.Logger;

public class JSONUtils {

    private static Gson gson = null;

    static {
        // Runs once at class load, so gson is set before any static method uses it.
        if (gson == null) {
            gson = GsonUtils.getGson();
        }
    }


    private static boolean isHtmlResponse(String json) {
        // Empty text or text under 10 characters never counts as HTML; otherwise a
        // case-insensitive match on any of the four markers does.
        if (TextUtils.isEmpty(json) || json.length() < 10) {
            return false;
        }
        String lower = json.toLowerCase();
        return lower.contains("<!doctype") ||
                lower.contains("portal") ||
                lower.contains("wifi") ||
                lower.contains("location.href");
    }

    private static ICallback<Throwable> errorCallback;

    public static ICallback<Throwable> getErrorCallback() {
        return errorCallback;
    }


    /**
     * 转成json
     */
    public static String toJson(Object object) {
        String gsonString = null;
        try {
            // Any serialization exception yields null.
            gsonString = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gsonString;
    }


    /**
     * 转成bean
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        // Always asks for failures to be logged, subject to the other conditions in fromJsonSafe.
        return fromJsonSafe(gsonString, cls, true);
    }

    /**
     * Returns null on any parse failure. The body is logged only when report is set, it does not
     * look like HTML and the app context exists.
     */
    public static <T> T fromJsonSafe(String gsonString, Class<T> cls, boolean report) {
        T t = null;
        try {
            t = gson.fromJson(gsonString, cls);
        } catch (Exception e) {
            boolean isHtml = isHtmlResponse(gsonString);
            if (report && !isHtml && KlCore.getAppContext() != null) {
                Logger.e("json error \n" + gsonString + "\n" + e.getCause());
            }
            e.printStackTrace();
        }
        return t;
    }
}
