package vchat.common.util;

import android.content.Context;
import android.media.AudioManager;

/** Device state checks. */
public final class PublicUtils {

    private PublicUtils() {
    }

    /** True when the ringer is silent or vibrating. */
    public static boolean isSilent(Context context) {
        AudioManager audio = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio != null && audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
