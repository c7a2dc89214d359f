/*
 * Declares accessors for the app, user and device information bundled with log entries.
 */
package vchat.common.log.bean;

public interface IInfo {

    AppInfo getAppInfo();

    UserInfo getUserInfo();

    DeviceInfo getDeviceInfo();
}
