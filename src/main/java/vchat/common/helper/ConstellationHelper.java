/*
 * Maps a date's month and day to one of twelve zodiac signs, then to that sign's name or icon.
 * Both public methods index NAMES and ICONS with the result of indexOf. The two arrays must
 * therefore stay in the same sign order.
 */
package vchat.common.helper;

import com.blankj.utilcode.util.StringUtils;

import java.util.Calendar;

import vchat.common.R;

/**
 * The zodiac sign of a birthday: its name and its icon.
 */
public class ConstellationHelper {

    /** The day of each month (January first) on which the next sign begins. */
    private static final int[] FIRST_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** Signs in month order: the one a month begins with, January first. */
    private static final int[] NAMES = {
            R.string.common_constellation_capricorn, R.string.common_constellation_aquarius,
            R.string.common_constellation_pisces, R.string.common_constellation_aries,
            R.string.common_constellation_taurus, R.string.common_constellation_gemini,
            R.string.common_constellation_cancer, R.string.common_constellation_leo,
            R.string.common_constellation_virgo, R.string.common_constellation_libra,
            R.string.common_constellation_scorpio, R.string.common_constellation_sagittarius};

    private static final int[] ICONS = {
            R.drawable.common_icon_constellation_capricorn, R.drawable.common_icon_constellation_aquarius,
            R.drawable.common_icon_constellation_pisces, R.drawable.common_icon_constellation_aries,
            R.drawable.common_icon_constellation_taurus, R.drawable.common_icon_constellation_gemini,
            R.drawable.common_icon_constellation_cancer, R.drawable.common_icon_constellation_leo,
            R.drawable.common_icon_constellation_virgo, R.drawable.common_icon_constellation_libra,
            R.drawable.common_icon_constellation_scorpio, R.drawable.common_icon_constellation_sagittarius};

    /**
     * Before the month's cut-off day, a date belongs to the sign the month began with; on or after
     * it, to the next sign. March 20 is month 2 with cut-off 21, so index 2, Pisces. March 21
     * gives 3, Aries. December 22 is not below 22, so (11+1)%12 = 0, Capricorn.
     */
    private static int indexOf(Calendar calendar) {
        // Calendar.MONTH is zero-based, with January 0, which matches the array positions.
        int month = calendar.get(Calendar.MONTH);
        if (calendar.get(Calendar.DAY_OF_MONTH) < FIRST_DAYS[month]) {
            return month;
        }
        return (month + 1) % 12;
    }

    public static String getConstellation(Calendar calendar) {
        return StringUtils.getString(NAMES[indexOf(calendar)]);
    }

    public static int getConstellationIcon(Calendar calendar) {
        return ICONS[indexOf(calendar)];
    }
}
