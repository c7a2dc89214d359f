package vchat.common.util;

import java.util.Locale;
import java.util.Random;

/** Random picks and the device language. */
public final class StringUtil {

    private static final Random RANDOM = new Random();

    private StringUtil() {
    }

    /** A random number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** A random index into a list of the given size. */
    public static int randomIndex(int size) {
        return RANDOM.nextInt(size);
    }

    /** The device language, such as "en" or "zh". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
