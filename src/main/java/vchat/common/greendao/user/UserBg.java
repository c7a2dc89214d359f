/*
 * Describes one photo-wall item and passes it between screens as a Parcelable. The Parcel
 * constructor reads the five fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds items through that constructor.
 */
package vchat.common.greendao.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or video of a user's photo wall: type 0 image, 1 video; bgStatus is its review
 * state.
 */
public class UserBg implements Parcelable {
    public int type;
    public String file;
    public String thumbnail;
    public String idx;
    public int bgStatus;

    public UserBg() {
    }

    /**
     * The file doubles as its own thumbnail: UserBg(0, "a.jpg") gives both thumbnail and file
     * "a.jpg".
     */
    public UserBg(int type, String file) {
        this(type, file, file);
    }

    /**
     * The thumbnail argument comes before file. idx defaults to an empty string and bgStatus to 0.
     */
    public UserBg(int type, String thumbnail, String file) {
        this(type, thumbnail, file, "", 0);
    }

    public UserBg(int type, String thumbnail, String file, String idx, int bgStatus) {
        this.type = type;
        this.file = file;
        this.thumbnail = thumbnail;
        this.idx = idx;
        this.bgStatus = bgStatus;
    }

    /**
     * This must match writeToParcel field by field. A new field has to be added to both methods at
     * the same position.
     */
    protected UserBg(Parcel in) {
        type = in.readInt();
        file = in.readString();
        thumbnail = in.readString();
        idx = in.readString();
        bgStatus = in.readInt();
    }

    public int getType() {
        return type;
    }

    public String getFile() {
        return file;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(file);
        dest.writeString(thumbnail);
        dest.writeString(idx);
        dest.writeInt(bgStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "UserBg{type=" + type + ", file=" + file + ", thumbnail=" + thumbnail + ", idx=" + idx + ", bgStatus=" + bgStatus + "}";
    }

    public static final Creator<UserBg> CREATOR = new Creator<UserBg>() {
        @Override
        public UserBg createFromParcel(Parcel in) {
            return new UserBg(in);
        }

        @Override
        public UserBg[] newArray(int size) {
            return new UserBg[size];
        }
    };
}
