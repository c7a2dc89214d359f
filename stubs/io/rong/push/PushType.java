/* Stand-in for RongCloud's io.rong.push.PushType: the push channel a notification came through. No
 * push service runs here; notifications are posted by RongPushClient in this process. */
package io.rong.push;

public enum PushType {
    RONG("RONG"), HUAWEI("HW"), XIAOMI("MI"), GOOGLE_FCM("FCM"), MEIZU("MEIZU"), VIVO("VIVO"), OPPO("OPPO");

    private final String name;

    PushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
