package vchat.common.util;

/** Tags of the log lines that LogMonitor may forward to the monitoring account. */
public final class LogMonitorTag {

    public static final String Wx_PAY = "wx_pay";

    private LogMonitorTag() {
    }
}
