/*
 * Mutable holder for a notification's id, type, message type, message id, user id, ry id string
 * and route, filled through setters and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle all seven fields in one shared order, which
 * differs from the order the fields are declared in.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyData implements Parcelable {

    /**
     * These are the values the type field is expected to hold; nothing in this class checks that
     * type matches one of them.
     */
    public final static int TYPE_NORMAL_MESSAGE = 5;
    public final static int TYPE_PRIVATE_MSG = 1;
    public final static int TYPE_SYSTEM_MESSAGE = 4;
    public final static int TYPE_VIDEOCALLING = 6;

    String ntfyId;

    int type;
    int messageType;
    int messageId;

    String rongyId;

    long userId;
    String route;

    public NotifyData() {
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getNtfyId() {
        return ntfyId;
    }

    public String getRongyId() {
        return rongyId;
    }

    public String getRoute() {
        return route;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setNtfyId(String ntfyId) {
        this.ntfyId = ntfyId;
    }

    public void setRongyId(String rongyId) {
        this.rongyId = rongyId;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // messageType and messageId are left out of this text, so two objects that differ only in
        // those fields print the same.
        return "NotifyData{" +
                "ntfyId='" + ntfyId + '\'' +
                ", type=" + type +
                ", rongyId='" + rongyId + '\'' +
                ", userId=" + userId +
                ", route=" + route +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is ntfyId, type, rongyId, userId, messageType, messageId, route, and the
        // Parcel constructor reads that same sequence; a field added on only one side would shift
        // every field after it.
        dest.writeString(this.ntfyId);
        dest.writeInt(this.type);
        dest.writeString(this.rongyId);
        dest.writeLong(this.userId);
        dest.writeInt(this.messageType);
        dest.writeInt(this.messageId);
        dest.writeString(this.route);
    }

    protected NotifyData(Parcel in) {
        this.ntfyId = in.readString();
        this.type = in.readInt();
        this.rongyId = in.readString();
        this.userId = in.readLong();
        this.messageType = in.readInt();
        this.messageId = in.readInt();
        this.route = in.readString();
    }

    public static final Creator<NotifyData> CREATOR = new Creator<NotifyData>() {
        @Override
        public NotifyData createFromParcel(Parcel source) {
            return new NotifyData(source);
        }

        @Override
        public NotifyData[] newArray(int size) {
            return new NotifyData[size];
        }
    };
}
