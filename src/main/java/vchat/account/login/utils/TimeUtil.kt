/*
 * Parses day/month/year strings into Calendar values with a caller-supplied fallback, and compares
 * two calendars by calendar day.
 */
package vchat.account.login.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {

    /**
     * The pattern is day first, so "05/03/…" reads as 5 March; SimpleDateFormat is lenient by
     * default, so an out-of-range day rolls into the next month instead of failing.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.CHINA)

    /**
     * Returns defaultCalendar for null, empty or unparseable input, with exceptions swallowed; a
     * successful parse gives a new Calendar at local midnight of that day.
     */
    fun parseCalendar(s: String?, defaultCalendar: Calendar): Calendar {
        try {
            if (!TextUtils.isEmpty(s)) {
                val date: Date = dateFormat.parse(s!!) ?: return defaultCalendar
                val calendar = Calendar.getInstance()
                calendar.time = date
                return calendar
            }
        } catch (ignore: Exception) {
        }
        return defaultCalendar
    }

    /**
     * Time of day is ignored; ERA keeps same-numbered years BC and AD apart.
     */
    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return (cal1[Calendar.ERA] == cal2[Calendar.ERA]
                && cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
                && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR])
    }
}
