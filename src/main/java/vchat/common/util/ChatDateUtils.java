/*
 * Compares the message time with the current time in the device's default time zone and picks one
 * of three formats by how far apart they are.
 */
package vchat.common.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

/** The time shown above a chat message: the time of day today, else the date. */
public final class ChatDateUtils {

    private ChatDateUtils() {
    }

    public static String formatMessageTime(long time, Context context) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        // Same year and day gives the locale's time of day; another day in the same year gives
        // month, day and 24-hour time; any other year, a future one included, also shows the year.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return DateFormat.getTimeFormat(context).format(then.getTime());
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return DateFormat.format("MM-dd HH:mm", then).toString();
        }
        return DateFormat.format("yyyy-MM-dd HH:mm", then).toString();
    }
}
