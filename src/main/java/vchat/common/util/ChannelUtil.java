/*
 * Returns the distribution channel that Walle reads from the installed package, caching it in a
 * static field after the first read. An empty result or any read error falls back to "gp".
 */
package vchat.common.util;

import android.text.TextUtils;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;
import com.meituan.android.walle.WalleChannelReader;

public class ChannelUtil {
    public static String channel;

    public static String getChannel() {
        // Assigns the cache inside the expression, so later calls skip the read.
        return channel != null ? channel : (channel = readChannel());
    }

    private static String readChannel() {
        String result;
        try {
            result = WalleChannelReader.getChannel(KlCore.getContext());
            if (TextUtils.isEmpty(result)) {
                result = "gp";
            }
            LogUtil.log("app_channel", result);
        } catch (Exception e) {
            result = "gp";
        }
        return result;
    }
}
