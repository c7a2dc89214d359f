/*
 * Holds a payment's type, diamond count and message as public fields and moves them through a
 * Parcel in that order.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** What a completed payment bought, carried by the pay-success message. */
public class PaySuccessInfo implements Parcelable {
    public int pay_type;
    public long diamond;
    public String message;

    public PaySuccessInfo() {
    }

    protected PaySuccessInfo(Parcel in) {
        pay_type = in.readInt();
        // diamond is a long, so it is read with readLong to match writeLong. Reading it as an int
        // would misplace the message that follows.
        diamond = in.readLong();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pay_type);
        dest.writeLong(diamond);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaySuccessInfo> CREATOR = new Creator<PaySuccessInfo>() {
        @Override
        public PaySuccessInfo createFromParcel(Parcel in) {
            return new PaySuccessInfo(in);
        }

        @Override
        public PaySuccessInfo[] newArray(int size) {
            return new PaySuccessInfo[size];
        }
    };
}
