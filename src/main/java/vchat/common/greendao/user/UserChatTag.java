/*
 * Passes a profile chat topic, an int id and a name, between screens as a Parcelable. The Parcel
 * constructor reads id then name, the order writeToParcel writes them.
 */
package vchat.common.greendao.user;

import android.os.Parcel;
import android.os.Parcelable;

/** A chat topic a user picked for the profile. */
public class UserChatTag implements Parcelable {
    public int id;
    public String name;

    /**
     * Leaves id at 0 and name null until the public fields are set directly.
     */
    public UserChatTag() {
    }

    protected UserChatTag(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserChatTag> CREATOR = new Creator<UserChatTag>() {
        @Override
        public UserChatTag createFromParcel(Parcel in) {
            return new UserChatTag(in);
        }

        @Override
        public UserChatTag[] newArray(int size) {
            return new UserChatTag[size];
        }
    };
}
