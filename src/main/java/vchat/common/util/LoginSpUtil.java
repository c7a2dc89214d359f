package vchat.common.util;

import android.content.Context;

/** Values kept from the last login, such as the phone number used. */
public final class LoginSpUtil {

    public static final String KEY_PHONE = "key_phone";
    private static final String FILE = "login_sp";

    private LoginSpUtil() {
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
