package vchat.common.util;

/** Tags of the log lines that LogMonitor may forward to the monitoring account; its name is the tag. */
public enum LogMonitorTag {
    Wx_PAY
}
