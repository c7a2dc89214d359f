package vchat.common.util;

import java.util.regex.Pattern;

/** Input checks. */
public final class RegexUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern CODE = Pattern.compile("^[0-9A-Za-z]+$");

    private RegexUtils() {
    }

    /** An 11-digit mobile number starting with 1. */
    public static boolean isMobile(CharSequence text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /** An invitation code: letters and digits only. */
    public static boolean isValidCode(CharSequence text) {
        return text != null && CODE.matcher(text).matches();
    }
}
