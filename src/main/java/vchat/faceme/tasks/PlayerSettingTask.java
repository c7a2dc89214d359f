package vchat.faceme.tasks;

import vchat.common.lanunchstarter.Task;
import vchat.common.manager.MsgRemindManager;

/**
 * Loads the sound and vibration settings for message reminders, which the players read.
 */
public class PlayerSettingTask extends Task {
    @Override
    public void run() {
        MsgRemindManager.Companion.getInstance().loadSettings();
    }
}
