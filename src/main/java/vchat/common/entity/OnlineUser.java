/*
 * Extends UserBase with profile fields bound from JSON by Gson under the names given, and converts
 * to and from the stored User type. The birthday string, in day/month/year form, is parsed into
 * birthdayTime and age by loadBirthday, which runs in afterJsonBind and on every getAge call.
 * Parceling writes the parent's fields first and then only some of this class's fields. Height,
 * weight, city, frame, online state, profession, tag and several flags are not parceled, so they
 * come back at their defaults.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vchat.common.R;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;

public class OnlineUser extends UserBase implements Parcelable {
    @SerializedName("profile")
    private String sign;

    /**
     * The pattern expects two-digit day and month followed by a four-digit year, separated by
     * slashes; the US locale keeps digit parsing the same whatever the device language is.
     */
    private static final DateFormat DATA_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    private long birthdayTime;
    private int age;
    @SerializedName("birthday")
    private String birthday;

    @SerializedName("is_reality_cert")
    private int is_reality_cert;

    @SerializedName("nick_id")
    private String nick_id;

    @SerializedName("diamond")
    private String diamond;

    @SerializedName("height")
    private String height;

    @SerializedName("body_weight")
    private String bodyWeight;

    @SerializedName("gps_city")
    private String gpsCity;

    @SerializedName("avatar_frame")
    private String avatarFrame;

    @SerializedName("type")
    private int type;

    @SerializedName("online_status")
    private int online_status;

    @SerializedName("angle_tag")
    private String angleTag;

    @SerializedName("profession")
    private String profession;

    @SerializedName("is_chat")
    private int isChat;

    @SerializedName("new_user")
    private int newUser;

    @SerializedName("is_funny_new")
    private int funnyNew;

    /**
     * This flag is changed only through setOnline and is kept separate from online_status, which
     * isPaidUserOnline reads.
     */
    private boolean isOnline;

    public OnlineUser(String sign, String birthday, long userId, String globalId, String ryId, int relation, String nickname, String avatar, int sex, String remark, String remarked, int vip, long updateTime, String nick_id) {
        this.setSign(sign);
        this.setBirthday(birthday);
        this.setUserId(userId);
        this.setGlobalId(globalId);
        this.setRyId(ryId);
        this.setRelation(relation);
        this.setNickname(nickname);
        this.setAvatar(avatar);
        this.setSex(sex);
        this.setRemark(remark);
        this.setRemarked(remarked);
        this.setVip(vip);
        this.setUpdateTime(updateTime);
        this.setNick_id(nick_id);
    }

    /**
     * Passes to the long constructor the fields it takes from a stored User; height, diamond, type
     * and the other extra fields stay at their defaults.
     */
    public static OnlineUser fromUser(User user) {
        return new OnlineUser(user.getSign(), user.getBirthday(), user.getUserId(), user.getGlobalId(), user.getRyId(), user.getRelation(), user.getNickname(), user.getAvatar(), user.getSex(), user.getRemark(), user.getRemarked(), user.getVip(), user.getUpdateTime(), user.getNick_id());
    }

    /**
     * Loaded from resources the first time getDefaultSign runs, then reused by every instance
     * afterward.
     */
    private static String def = null;

    private static String getDefaultSign() {
        if (def == null) {
            def = KlCore.getContext().getString(R.string.default_sign);
        }
        return def;
    }

    /**
     * Does nothing when birthday is empty; when parsing throws, the exception is logged and
     * birthdayTime and age keep their previous values.
     */
    private void loadBirthday() {
        if (!TextUtils.isEmpty(birthday)) {
            try {
                birthdayTime = DATA_FORMAT.parse(birthday).getTime();
                age = parseAge(new Date(birthdayTime));
            } catch (Exception e) {
                LogUtil.e("hanmei", "[catch]", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts the calendar years between the birth date and now, then takes one off when this
     * year's birthday has not come yet. For example, if now is month index 2, day 10, and the
     * birth date is month index 2, day 15, the months are equal and 10 is less than 15, so one
     * year comes off. It returns null for a birth date in the future and for a computed age of 0.
     */
    private static Integer parseAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        if (cal.getTime().before(birthDay)) {
            return null;
        }
        int nowYear = cal.get(Calendar.YEAR);
        int nowMonth = cal.get(Calendar.MONTH);
        int nowDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = nowYear - yearBirth;
        if (nowMonth <= monthBirth) {
            if (nowMonth == monthBirth) {
                if (nowDayOfMonth < dayBirth) {
                    age -= 1;
                }
            } else {
                age -= 1;
            }
        }
        return age == 0 ? null : age;
    }

    /**
     * Gson sets the birthday field directly and no setter parses it, so this call is what fills
     * age and birthdayTime from the bound birthday text.
     */
    public void afterJsonBind() {
        loadBirthday();
    }

    /**
     * The birthday is parsed again on every call, so a value set through setAge is overwritten
     * whenever the birthday parses to a past date that gives a non-zero age.
     */
    public int getAge() {
        loadBirthday();
        return age;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isNewUser() {
        return newUser == 1;
    }


    public int getIs_reality_cert() {
        return is_reality_cert;
    }

    public String getNick_id() {
        return nick_id;
    }

    public String getSign() {
        return sign;
    }

    public String getSignOrDefault() {
        if (TextUtils.isEmpty(sign)) {
            return getDefaultSign();
        } else {
            return sign;
        }
    }

    public boolean isRealityCert() {
        return is_reality_cert == 1;
    }

    /**
     * Only an online_status of 2 counts; every other value returns false.
     */
    public boolean isPaidUserOnline() {
        return online_status == 2;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getHeight() {
        // An empty or null height reads as "170"; the stored field is left unchanged.
        return TextUtils.isEmpty(height) ? "170" : height;
    }

    public String getBodyWeight() {
        return bodyWeight;
    }

    public String getAngleTag() {
        return angleTag;
    }

    public String getGpsCity() {
        return gpsCity;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public int getType() {
        return type;
    }

    public boolean getIsChat() {
        return isChat == 1;
    }

    public boolean isFunnyNew() {
        return funnyNew == 1;
    }

    public String getProfession() {
        return profession;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public long getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIs_reality_cert(int is_reality_cert) {
        this.is_reality_cert = is_reality_cert;
    }

    public void setNick_id(String nick_id) {
        this.nick_id = nick_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setDiamond(String diamond) {

        this.diamond = diamond;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setBodyWeight(String bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public void setGpsCity(String gpsCity) {
        this.gpsCity = gpsCity;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public User toUser() {
        // Passes the shared identity, profile, birthday, sign, nick_id and vip fields to User,
        // with fixed zero, empty or null values in the other positions; height, diamond, type and
        // this class's other extras are not carried over.
        return new User(getUserId(), getGlobalId(), getRyId(), getRelation(), getNickname(), getAvatar(), getTelephone(), getSex(), getRemark(), getRemarked(), getUpdateTime(), 0, birthday, "", sign, null, nick_id, null, 0, null, null, getVip(), this.identity);
    }

    public OnlineUser() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first because the Parcel constructor calls super(in) before it
        // reads this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.sign);
        // Age is preceded by a presence byte: 0 means no int follows and the age reads back as 0,
        // while 1 means the int follows. For example, an age of 27 writes the byte 1 and then 27.
        if (this.age == 0) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.age);
        }
        // After sign and the age block come birthday, nick_id, diamond, type and newUser, which
        // the constructor below reads one for one.
        dest.writeString(this.birthday);
        dest.writeString(this.nick_id);
        dest.writeString(this.diamond);
        dest.writeInt(this.type);
        dest.writeInt(this.newUser);
    }

    protected OnlineUser(Parcel in) {
        super(in);
        this.sign = in.readString();
        byte ageByte = in.readByte();
        if (ageByte == 0) {
            this.age = 0;
        } else {
            this.age = in.readInt();
        }
        this.birthday = in.readString();
        this.nick_id = in.readString();
        this.diamond = in.readString();
        this.type = in.readInt();
        this.newUser = in.readInt();
    }

    public static final Creator<OnlineUser> CREATOR = new Creator<OnlineUser>() {
        @Override
        public OnlineUser createFromParcel(Parcel source) {
            return new OnlineUser(source);
        }

        @Override
        public OnlineUser[] newArray(int size) {
            return new OnlineUser[size];
        }
    };
}
