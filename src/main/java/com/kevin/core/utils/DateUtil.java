/*
 * Formats and strictly parses dates with SimpleDateFormat in the US locale, using a new formatter
 * on each call.
 */
package com.kevin.core.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    /** A day as the server keeps it, e.g. a birthday "21/03/1995". */
    public static final String DATE_PATTERN = "dd/MM/yyyy";
    public static final String DATE_FORMAT = DATE_PATTERN;

    public static String format(Date date, String pattern) {
        // The US locale keeps digits and month names the same whatever the device language is.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Null when the text is missing or doesn't match the pattern.
     */
    public static Calendar parseCalendar(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Non-lenient, so "31/02/1995" is rejected instead of rolling over into March.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // parse stops at the first mismatch without an error, so text with trailing characters
            // such as "21/03/1995x" would otherwise pass. The exception is caught below and
            // becomes null.
            if (date == null || position.getIndex() != text.length()) {
                throw new ParseException(text, position.getErrorIndex());
            }
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
