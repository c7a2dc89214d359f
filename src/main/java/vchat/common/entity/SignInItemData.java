package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A day of the 7-day sign-in: its number (1-7), its reward, whether it is signed (1) and whether
 * it is today (1). Callers read today both as the field and as isToday().
 */
public class SignInItemData implements Parcelable {
    public int day;
    public int diamond;
    public int hasSign;
    public int isToday;

    public SignInItemData() {
    }

    protected SignInItemData(Parcel in) {
        day = in.readInt();
        diamond = in.readInt();
        hasSign = in.readInt();
        isToday = in.readInt();
    }

    public int isToday() {
        return isToday;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(diamond);
        dest.writeInt(hasSign);
        dest.writeInt(isToday);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SignInItemData> CREATOR = new Creator<SignInItemData>() {
        @Override
        public SignInItemData createFromParcel(Parcel in) {
            return new SignInItemData(in);
        }

        @Override
        public SignInItemData[] newArray(int size) {
            return new SignInItemData[size];
        }
    };
}
