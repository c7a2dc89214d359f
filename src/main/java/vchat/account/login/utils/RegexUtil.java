/*
 * Holds regular-expression checks for numeric strings and mobile numbers.
 */
package vchat.account.login.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则工具
 */
public class RegexUtil {

    /**
     * 数值型(无小数)
     */
    public static final Pattern numericPattern = Pattern.compile("^[-\\+]?[\\d]*$");

    /**
     * 是否是手机号码
     */
    public static boolean isMobileNumber(String str) {
        // Matches exactly eleven digits that start with 1; the pattern is compiled again on every
        // call.
        Pattern p = Pattern.compile("^(1[0-9])\\d{9}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

}
