/*
 * Holds one user's profile as the backend returns it, and lets Android components pass it around
 * as a Parcelable. Gson fills each field from the JSON key in its @SerializedName, or from the
 * field name where none is given. writeToParcel, readFromParcel and the Parcel constructor all use
 * the same fixed field order, so a field added to one must be added at the same position in the
 * other two. The helper methods derive display values from raw fields: a fallback nickname built
 * from the last digits of userId, a resized avatar URL, a language code, identity bit flags, and a
 * key with its first five characters cut off.
 */
package vchat.common.entity.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import vchat.common.entity.TagBean;
import vchat.common.greendao.user.UserBg;
import vchat.common.greendao.user.UserChatTag;
import vchat.common.greendao.user.UserSelfIntro;
import vchat.common.manager.ConfigManager;

@Keep
public class UserInfo extends BaseResponse implements Parcelable {

    /**
     * Computed once, when the class loads, from the screen width at that moment. On a 1080 px wide
     * screen it is 270, which getThumbnailAvatar sends as the h_ resize value.
     */
    private static final int AVATAR_WIDTH = DensityUtil.getScreenWidth() / 4;

    private static final DateFormat DATA_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.CHINA);

    /**
     * 未提交
     */
    public static final int VERIFY_STATUS_NONE = 0;
    /**
     * 待审批
     */
    public static final int VERIFY_STATUS_WAITING = 1;
    /**
     * 已通过
     */
    public static final int VERIFY_STATUS_APPROVED = 2;
    /**
     * 被拒绝
     */
    public static final int VERIFY_STATUS_REFUSED = 3;


    /**
     * Parsed from the JSON key "s". getAesKey returns it minus its first five characters, and
     * getAllAesKey returns it unchanged. It is not part of the Parcel sequence, so an unparceled
     * copy holds null here.
     */
    @SerializedName("s")
    private String aesKey;

    /**
     * 用户ID
     */
    @SerializedName("user_id")
    public long userId;

    /**
     * 手机号
     */
    @SerializedName("telephone")
    public String telephone = "";

    /**
     * 用户Token
     */
    @SerializedName("tk")
    public String tk = "";


    /**
     * 开发token，APP和API之间通行的Token(即是大写的TOKEN)
     */
    @SerializedName("device_code")
    public String deviceCode = "";

    /**
     * 第三方登陆的token，一般用于开发者的token传递
     */
    @SerializedName("token")
    public String token = "";

    /**
     * 融云的token
     */
    @SerializedName("ry_token")
    public String ryToken = "";

    /**
     * 是否新用户
     */
    @SerializedName("first_login")
    public int firstLogin;

    /**
     * 是否授权手机号
     */
    @SerializedName("authorize_phone")
    public int authorizePhone;

    /**
     * 性别 2:女
     */
    @SerializedName("sex")
    public int sex;

    /**
     * 用户头像地址
     */
    @SerializedName("avatar")
    public String avatar = "";

    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    public String nickname = "";

    /**
     * 用户语言
     */
    @SerializedName("lan_key")
    public String lan_key = "";

    /**
     * 视频通话前音视频媒体预览
     */
    @SerializedName("pre_video")
    public int preVideo = 1;

    /**
     * h5地址
     */
    @SerializedName("h5_url")
    public H5 h5;

    /**
     * 民族
     */
    @SerializedName("nation")
    public int nation;

    /**
     * 地区
     */
    @SerializedName("region")
    public int region = -1;

    /**
     * 用户个人简介
     */
    @SerializedName("profile")
    public String profile = "";

    /**
     * 多语编号集合对象
     */
    @SerializedName("multilingual")
    public int[] multilingual;

    /**
     * 纬度
     */
    @SerializedName("latitude")
    public double latitude;

    /**
     * 经度
     */
    @SerializedName("longitude")
    public double longitude;

    /**
     * 生日
     */
    @SerializedName("birthday")
    public String birthday = "";

    private long birthdayTime;

    /**
     * When the backend last changed this info; it becomes the owner's updateTime in User.
     */
    @SerializedName("time")
    private long time;

    /**
     * nickId
     */
    @SerializedName("nick_id")
    public String nickId = "";

    /**
     * 是否在线
     */
    @SerializedName("is_online")
    public int isOnline;

    /**
     * 融云id
     */
    @SerializedName("ry_id")
    public String ryId = "";

    /**
     * 背景图
     */
    @SerializedName("background")
    public UserBg[] background_img;

    /**
     * 自我介绍
     */
    @SerializedName("self_intro")
    public UserSelfIntro selfIntro;

    /**
     * 是否禁止更改Id
     */
    @SerializedName("forbid_update_nickId")
    public int forbidUpdateNickId;

    /**
     * 是否禁止更改国家
     */
    @SerializedName("forbid_update_nation")
    public int forbidUpdateNation;

    @SerializedName("recommend_master_lan")
    public String recommend_master_lan = "";

    /**
     * 备用字段
     */
    public int country;

    /**
     * 备用字段
     */
    @SerializedName("country_code")
    public String countryCode = "";

    /**
     * 是否禁言
     */
    public int status;

    /**
     * 用户兴趣
     */
    @SerializedName("user_interests")
    public Integer[] userInterests;

    /**
     * 是否绑定whatsapp 0：未绑定 1：绑定
     */
    @SerializedName("is_bind_whats_app")
    public int isBindWhatsApp;

    /**
     * 是否是vip 0：非VIP 1：VIP
     */
    @SerializedName("is_vip")
    public int is_vip = 0;

    /**
     * 用户类型 2：收费用户
     */
    @SerializedName("type")
    public int type;

    /**
     * 用户身份位标记：MCN用户(1)、签约用户(4)、夜店主播(32)、在线主播(64)
     */
    public int identity;

    /**
     * 用户标签
     */
    @SerializedName("chat_tags")
    public UserChatTag[] userChatTags;

    /**
     * 推送主题
     */
    @SerializedName("push_topics")
    String[] pushToics;


    /**
     * 内容审核状态
     */
    @SerializedName("nickname_status")
    public int nicknameStatus;
    /**
     * Each part of the profile has its own review status, parsed from its own key. Among these,
     * only nicknameStatus, avatarStatus, profileStatus and photoWallStatus are part of the Parcel
     * sequence.
     */
    @SerializedName("avatar_status")
    public int avatarStatus;
    @SerializedName("profile_status")
    public int profileStatus;
    @SerializedName("common_words_status")
    public int common_words_status;
    @SerializedName("photo_wall_status")
    public int photoWallStatus;
    @SerializedName("extend_info_status")
    public int extend_info_status;
    @SerializedName("recommend_video_status")
    public int recommend_video_status;

    /**
     * 是否展示任务浮标 0：不展示 1：展示
     */
    @SerializedName("display_task_tip")
    public int displayTaskTip;

    /**
     * isShowRealNameDialog compares this field and real_person_status with 2.
     */
    @SerializedName("real_name_status")
    public int real_name_status;

    @SerializedName("real_person_status")
    public int real_person_status;

    @SerializedName("verify_status")
    public int verifyStatus;

    @SerializedName("user_extend_template")
    public UserTemplateResponse userTemplate;

    @SerializedName("recommend_video")
    public String recommend_video = "";

    @SerializedName("recommend_video_copy")
    public String recommend_video_copy = "";


    /**
     * 点赞数量
     */
    @SerializedName("like_num")
    public int like_num;

    /**
     * 喜欢我的数
     */
    @SerializedName("like_me_num")
    public int like_me_num;

    /**
     * 背景状态
     */
    @SerializedName("background_status")
    public int background_status;

    /**
     * 基本信息状态
     */
    @SerializedName("basic_info_status")
    public int basic_info_status;

    /**
     * 魅力值
     */
    @SerializedName("charm_score")
    public int charmScore;

    /**
     * 基本信息
     * 星座
     */
    @SerializedName("constellation")
    public String constellation = "";

    /**
     * 身高
     */
    @SerializedName("height")
    public String height = "";

    /**
     * 体重
     */
    @SerializedName("weight")
    public String weight = "";

    /**
     * 身材
     */
    @SerializedName("figure")
    public String figure = "";

    /**
     * 学历
     */
    @SerializedName("education")
    public String education = "";

    /**
     * 月薪
     */
    @SerializedName("salary")
    public String salary = "";

    /**
     * 职业
     */
    @SerializedName("profession")
    public String profession = "";

    /**
     * 婚姻状况
     */
    @SerializedName("marital_status")
    public String maritalStatus = "";

    /**
     * 所在的省市
     */
    @SerializedName("province")
    public String province = "";

    /**
     * 所在的城市
     */
    @SerializedName("city")
    public String city = "";

    /**
     * 县
     */
    @SerializedName("area")
    public String area = "";

    /**
     * 个人标签
     */
    @SerializedName("label")
    public String[] selfLabel;

    /**
     * 想要寻找的人
     */
    @SerializedName("mating_type")
    public String[] matingType;

    /**
     * 关联邀请码
     */
    @SerializedName("bind_invitation")
    public int bindInvitation;


    /**
     * 用户信息审核是否需要填写
     */
    @SerializedName("first_submit")
    public int firstSubmit;

    /**
     * The backend's lan_key takes priority over the device setting. If lan_key is null or empty,
     * the result comes from the device locale.
     */
    public String getTransLanguage() {
        if (!TextUtils.isEmpty(lan_key)) {
            //以服务端给的为准
            return lan_key;
        }

        // Reads the language code of the application context's current locale, such as "zh" or
        // "en".
        String lan = KlCore.getContext().getResources().getConfiguration().locale.getLanguage();
        // Substitutes "en" for an empty code, so this method never returns an empty string.
        if (TextUtils.isEmpty(lan)) {
            lan = "en";
        }
        return lan;
    }

    public String getThumbnailAvatar() {

        // Leaves a null or empty avatar and the built-in default images unchanged. Only real
        // uploaded avatars get the resize suffix.
        if (TextUtils.isEmpty(avatar) || isDefaultAvatar()) {
            return avatar;
        }

        // Appends an image-processing query that scales to height AVATAR_WIDTH. For example,
        // "a/b.jpg" on a 1080 px screen becomes "a/b.jpg?x-oss-process=image/resize,h_270".
        return avatar + "?x-oss-process=image/resize,h_" + AVATAR_WIDTH;

    }

    /**
     * True when avatar contains any of the five default image paths. The match is by substring, so
     * the host or prefix in front of the path does not matter. Null or empty gives false.
     */
    public boolean isDefaultAvatar() {

        return !TextUtils.isEmpty(avatar)
                && (avatar.contains("avatar/default.png")
                || avatar.contains("avatar/female_def.png")
                || avatar.contains("avatar/male_def.png")
                || avatar.contains("avatar/green_default.png")
                || avatar.contains("avatar/background_default.png")
        );
    }

    /**
     * Returns the last endLength decimal digits of userId. A value of -1, or a length at least as
     * long as the id, returns the whole id.
     */
    private String getEndUserId(int endLength) {
        if (endLength == -1 || endLength >= String.valueOf(userId).length()) {
            return String.valueOf(userId);
        }

        // Reverses the id, takes the first endLength characters, and reverses them back. For
        // userId 1002345 and endLength 4 this gives "5432" then "2345".
        String strId = userId + "";
        StringBuilder sb = new StringBuilder(strId);
        sb = sb.reverse();

        strId = sb.substring(0, endLength);

        sb = new StringBuilder(strId);
        sb = sb.reverse();
        return sb.toString();
    }

    /**
     * 用户的显示昵称,必须使用该方法返回昵称
     *
     * @return 昵称
     */
    public String getNickname() {
        // When nickname is null or empty, it builds a name from the configured default nickname
        // and the last four digits of userId. For example, userId 1002345 gives the default prefix
        // followed by "2345".
        return TextUtils.isEmpty(nickname) ? ConfigManager.getInstance().getConfigInfo().commonConfig.defaultNickname + getEndUserId(4) : nickname;
    }

    /**
     * 是否更改了推送相关的信息
     *
     * @return 更改了 true     没有更改 false
     */
    public boolean topicsChanged(String[] newPushToics) {
        // Compares the stored push topics with a new set. Two null arrays count as unchanged, and
        // exactly one null counts as changed.
        if (pushToics == null && newPushToics == null) {
            return false;
        }

        if (pushToics == null || newPushToics == null) {
            return true;
        }

        // With equal lengths, each new topic must appear somewhere in the old array. Order is
        // ignored, so {"a","b"} against {"b","a"} returns false.
        if (pushToics.length != newPushToics.length) {
            return true;
        }


        for (String data : newPushToics) {
            boolean logic = false;
            for (String oldData : pushToics) {
                if (data.equals(oldData)) {
                    logic = true;
                }
            }
            // Returns true as soon as one new topic has no equal in the old array.
            if (!logic) {
                return true;
            }
        }

        return false;
    }

    /**
     * The Android framework uses this to rebuild UserInfo objects and arrays from a Parcel through
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a fixed sequence that the Parcel constructor and readFromParcel read back field by
     * field. Reordering, adding or removing one write shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeString(this.telephone);
        dest.writeString(this.tk);
        dest.writeString(this.deviceCode);
        dest.writeString(this.token);
        dest.writeString(this.ryToken);
        dest.writeInt(this.firstLogin);
        dest.writeInt(this.authorizePhone);
        dest.writeInt(this.sex);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeString(this.lan_key);
        dest.writeInt(this.preVideo);
        // writeParcelable also records the class name, so the reader can recreate H5 with its
        // class loader. A null h5 is written as null and read back as null.
        dest.writeParcelable(this.h5, flags);
        dest.writeInt(this.nation);
        dest.writeInt(this.region);
        dest.writeString(this.profile);

        // Android's writeIntArray writes a length prefix and accepts null, which createIntArray
        // turns back into null.
        dest.writeIntArray(this.multilingual);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.birthday);
        dest.writeString(this.nickId);
        dest.writeInt(this.isOnline);
        dest.writeString(this.ryId);
        // Typed arrays are written without class names, so the reader has to supply
        // UserBg.CREATOR, and later UserChatTag.CREATOR, to rebuild the elements.
        dest.writeTypedArray(this.background_img, flags);
        dest.writeParcelable(this.selfIntro, flags);
        dest.writeInt(this.forbidUpdateNickId);
        dest.writeInt(this.forbidUpdateNation);
        dest.writeString(this.recommend_master_lan);
        dest.writeInt(this.country);
        dest.writeString(this.countryCode);
        dest.writeInt(this.status);
        // writeArray tags each Integer element with its type. The readers get back an Object[] and
        // convert it with toIntegerArray.
        dest.writeArray(this.userInterests);
        dest.writeInt(this.isBindWhatsApp);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.type);
        dest.writeInt(this.identity);
        dest.writeTypedArray(this.userChatTags, flags);
        dest.writeStringArray(this.pushToics);
        dest.writeInt(this.nicknameStatus);
        dest.writeInt(this.avatarStatus);
        dest.writeInt(this.profileStatus);
        dest.writeInt(this.photoWallStatus);
        dest.writeInt(this.displayTaskTip);
        dest.writeInt(this.like_num);
        dest.writeInt(this.like_me_num);
        dest.writeString(this.constellation);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.figure);
        dest.writeString(this.education);
        dest.writeString(this.salary);
        dest.writeString(this.profession);
        dest.writeString(this.maritalStatus);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeStringArray(this.selfLabel);
        dest.writeStringArray(this.matingType);
        dest.writeInt(this.firstSubmit);
        // These six fields are declared further down the class but are written last. They must
        // stay in this same order in both readers.
        dest.writeInt(this.rich_level);
        dest.writeInt(this.charm_level);
        dest.writeInt(this.normalChargeNum);
        dest.writeInt(this.voiceChargeNum);
        dest.writeInt(this.videoChargeNum);
        dest.writeInt(this.hideUserLevel);
    }

    /**
     * Refills an existing instance from a Parcel with exactly the reads the Parcel constructor
     * performs. It is for reusing an object rather than creating a new one.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readLong();
        this.telephone = source.readString();
        this.tk = source.readString();
        this.deviceCode = source.readString();
        this.token = source.readString();
        this.ryToken = source.readString();
        this.firstLogin = source.readInt();
        this.authorizePhone = source.readInt();
        this.sex = source.readInt();
        this.avatar = source.readString();
        this.nickname = source.readString();
        this.lan_key = source.readString();
        this.preVideo = source.readInt();
        this.h5 = source.readParcelable(H5.class.getClassLoader());
        this.nation = source.readInt();
        this.region = source.readInt();
        this.profile = source.readString();
        this.multilingual = source.createIntArray();
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
        this.birthday = source.readString();
        this.nickId = source.readString();
        this.isOnline = source.readInt();
        this.ryId = source.readString();
        this.background_img = source.createTypedArray(UserBg.CREATOR);
        this.selfIntro = source.readParcelable(UserSelfIntro.class.getClassLoader());
        this.forbidUpdateNickId = source.readInt();
        this.forbidUpdateNation = source.readInt();
        this.recommend_master_lan = source.readString();
        this.country = source.readInt();
        this.countryCode = source.readString();
        this.status = source.readInt();
        // readArray returns Object[], which cannot be cast to Integer[]. toIntegerArray copies it
        // into a real Integer[].
        this.userInterests = toIntegerArray(source.readArray(Integer[].class.getClassLoader()));
        this.isBindWhatsApp = source.readInt();
        this.is_vip = source.readInt();
        this.type = source.readInt();
        this.identity = source.readInt();
        this.userChatTags = source.createTypedArray(UserChatTag.CREATOR);
        this.pushToics = source.createStringArray();
        this.nicknameStatus = source.readInt();
        this.avatarStatus = source.readInt();
        this.profileStatus = source.readInt();
        this.photoWallStatus = source.readInt();
        this.displayTaskTip = source.readInt();
        this.like_num = source.readInt();
        this.like_me_num = source.readInt();

        this.constellation = source.readString();
        this.height = source.readString();
        this.weight = source.readString();
        this.figure = source.readString();
        this.education = source.readString();
        this.salary = source.readString();
        this.profession = source.readString();
        this.maritalStatus = source.readString();
        this.province = source.readString();
        this.city = source.readString();
        this.area = source.readString();
        this.selfLabel = source.createStringArray();
        this.matingType = source.createStringArray();
        this.firstSubmit = source.readInt();
        this.rich_level = source.readInt();
        this.charm_level = source.readInt();
        this.normalChargeNum = source.readInt();
        this.voiceChargeNum = source.readInt();
        this.videoChargeNum = source.readInt();
        this.hideUserLevel = source.readInt();
    }

    /**
     * Copies the values into a new array typed Integer[] and keeps null as null. Arrays.copyOf
     * throws ArrayStoreException if any element is not an Integer.
     */
    private static Integer[] toIntegerArray(Object[] values) {
        return values == null ? null : Arrays.copyOf(values, values.length, Integer[].class);
    }

    /**
     * Because a no-argument constructor exists, Gson builds instances through it, so field
     * initializers run. String keys missing from the JSON therefore stay "" and region stays -1,
     * rather than null and 0.
     */
    public UserInfo() {
    }

    /**
     * Field initializers run before this body. Any field not read here, such as angleTag,
     * avatarFrame or customerService, keeps its initializer value. aesKey, time and is_forbid keep
     * null or 0.
     */
    protected UserInfo(Parcel in) {
        this.userId = in.readLong();
        this.telephone = in.readString();
        this.tk = in.readString();
        this.deviceCode = in.readString();
        this.token = in.readString();
        this.ryToken = in.readString();
        this.firstLogin = in.readInt();
        this.authorizePhone = in.readInt();
        this.sex = in.readInt();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.lan_key = in.readString();
        this.preVideo = in.readInt();
        this.h5 = in.readParcelable(H5.class.getClassLoader());
        this.nation = in.readInt();
        this.region = in.readInt();
        this.profile = in.readString();
        this.multilingual = in.createIntArray();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.birthday = in.readString();
        this.nickId = in.readString();
        this.isOnline = in.readInt();
        this.ryId = in.readString();
        this.background_img = in.createTypedArray(UserBg.CREATOR);
        this.selfIntro = in.readParcelable(UserSelfIntro.class.getClassLoader());
        this.forbidUpdateNickId = in.readInt();
        this.forbidUpdateNation = in.readInt();
        this.recommend_master_lan = in.readString();
        this.country = in.readInt();
        this.countryCode = in.readString();
        this.status = in.readInt();
        this.userInterests = toIntegerArray(in.readArray(Integer[].class.getClassLoader()));
        this.isBindWhatsApp = in.readInt();
        this.is_vip = in.readInt();
        this.type = in.readInt();
        this.identity = in.readInt();
        this.userChatTags = in.createTypedArray(UserChatTag.CREATOR);
        this.pushToics = in.createStringArray();
        this.nicknameStatus = in.readInt();
        this.avatarStatus = in.readInt();
        this.profileStatus = in.readInt();
        this.photoWallStatus = in.readInt();
        this.displayTaskTip = in.readInt();
        this.like_num = in.readInt();
        this.like_me_num = in.readInt();
        this.constellation = in.readString();
        this.height = in.readString();
        this.weight = in.readString();
        this.figure = in.readString();
        this.education = in.readString();
        this.salary = in.readString();
        this.profession = in.readString();
        this.maritalStatus = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.selfLabel = in.createStringArray();
        this.matingType = in.createStringArray();
        this.firstSubmit = in.readInt();
        this.rich_level = in.readInt();
        this.charm_level = in.readInt();
        this.normalChargeNum = in.readInt();
        this.voiceChargeNum = in.readInt();
        this.videoChargeNum = in.readInt();
        this.hideUserLevel = in.readInt();
    }

    /**
     * 是否为签约用户
     *
     * @return true 有
     */
    public boolean isSigingUser() {
        // identity is a bit set, so each check masks one bit. For identity 36, which is 32 plus 4,
        // isSigingUser and isNightClubHost are true and isMcnUser is false.
        return (identity & 4) == 4;
    }

    /**
     * 是否包含 MCN
     *
     * @return 有 true
     */
    public boolean isMcnUser() {
        // Tests bit value 1 of identity.
        return (identity & 1) == 1;
    }

    /**
     * 是否包含 夜店主播
     *
     * @return 有 true
     */
    public boolean isNightClubHost() {
        // Tests bit value 32 of identity.
        return (identity & 32) == 32;
    }

    /**
     * 是否包含 爱豆主播
     *
     * @return 有 true
     */
    public boolean isOnLineMasterUser() {
        // Tests bit value 64 of identity.
        return (identity & 64) == 64;
    }

    /**
     * 是否是需要填写信息的用户
     *
     * @return true 需要填写
     */
    public boolean isShowUserFillPage() {
        // Only a firstSubmit value of exactly 1 means the fill-in page is shown. Any other value,
        // including 0, does not.
        return 1 == firstSubmit;
    }

    /**
     * 是否需要认证
     */
    public Boolean isShowRealNameDialog() {
        // Returns false when either real_person_status or real_name_status equals 2. Otherwise it
        // returns true. The result is a boxed Boolean and is never null.
        return real_person_status == 2 || real_name_status == 2 ? false : true;
    }


    public boolean isForbid() {
        // Only is_forbid equal to 1 counts. Because is_forbid is not part of the Parcel sequence,
        // an unparceled copy always returns false here.
        return is_forbid == 1;
    }


    public boolean isChargeUser() {
        // A user counts as charging only when type is 2.
        return type == 2 ? true : false;
    }

    public boolean isFemaleUser() {
        // Female is sex value 2, as the field's own comment states. Every other value returns
        // false.
        return sex == 2 ? true : false;
    }

    /**
     * Parsed only from JSON. It is not part of the Parcel sequence, so an unparceled copy holds
     * null.
     */
    @SerializedName("impression_tag")
    public List<TagBean> impression_tag;

    @SerializedName("is_forbid")
    public int is_forbid;

    /**
     * Private, exposed only through getAngleTag, and not parceled. It stays "" unless the JSON
     * sets it.
     */
    @SerializedName("angle_tag")
    private String angleTag = "";

    /**
     * The three charge counts are parceled in the order normal, voice, video. That differs from
     * their declaration order, and readers must follow the write order.
     */
    @SerializedName("voice_charge_num")
    public int voiceChargeNum = 0;

    @SerializedName("video_charge_num")
    public int videoChargeNum = 0;

    @SerializedName("normal_charge_num")
    public int normalChargeNum = 0;

    @SerializedName("is_reality_cert")
    public int is_reality_cert;


    /**
     * This is a static nested class, so an H5 instance is not tied to an enclosing UserInfo. It
     * carries only the invite string.
     */
    public static class H5 implements Parcelable {
        /**
         * The only state H5 carries. It is written and read as a single string, which may be null.
         */
        public String invite;


        /**
         * Rebuilds H5 through its protected Parcel constructor. UserInfo reaches it through
         * readParcelable using H5's class loader.
         */
        public static final Parcelable.Creator<H5> CREATOR = new Parcelable.Creator<H5>() {
            @Override
            public H5 createFromParcel(Parcel source) {
                return new H5(source);
            }

            @Override
            public H5[] newArray(int size) {
                return new H5[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.invite);
        }

        /**
         * Does the same single read as the Parcel constructor, for refilling an existing instance.
         */
        public void readFromParcel(Parcel source) {
            this.invite = source.readString();
        }

        public H5() {
        }

        protected H5(Parcel in) {
            this.invite = in.readString();
        }
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    /**
     * Read from avatar_frame and changeable through setAvatarFrame. It is not part of the Parcel
     * sequence, so it returns to "" after unparceling.
     */
    @SerializedName("avatar_frame")
    private String avatarFrame = "";

    public String getAngleTag() {
        return angleTag;
    }

    /**
     * 客服
     */
    @SerializedName("customer_service")
    public String customerService = "";

    /**
     * 去掉前 5 位后的密钥
     */
    public String getAesKey() {
        // Drops the first five characters of the raw key. A null key, or one of five characters or
        // fewer, gives "". For example, a raw value of 21 characters yields its last 16.
        return aesKey != null && aesKey.length() > 5 ? aesKey.substring(5) : "";
    }

    public void setAesKey(String key) {
        this.aesKey = key;
    }

    /**
     * 获取未处理前的密钥：
     * 服务端传输的原始密钥
     */
    public String getAllAesKey() {
        // Returns the stored value as is, which may be null. getAesKey gives the trimmed form.
        return aesKey;
    }

    /**
     * 1 means the level is hidden. Both isHideUserLevel and updateHideUserLevel read it.
     */
    @SerializedName("hide_user_level")
    public int hideUserLevel = 0;

    @SerializedName("rich_level")
    public int rich_level;


    @SerializedName("charm_level")
    public int charm_level;


    /**
     * Only the value 1 counts as hidden.
     */
    public boolean isHideUserLevel() {
        return hideUserLevel == 1;
    }

    /**
     * Toggles between the two states. 0 becomes 1, and any other value, not just 1, becomes 0.
     */
    public void updateHideUserLevel() {
        if (hideUserLevel == 0) {
            hideUserLevel = 1;
        } else {
            hideUserLevel = 0;
        }
    }

    public long getBirthdayTime() {
        return birthdayTime;
    }

    /**
     * Parsed from the JSON key "time". It is not parceled, so an unparceled copy returns 0.
     */
    public long getTime() {
        return time;
    }

    public int getIsOnline() {
        return isOnline;
    }

    /**
     * Returns the stored array itself, not a copy. A caller that changes its elements also changes
     * what topicsChanged compares against.
     */
    public String[] getPushToics() {
        return pushToics;
    }

    public int getSex() {
        return sex;
    }
}
