/* Stand-in for RongCloud's io.rong.push.notification.PushNotificationMessage: the fields of one
 * notification. */
package io.rong.push.notification;

import android.content.Intent;

/**
 * Unlike RongCloud's class, this stub is not Parcelable and keeps only these seven string fields;
 * putInto and from copy them to and from separate intent extras instead.
 */
public class PushNotificationMessage {
    private String pushId;
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private String targetId;
    private String senderId;
    private String objectName;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /** The message as the extras of a push broadcast, read back by from(intent). */
    public Intent putInto(Intent intent) {
        return intent.putExtra("pushId", pushId).putExtra("pushTitle", pushTitle).putExtra("pushContent", pushContent)
                .putExtra("pushData", pushData).putExtra("targetId", targetId).putExtra("senderId", senderId)
                .putExtra("objectName", objectName);
    }

    static PushNotificationMessage from(Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.pushId = intent.getStringExtra("pushId");
        message.pushTitle = intent.getStringExtra("pushTitle");
        message.pushContent = intent.getStringExtra("pushContent");
        message.pushData = intent.getStringExtra("pushData");
        message.targetId = intent.getStringExtra("targetId");
        message.senderId = intent.getStringExtra("senderId");
        message.objectName = intent.getStringExtra("objectName");
        return message;
    }
}
