/*
 * Creates one Gson with default settings at class load and hands it to every caller, or uses it to
 * serialize objects directly.
 */
package vchat.common.util;

import com.google.gson.Gson;

/** One shared Gson. */
public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
