package vchat.account.login.eddielogin;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

/**
 * The cooldown between two SMS code sends: the send time is kept in SPUtils under a key, and a
 * new code may be asked for once COOLDOWN_MS have passed since.
 */
public class CaptchaUtil {

    static final long COOLDOWN_MS = 60 * 1000;

    /**
     * Whether the cooldown stored under key is still running; ttl[0] receives the milliseconds
     * left (0 when none).
     */
    public static boolean checkCaptchaCooldown(Context context, String key, long[] ttl) {
        long passed = System.currentTimeMillis() - SPUtils.getInstance().getLong(key, 0L);
        long left = passed >= 0 && passed < COOLDOWN_MS ? COOLDOWN_MS - passed : 0;
        if (ttl != null && ttl.length > 0) {
            ttl[0] = left;
        }
        return left > 0;
    }
}
