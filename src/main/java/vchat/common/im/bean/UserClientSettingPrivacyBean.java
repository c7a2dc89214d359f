/*
 * Holds five privacy switches stored as int flags and exposes each one as a boolean, where only
 * the value 1 counts as true. The Parcelable members write and read the five ints in one fixed
 * order so that the object can pass through an Android Parcel.
 */
package vchat.common.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserClientSettingPrivacyBean implements Parcelable {

    int is_hide_user_level; //等级勋章
    int location_permission; //城市等定位
    int is_hide_in_gift_wall; //出现在礼物墙
    int is_hide_in_rank; //出现在排行
    int is_hide_vip;

    /**
     * Any stored value other than 1, including the default 0, reads as false here and in the other
     * getters.
     */
    public boolean getIs_hide_in_gift_wall() {
        return is_hide_in_gift_wall == 1;
    }

    public boolean getIs_hide_in_rank() {
        return is_hide_in_rank == 1;
    }

    public boolean getIs_hide_user_level() {
        return is_hide_user_level == 1;
    }

    public boolean getIs_hide_vip() {
        return is_hide_vip == 1;
    }

    public boolean getLocation_permission() {
        return location_permission == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping two lines
        // on either side would move flags into the wrong fields.
        dest.writeInt(this.is_hide_user_level);
        dest.writeInt(this.location_permission);
        dest.writeInt(this.is_hide_in_gift_wall);
        dest.writeInt(this.is_hide_in_rank);
        dest.writeInt(this.is_hide_vip);
    }

    public UserClientSettingPrivacyBean() {
    }

    protected UserClientSettingPrivacyBean(Parcel in) {
        this.is_hide_user_level = in.readInt();
        this.location_permission = in.readInt();
        this.is_hide_in_gift_wall = in.readInt();
        this.is_hide_in_rank = in.readInt();
        this.is_hide_vip = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<UserClientSettingPrivacyBean> CREATOR = new Parcelable.Creator<UserClientSettingPrivacyBean>() {
        @Override
        public UserClientSettingPrivacyBean createFromParcel(Parcel source) {
            return new UserClientSettingPrivacyBean(source);
        }

        @Override
        public UserClientSettingPrivacyBean[] newArray(int size) {
            return new UserClientSettingPrivacyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
