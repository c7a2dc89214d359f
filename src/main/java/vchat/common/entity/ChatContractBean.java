/*
 * Holds the few user fields a chat needs, copies them from a UserBase through obain, and passes
 * them between Android components as a Parcelable. getShowRemarkName uses the nickname when it is
 * not empty, and otherwise calls getDefaultNickname, which takes a configured default name or a
 * string resource and appends the user id's last four digits. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.kevin.core.app.KlCore;

import vchat.common.R;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.ConfigManager;

/**
 * 用于进行聊天的简单用户实体
 */
public class ChatContractBean implements Parcelable {

    public String avatar;
    public String telephone;
    public long   user_id;
    public String nickname;
    public String ry_id;
    public int pre_video;
    public boolean is_active;   //是否活跃
    public String group_mark_name;  //群备注

    public ChatContractBean() {}

    /**
     * Copies the nickname, avatar, user id and ry id from the given user and sets telephone to an
     * empty string; pre_video, is_active and group_mark_name keep their zero, false or null
     * defaults.
     */
    public static ChatContractBean obain(UserBase userBase) {
        ChatContractBean ChatContractBean = new ChatContractBean();
        ChatContractBean.telephone = "";
        ChatContractBean.nickname  = userBase.getNickname();
        ChatContractBean.avatar    = userBase.getAvatar();
        ChatContractBean.user_id   = userBase.getUserId();
        ChatContractBean.ry_id     = userBase.getRyId();
        return ChatContractBean;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDefaultNickname(){
        String defaultNickname = ConfigManager.getInstance().getConfigInfo().commonConfig.defaultNickname;
        if(TextUtils.isEmpty(defaultNickname)){
            defaultNickname = KlCore.getContext().getResources().getString(R.string.common_default_show_name);
        }
        String user_id_str = String.valueOf(user_id);
        // A zero id, or an id of four digits or fewer, gets the bare default; for example user_id
        // 1234 returns the default name alone, while 1234567 has seven digits and gets "4567"
        // appended.
        if(user_id == 0 || user_id_str.length() <= 4){
            return defaultNickname;
        }

        return  defaultNickname + user_id_str.substring(user_id_str.length() - 4);
    }

    public String getGroup_mark_name() {
        return group_mark_name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPre_video() {
        return pre_video;
    }

    public String getRy_id() {
        return ry_id;
    }

    /**
     * 获取用于显示的名称：昵称，昵称为空时用默认昵称
     */
    public String getShowRemarkName() {
        if(!TextUtils.isEmpty(nickname)){
            return nickname;
        }
        return getDefaultNickname();
    }


    public String getTelephone() {
        return telephone;
    }

    public long getUser_id() {
        return user_id;
    }

    public boolean isIs_active() {
        return is_active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is telephone, nickname, avatar, group mark name, user id, pre_video, active
        // flag, ry id, and the Parcel constructor reads it back in that order; changing only one
        // side shifts every later field.
        dest.writeString(this.telephone);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.group_mark_name);
        dest.writeLong(this.user_id);
        dest.writeInt(this.pre_video);
        // The flag travels as a single byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.is_active ? (byte) 1 : (byte) 0);
        dest.writeString(this.ry_id);
    }

    protected ChatContractBean(Parcel in) {
        this.telephone = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.group_mark_name = in.readString();
        this.user_id = in.readLong();
        this.pre_video = in.readInt();
        this.is_active = in.readByte() != 0;
        this.ry_id = in.readString();
    }

    public static final Creator<ChatContractBean> CREATOR = new Creator<ChatContractBean>() {
        @Override
        public ChatContractBean createFromParcel(Parcel source) {
            return new ChatContractBean(source);
        }

        @Override
        public ChatContractBean[] newArray(int size) {
            return new ChatContractBean[size];
        }
    };
}
