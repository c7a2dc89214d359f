package vchat.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CharUtil {

    private static final Pattern EMOJI_PATTERN = Pattern.compile(
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDD00-\uD83E\uDFFF]|[\u2600-\u27FF]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    private static final Pattern CHINESE_PATTERN = Pattern.compile(
            "[\u4e00-\u9fa5]");

    /***
     * check if string only contains chinese characters.
     * @param string string to check.
     * @return return true if string only contains chinese. else return false.
     */
    public static boolean isAllChinese(String string) {
        for (int i = 0; i < string.length(); ++i) {
            Matcher matcher = CHINESE_PATTERN.matcher(String.valueOf(string.charAt(i)));

            if (!matcher.find()) {
                return false;
            }
        }

        return true;
    }

    /**
     * check if nickname valid.
     * rule: Chinese or English.
     *       max-length:10.
     * @param name nickname string
     * @return if name valid, return true, otherwise return false.
     */
    public static boolean isValidNickname(String name) {
        return name != null && !"".equals(name)
                && (isAllChinese(name) || (name.matches("^[A-Za-z]+$")))
                && name.length() <= 10;
    }
}
