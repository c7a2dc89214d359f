/*
 * Formats counts of seconds as clock-style strings, as Chinese hour, minute and second strings,
 * and as a seconds mark of at least 1, padding each field to two digits.
 */
package vchat.common.util;

public class TimeFormatUtil {

    /**
     * 将秒数格式化为 mm:ss 或 HH:mm:ss
     *
     * @param time 秒数
     * @return 格式
     */
    public static String formatDuration(int time) {
        // Zero and negative inputs both give 00:00.
        if (time <= 0) {
            return "00:00";
        }
        //分钟 数
        int minutes = time / 60;

        String value;
        // Under one hour the result is mm:ss. For example, 961 seconds is 16 minutes and 1 second,
        // giving 16:01.
        if (minutes < 60) {
            int seconds = time % 60;
            value = padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            int hours = minutes / 60;
            // 100 hours or more (360000 seconds and up) returns a fixed cap; 99 hours still
            // formats normally.
            if (hours > 99) {
                return "99:59:59";
            }
            minutes = minutes - hours * 60;
            // For example, 3725 seconds gives hours 1, minutes 62 − 60 = 2 and seconds 3725 − 3600
            // − 120 = 5, so the result is 01:02:05.
            int seconds = time - hours * 3600 - minutes * 60;
            value = padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }
        return value;
    }

    /**
     * 将秒数格式化为 16分01秒
     *
     * @param time 秒数
     * @return 格式
     */
    public static String formatDurationChinese(int time) {
        if (time <= 0) {
            return "00分00秒";
        }
        //分钟 数
        int minutes = time / 60;

        String value;
        if (minutes < 60) {
            int seconds = time % 60;
            value = padTwoDigits(minutes) + "分" + padTwoDigits(seconds) + "秒";
        } else {
            int hours = minutes / 60;
            if (hours > 99) {
                // The cap here is the same clock-style string that formatDuration returns, not the
                // unit form.
                return "99:59:59";
            }
            minutes = minutes - hours * 60;
            int seconds = time - hours * 3600 - minutes * 60;
            value = padTwoDigits(hours) + "时" + padTwoDigits(minutes) + "分" + padTwoDigits(seconds) + "秒";
        }
        return value;
    }

    /**
     * 将秒数格式化为 16" (最少为1)
     *
     * @param time 秒数
     */
    public static String formatSeconds(int time) {
        if (time < 1) {
            time = 1;
        }
        return time + "\"";
    }

    private static String padTwoDigits(int value) {
        // Only 0 to 9 get a leading zero; negative values and values of 100 or more are printed as
        // they are.
        if (value >= 0 && value < 10) {
            return "0" + value;
        } else {
            return value + "";
        }
    }

}
