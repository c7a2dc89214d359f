/*
 * Holds a user's ids, display names, avatar, sex, vip flag, identity bits and a relation bit set,
 * and turns them into the text that lists show. The display name follows a priority: remark, then
 * nickname, then a configured or resource default with an id suffix. compareTo sorts users by that
 * text one initial at a time, with initials that fail the nickname check grouped as "#" after all
 * others. Instances are built from User or UserInfo and passed through a Parcel in a fixed field
 * order.
 */
package vchat.common.greendao.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;

import java.util.Objects;

import vchat.common.R;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.util.CharUtil;

public class UserBase implements Comparable<UserBase>, Parcelable {

    /**
     * The Relation* constants are single bits combined with OR, so relation 3 carries
     * RelationOwnerFriend and RelationOtherFriend, and 0 carries none.
     */
    public static final int RelationNone = 0;

    /**
     * 对方的
     */
    public static final int RelationOtherFriend = 1 << 1;

    /**
     * 自己的
     */
    public static final int RelationOwnerFriend = 1;

    /**
     * 自己黑名单
     */
    public static final int RelationOwnerBlock = 1 << 2;

    /**
     * 对方的黑名单中，即被对方拉黑
     */
    public static final int RelationOtherBlock = 1 << 3;
    /**
     * Computed once when the class loads, as a quarter of DensityUtil's screen width, and used as
     * the height in thumbnail URLs.
     */
    private static final int AVATAR_WIDTH = DensityUtil.getScreenWidth() / 4;
    /**
     * id
     */
    @SerializedName("user_id")
    private long userId;
    @SerializedName("global_id")
    private String globalId = "";
    @SerializedName("ry_id")
    private String ryId = "";
    /**
     * 是否好友
     */
    @SerializedName("weight")
    @Nullable
    private int relation;
    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    @Nullable
    private String nickname = "";
    /**
     * 头像
     */
    @SerializedName("avatar")
    @Nullable
    private String avatar = "";
    /**
     * 性别
     */
    @SerializedName("sex")
    private int sex = 0;
    /**
     * 备注名称
     */
    @SerializedName("remark")
    @Nullable
    private String remark = "";
    @SerializedName("remarked")
    @Nullable
    private String remarked = "";
    /**
     * 身份
     */
    @SerializedName(value = "identity")
    public int identity;
    /**
     * 是否vip
     */
    @SerializedName(value = "is_vip")
    private int vip = 0;

    /**
     * Defaults to creation time; equals and hashCode leave it out, and identity too, so objects
     * that differ only there are equal.
     */
    private long updateTime = System.currentTimeMillis();

    public UserBase() {
    }

    /**
     * Copies each argument as given with no null checks, so null strings passed here replace the
     * empty-string defaults.
     */
    public UserBase(long userId, String globalId, String ryId, int relation, String nickname, String avatar, int sex,
                    String remark, String remarked, int identity, int isVip, long updateTime) {
        this.userId = userId;
        this.globalId = globalId;
        this.ryId = ryId;
        this.relation = relation;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
        this.remark = remark;
        this.remarked = remarked;
        this.identity = identity;
        this.vip = isVip;
        this.updateTime = updateTime;
    }

    /**
     * Tests only RelationOtherBlock (8); relation 4 gives false, relation 12 gives true.
     */
    public static boolean isBlock(int relation) {
        return (relation & RelationOtherBlock) != 0;
    }

    /**
     * Needs both friend bits: relation 3 gives true, while 1 or 2 alone gives false.
     */
    public static boolean isFriend(int relation) {
        return (relation & RelationOwnerFriend) != 0 && (relation & RelationOtherFriend) != 0;
    }

    /**
     * Tests the RelationOtherFriend bit (2), not RelationOwnerFriend: relation 2 gives true,
     * relation 1 gives false.
     */
    public static boolean isOwnerFriend(int relation) {
        return (relation & RelationOtherFriend) != 0;
    }

    /**
     * Copies all twelve fields from the User, updateTime included.
     */
    public static UserBase fromUser(User user) {
        return new UserBase(user.getUserId(), user.getGlobalId(), user.getRyId(), user.getRelation(), user.getNickname(),
                user.getAvatar(), user.getSex(), user.getRemark(), user.getRemarked(), user.identity, user.getVip(),
                user.getUpdateTime());
    }

    /**
     * Takes only id, nickname, avatar, ryId and vip; relation, sex, identity and both remarks keep
     * their defaults, and updateTime is the time of this call.
     */
    public static UserBase fromUser(UserInfo userInfo) {
        UserBase userBase = new UserBase();
        userBase.userId = userInfo.userId;
        userBase.nickname = userInfo.nickname;
        userBase.avatar = userInfo.avatar;
        userBase.ryId = userInfo.ryId;
        userBase.vip = userInfo.is_vip;
        return userBase;
    }

    /**
     * Empty sorts before non-empty. Equal upper-cased initials drop one character from both
     * strings and recurse, a "#" initial goes last, and other initials compare lexically. Example:
     * "amy" vs "Ann" has "A" = "A", so "my" vs "nn" gives "M" < "N", which is negative; "Al" vs
     * "Alice" recurses down to "" vs "ice" and returns -1.
     */
    private int contactCompare(String o1, String o2) {
        if (TextUtils.isEmpty(o1) && TextUtils.isEmpty(o2)) {
            return 0;
        } else if (TextUtils.isEmpty(o1)) {
            return -1;
        } else if (TextUtils.isEmpty(o2)) {
            return 1;
        } else {
            String firstWord1 = getFirstEnglishName(o1);
            String firstWord2 = getFirstEnglishName(o2);
            if (firstWord1.equals(firstWord2)) {
                return contactCompare(o1.substring(1), o2.substring(1));
            } else {
                boolean start1 = firstWord1.startsWith("#");
                boolean start2 = firstWord2.startsWith("#");
                // Exactly one side is in the "#" group, and that side sorts after the other.
                if (start1 ^ start2) {
                    return start1 ? 1 : -1;
                } else {
                    return firstWord1.substring(0, 1).compareTo(firstWord2.substring(0, 1));
                }
            }
        }
    }

    /**
     * Uses the configured default, or the string resource when that is empty, then appends the
     * last four digits of userId when it exceeds 1000, which ensures at least four digits: 123456
     * adds "3456", 1001 adds "1001", 1000 adds nothing.
     */
    private String getDefaultNickname() {
        String defText = ConfigManager.getInstance().getConfigInfo().commonConfig.defaultNickname;
        if (TextUtils.isEmpty(defText)) {
            defText = KlCore.getContext().getResources().getString(R.string.common_default_show_name);
        }

        if (userId > 1000L) {
            String id = String.valueOf(userId);
            defText += id.substring(id.length() - 4);
        }
        return defText;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the same text as getShowNickname, so any remark is ignored here.
     */
    public String getContactItemBottomShow() {
        return getShowNickname();
    }

    /**
     * Upper-cases the first character of the display name, with remark taking priority; that
     * character is "#" when CharUtil.isValidNickname rejects it.
     */
    public String getFirstEnglishName() {
        String nickname = getFirstName();
        return nickname.toUpperCase().substring(0, 1);
    }

    /**
     * Applies the same rule to a given string; contactCompare calls it only after checking that
     * both names are non-empty.
     */
    public String getFirstEnglishName(String name) {
        String nickname = getFirstName(name);
        return nickname.toUpperCase().substring(0, 1);
    }

    /**
     * Takes the first UTF-16 unit of getShowRemarkName and replaces it with "#" when
     * CharUtil.isValidNickname rejects it.
     */
    public String getFirstName() {
        String name = getShowRemarkName().substring(0, 1);
        if (!CharUtil.isValidNickname(name)) {
            name = "#";
        }
        return name;
    }

    /**
     * Returns null for an empty string instead of "#"; otherwise it follows the same rule as
     * getFirstName().
     */
    public String getFirstName(String name) {
        if (name.length() > 0) {
            String nickname = name.substring(0, 1);
            if (!CharUtil.isValidNickname(nickname)) {
                nickname = "#";
            }
            return nickname;
        } else {
            return null;
        }
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 关系位标记，取值见 Relation* 常量
     */
    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarked() {
        return remarked;
    }

    public void setRemarked(String remarked) {
        this.remarked = remarked;
    }

    public String getRyId() {
        return ryId;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Falls back to getDefaultNickname only when nickname is null or empty.
     */
    public String getShowNickname() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else {
            return getDefaultNickname();
        }
    }

    /**
     * The priority is remark, then nickname, then the default; compareTo sorts on this text.
     */
    public String getShowRemarkName() {
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        } else if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else {
            return getDefaultNickname();
        }
    }

    public String getTelephone() {
        return "";
    }

    /**
     * Leaves empty and default avatars untouched and otherwise appends a resize query with height
     * AVATAR_WIDTH. With a screen 1080 wide, "a.jpg" becomes
     * "a.jpg?x-oss-process=image/resize,h_270".
     */
    public String getThumbnailAvatar() {
        if (TextUtils.isEmpty(avatar) || isDefaultAvatar()) {
            return avatar;
        } else {
            return avatar + "?x-oss-process=image/resize,h_" + AVATAR_WIDTH;
        }
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Compares ten fields, leaving out identity and updateTime, the same set that hashCode hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserBase userBase = (UserBase) o;
        return userId == userBase.userId && relation == userBase.relation && sex == userBase.sex
                && Objects.equals(globalId, userBase.globalId) && Objects.equals(ryId, userBase.ryId)
                && Objects.equals(nickname, userBase.nickname) && Objects.equals(avatar, userBase.avatar)
                && Objects.equals(remark, userBase.remark) && vip == userBase.vip
                && Objects.equals(remarked, userBase.remarked);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, globalId, ryId, relation, nickname, avatar, sex, remark, vip, remarked);
    }

    public boolean isBlock() {
        return isBlock(this.relation);
    }

    /**
     * Tests bit 0x10 of identity; the checks below use bits 0x01, 0x40 and 0x80, and any mix of
     * them may be set at once.
     */
    public boolean isCallUser() {
        return 16 == (identity & 0x10);
    }

    /**
     * Matches by substring, so any URL containing one of these five path fragments counts,
     * whatever its host.
     */
    public boolean isDefaultAvatar() {
        return !TextUtils.isEmpty(this.avatar) && (this.avatar.contains("avatar/default.png")
                || this.avatar.contains("avatar/female_def.png")
                || this.avatar.contains("avatar/male_def.png")
                || this.avatar.contains("avatar/green_default.png")
                || this.avatar.contains("avatar/background_default.png"));
    }

    public boolean isFemale() {
        return sex == 2;
    }

    public boolean isFriend() {
        return isFriend(relation);
    }

    public boolean isMcnUser() {
        return (identity & 1) == 1;
    }

    public boolean isOnLineMasterUser() {
        return (identity & 0x40) == 64;
    }

    public boolean isOwnerFriend() {
        return (isOwnerFriend(relation));
    }

    public boolean isVerifiedUser() {
        return (identity & 0x80) == 128;
    }

    public boolean isVip() {
        return vip == 1;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Parcel has no field names, so this order must match the Parcel constructor exactly;
     * updateTime is written before vip and identity, unlike the declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeString(this.globalId);
        dest.writeString(this.ryId);
        dest.writeInt(this.relation);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.sex);
        dest.writeString(this.remark);
        dest.writeString(this.remarked);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.vip);
        dest.writeInt(this.identity);
    }

    /**
     * Sorts on display text only, so two users that are unequal under equals can compare as 0 when
     * their names match.
     */
    @Override
    public int compareTo(UserBase o) {
        return contactCompare(this.getShowRemarkName(), o.getShowRemarkName());
    }

    /**
     * Reads fields in the writeToParcel order; any change to one side needs the same change here.
     */
    protected UserBase(Parcel in) {
        this.userId = in.readLong();
        this.globalId = in.readString();
        this.ryId = in.readString();
        this.relation = in.readInt();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.remark = in.readString();
        this.remarked = in.readString();
        this.updateTime = in.readLong();
        this.vip = in.readInt();
        this.identity = in.readInt();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<UserBase> CREATOR = new Creator<UserBase>() {
        @Override
        public UserBase createFromParcel(Parcel source) {
            return new UserBase(source);
        }

        @Override
        public UserBase[] newArray(int size) {
            return new UserBase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
