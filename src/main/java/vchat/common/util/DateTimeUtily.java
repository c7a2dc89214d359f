/*
 * Date helpers for chat lists, all computed in the default Calendar time zone. formatSmartTime
 * picks a format by checking isToday, then isYesterday, then isSameYear. The same day gives HH:mm,
 * the previous day a localized word for yesterday, other days this year dd/MM and anything older
 * dd/MM/yyyy. The week helpers measure from midnight on Monday of the current week. The
 * hour-minute and full-date formats come from string resources and are applied with a Chinese
 * locale.
 */
package vchat.common.util;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vchat.common.R;

/**
 * @description: 处理时间专用的工具类
 */
public class DateTimeUtily {

    static private ThreadLocal formatHolder = new ThreadLocal();

    /**
     * 判断是否是昨天
     * 按前一天所在的年份和日期比较，跨年时同样适用
     *
     * @param when 指定的时间戳
     * @throws Exception
     */
    public static boolean isYesterday(long when) throws Exception {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        // Shifting today back one day lets the same-year, same-day-of-year test be reused. On the
        // first day of a year the shifted date falls in the previous year, so the last day of that
        // year still matches.
        today.add(Calendar.DAY_OF_YEAR, -1);
        Calendar date = Calendar.getInstance();
        date.setTime(new Date(when));
        if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            //如果在同一年
            long daysGap = date.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
            return daysGap == 0;
        } else {
            return false;
        }
    }

    /**
     * 返回本周一零点的时间戳
     *
     * @return 时间戳
     */
    public static long getWeekStartMillis() {
        // 当前时间
        Calendar calendar = Calendar.getInstance();
        // Monday is made the first weekday before Monday is selected, so the result is the Monday
        // of the week that contains today.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Zeroing the time fields moves that Monday to midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 聊天列表的智能时间格式化
     *
     * @param when 指定的时间戳
     * @return HH:mm
     * yesterday
     * dd/MM
     * dd/MM/yyyy
     */
    public static String formatSmartTime(long when) {
        // If a check throws, the exception is printed and the initial value is returned.
        String time = "";
        try {
            // The order matters: today is tested before yesterday and the year, so a same-day time
            // shows a clock time rather than a date. A time from the day before shows the
            // yesterday text, and an earlier day in another year shows the full date.
            if (isToday(when)) {
                time = TimeUtils.millis2String(when, new SimpleDateFormat("HH:mm", Locale.getDefault()));
            } else if (isYesterday(when)) {
                time = StringUtils.getString(R.string.common_text_yesterday);
            } else if (isSameYear(when)) {
                time = TimeUtils.millis2String(when, new SimpleDateFormat("dd/MM", Locale.getDefault()));
            } else {
                time = TimeUtils.millis2String(when, new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 时间戳变成hh：mm
     *
     * @param when 指定时间戳
     * @return hh：mm
     */
    public static String formatHourMinute(long when) {
        // The pattern comes from a string resource and is applied with Locale.CHINA whatever the
        // device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(StringUtils.getString(R.string.common_format_hh_mm), Locale.CHINA);
        Date date = new Date(when);
        return sdf.format(date);
    }


    /**
     * 返回指定的时间是星期几
     *
     * @param when 指定时间戳
     * @return 星期几
     */
    public static String getWeekdayName(long when) {
        String week = "";
        Date date = new Date(when);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int nWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each case maps to the matching
        // localized day name.
        switch (nWeek) {
            case 1:
                week = StringUtils.getString(R.string.common_text_sunday);
                break;
            case 2:
                week = StringUtils.getString(R.string.common_text_monday);
                break;
            case 3:
                week = StringUtils.getString(R.string.common_text_tuesday);
                break;
            case 4:
                week = StringUtils.getString(R.string.common_text_wednesday);
                break;
            case 5:
                week = StringUtils.getString(R.string.common_text_thursday);
                break;
            case 6:
                week = StringUtils.getString(R.string.common_text_friday);
                break;
            case 7:
                week = StringUtils.getString(R.string.common_text_saturday);
                break;
        }
        return week;
    }

    /**
     * 判断指定时间戳的时间是否在本周内
     *
     * @param when 指定时间戳
     * @return true or false;
     */
    public static boolean isWithinWeek(long when) {
        // 获取本周一的时间戳，包含了时分秒
        long mondayTimeStamp = getWeekStartMillis();
        // The span is 7 * 24 * 3600 * 1000 = 604,800,000 ms, which fits in an int. The range is
        // half-open: it includes Monday midnight and excludes the following Monday midnight.
        return when >= mondayTimeStamp && when < mondayTimeStamp + 7 * 24 * 3600 * 1000;
    }

    /**
     * 转换指定时间戳为 yyyy-MM-dd
     *
     * @param when 时间戳
     * @return yyyy-MM-dd
     */
    public static String formatDate(long when) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringUtils.getString(R.string.common_format_yyyymmdd), Locale.CHINA);
        Date date = new Date(when);
        return sdf.format(date);
    }

    /**
     * 判断是否是今天
     *
     * @param when 指定时间戳
     * @throws Exception
     */
    public static boolean isToday(long when) throws Exception {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        Calendar date = Calendar.getInstance();
        date.setTime(new Date(when));
        if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            //如果在同一年
            long daysGap = date.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
            return daysGap == 0;
        } else {
            return false;
        }
    }

    /**
     * 判断时间是否在当前同一年
     *
     * @param when 指定时间
     */
    public static boolean isSameYear(long when) {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        Calendar date = Calendar.getInstance();
        date.setTime(new Date(when));
        // Only calendar years are compared, so any time in the current year counts, including
        // future ones.
        return date.get(Calendar.YEAR) == today.get(Calendar.YEAR);
    }
}
