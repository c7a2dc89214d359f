/*
 * Formats the current time or a given epoch-millisecond value as a 17-digit yyyyMMddHHmmssSSS
 * string in the device's default time zone.
 */
package com.mob.secverify.ope.cm.payload;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * description: 时间工具类
 */
public class TimestampUtils {
    /**
     * 获取可读的当前系统时间，
     * 作为日志请求头中的systemtime
     * <pre>
     *     yyyyMMddHHmmssSSS
     *     |    |  |  |  |  +--> 毫秒（3位）
     *     |    |  |  |  +-----> 秒（2位）
     *     |    |  |  +--------> 分（2位）
     *     |    |  +-----------> 时（2位）
     *     |    +--------------> 日（2位）
     *     +-------------------> 年（4位）
     * </pre>
     *
     * @return 可读的当前系统时间戳
     */
    public static String currentTimestamp() {
        Date date = new Date(System.currentTimeMillis());
        // A new formatter on each call, since one SimpleDateFormat shared across threads is
        // unsafe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmssSSS");
        return simpleDateFormat.format(date);
    }

    /**
     * 获取可读的某一时间戳
     *
     * @param timestamp 需要转换的毫秒级时间戳
     * @return 可读的时间戳
     */
    public static String formatTimestamp(long timestamp) {
        // For example 0 gives 19700101000000000 in UTC; other zones shift the hour digits.
        Date date = new Date(timestamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmssSSS");
        return simpleDateFormat.format(date);
    }
}
