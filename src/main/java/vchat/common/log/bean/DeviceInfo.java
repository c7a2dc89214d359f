package vchat.common.log.bean;

/**
 * Part of a log entry, written to the log file as JSON.
 */
public class DeviceInfo {
}
