/*
 * Computes day boundaries in the default time zone and formats second counts as compact or
 * Chinese-unit duration strings. Tomorrow's bounds are derived from today's by adding one calendar
 * day, leaving month and year rollovers to Calendar.
 */
package com.kevin.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static Date getTomorrowStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getTodayStart());
        // Calendar.DATE adds a calendar day, so the last day of a month rolls to the first of the
        // next.
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }


    public static Date getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getTodayEnd() {
        Calendar calendar = Calendar.getInstance();

        // Milliseconds are not set, so the result keeps the current millisecond, e.g.
        // 23:59:59.437.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    public static Date getTomorrowEnd() {
        Calendar calendar = Calendar.getInstance();
        // Keeps getTodayEnd's millisecond value, one day later.
        calendar.setTime(getTodayEnd());
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }


    /** Midnight at the start of today, local time, in milliseconds. */
    public static long getDayBegin() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getCurrentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }
    /**
     * 将秒数格式化为时长字符串
     *
     * @param second 秒数
     * @return 如 1h2min3s 的时长字符串
     */
    public static String formatDuration(long second) {
        // E.g. 3723 gives hour 1, min 62 % 60 = 2 and sec 3, so "1h2min3s"; 125 gives "2min5s" and
        // 0 gives "0s". Hours are not capped at 24.
        long hour = second / 3600;
        long min = (second / 60) % 60;
        long sec = second % 60;
        String duration;
        if (hour > 0) {
            duration = hour + "h" + min + "min" + sec + "s";
        } else if (min > 0) {
            duration = min + "min" + sec + "s";
        } else {
            duration = sec + "s";
        }
        return duration;
    }

    public static String formatChineseDuration(long second) {
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        // Worked case 90061: day 1, remainder 3661 gives hour 1; oddHour = 90061 % 3600 = 61 gives
        // min 1 and sec 1, so 1天1小时1分钟1秒. oddHour can come from the full count because a day is a
        // whole number of hours.
        long oddDay = second % (24 * 60 * 60);   //余数小时+分钟+秒
        long oddHour = second % 3600;      //余数 分钟+秒
        if (second >= 24 * 60 * 60) {       //天
            day = second / (24 * 60 * 60);
            // An exact number of days, e.g. 86400, skips every smaller unit and gives 1天.
            if( oddDay != 0 ){
                oddDay = second - day * 24 * 60 * 60;
                if( oddDay >= 60 * 60 && oddDay < 24*60*60){
                    hour = oddDay/(60 * 60);
                    if(oddHour != 0){
                        if(oddHour >= 60){
                            min = oddHour/60;
                            oddHour = oddHour % 60;
                            if( oddHour != 0){
                                sec = oddHour;
                            }
                        }else if(oddHour < 60){
                            sec = oddHour;
                        }
                    }
                }else if( oddDay <  60*60){
                    min = oddDay / 60;
                    oddHour = oddDay%60;
                    if( oddHour != 0)
                        sec = oddHour;
                }
            }
        } else if( second >= 60 * 60 && second < 24*60*60){      // 时，有可能包括分秒
            hour = second / (60 * 60);
            if(oddHour != 0){
                if(oddHour >= 60){
                    min = oddHour/60;
                    oddHour = oddHour%60;
                    if( oddHour != 0){
                        sec = oddHour;
                    }
                }else if(oddHour < 60){
                    sec = oddHour;
                }
            }
        }else if( second < 60*60){       //分秒
            min = second / 60;
            oddHour = second%60;
            if( oddHour != 0)
                sec = oddHour;
        }
        // Zero units are left out, so 3600 gives 1小时 and an input of 0 gives an empty string.
        String str = "";
        if (day > 0){
            str += day + "天";
        }
        if (hour > 0){
            str += hour + "小时";
        }
        if (min > 0) {
            str += min + "分钟";
        }
        if (sec > 0) {
            str += sec + "秒";
        }
        return str;
    }

}
