package vchat.common.manager;

import com.kevin.core.utils.LogUtil;

import io.rong.imlib.model.Message;

/**
 * Receives the IM command messages (object name RC:CmdMsg). The app registers no command type, so
 * a command is only logged with the count of messages still to come.
 */
public class CmdMessageManager {
    private static final CmdMessageManager INSTANCE = new CmdMessageManager();

    public static CmdMessageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the user uid to upload their log (the 3-tap on a profile). No command type is
     * registered on either side (see above), so the request is only logged here, beside the
     * caller's own log upload.
     */
    public void askLog(long uid) {
        LogUtil.i("kevin_rongyun", "ask log of " + uid);
    }

    public void handleCmdMessage(Message message, int left) {
        LogUtil.i("kevin_rongyun", "command message from " + message.getSenderUserId() + " left:" + left);
    }
}
