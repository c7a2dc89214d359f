package vchat.common.log.bean;

/**
 * One line of the log file: the log info and, when known, app, device and user details.
 */
public class LogContent {
    private LogInfo logInfo;
    private AppInfo appInfo;
    private DeviceInfo deviceInfo;
    private UserInfo userInfo;

    public LogInfo getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(LogInfo logInfo) {
        this.logInfo = logInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
