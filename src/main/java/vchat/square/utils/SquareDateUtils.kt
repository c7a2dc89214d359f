package vchat.square.utils

import com.kevin.core.http.net.ServerTimeManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * How old a post is, as its row shows it.
 */
class SquareDateUtils {
    companion object {
        private const val MINUTE = 60 * 1000L
        private const val HOUR = 60 * MINUTE
        private const val DAY = 24 * HOUR

        /**
         * millis: when the post was made. Under a minute "刚刚", under an hour "N分钟前", under a
         * day "N小时前", the day before "昨天 HH:mm", this year "MM-dd HH:mm", else "yyyy-MM-dd".
         */
        @JvmStatic
        fun formatDynamicTimeShow(millis: Long): String {
            val now = ServerTimeManager.getInstance().serverTime
            val diff = now - millis
            if (diff < MINUTE) {
                return "刚刚"
            }
            if (diff < HOUR) {
                return "${diff / MINUTE}分钟前"
            }
            if (diff < DAY) {
                return "${diff / HOUR}小时前"
            }
            val then = Calendar.getInstance().apply { timeInMillis = millis }
            val today = Calendar.getInstance().apply { timeInMillis = now }
            val yesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
            if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                return "昨天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(then.time)
            }
            val pattern = if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) "MM-dd HH:mm" else "yyyy-MM-dd"
            return SimpleDateFormat(pattern, Locale.getDefault()).format(then.time)
        }
    }
}
