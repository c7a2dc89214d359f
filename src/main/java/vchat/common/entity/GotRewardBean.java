/*
 * Carries a received reward's message and picture url through a Parcel. The two strings are
 * written and read back in the same order, message first.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A reward just received: the line to show and its picture. */
public class GotRewardBean implements Parcelable {
    public String show_message;
    public String show_url;

    /**
     * Either value may be null, as Parcel strings allow.
     */
    public GotRewardBean(String message, String url) {
        this.show_message = message;
        this.show_url = url;
    }

    /**
     * Called by CREATOR when a Parcel is read back.
     */
    protected GotRewardBean(Parcel in) {
        show_message = in.readString();
        show_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(show_message);
        dest.writeString(show_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GotRewardBean> CREATOR = new Creator<GotRewardBean>() {
        @Override
        public GotRewardBean createFromParcel(Parcel in) {
            return new GotRewardBean(in);
        }

        @Override
        public GotRewardBean[] newArray(int size) {
            return new GotRewardBean[size];
        }
    };
}
