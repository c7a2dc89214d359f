package vchat.faceme.tasks.delayinittask;

import vchat.common.lanunchstarter.Task;
import vchat.common.util.LogMonitor;

/**
 * Creates the log monitor once the app is idle, so the first monitored log line finds it ready.
 */
public class InitMonitorTask extends Task {
    @Override
    public void run() {
        LogMonitor.getInstance();
    }
}
