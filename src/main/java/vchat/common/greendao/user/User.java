/*
 * Holds one chat user's profile, bound from JSON through Gson's SerializedName keys, on top of the
 * identity fields kept by UserBase. It also keeps a small static registry of built-in users: the
 * helper account is built when the class loads and stored in two maps, one keyed by uid and one
 * keyed by ry id. The logged-in owner is not stored there; it is rebuilt from UserManager's
 * UserInfo on each request. Age and birthdayTime are not read straight from input but derived from
 * the birthday string by loadBirthday and parseAge, which run in the constructor and again in
 * afterJsonBind.
 */
package vchat.common.greendao.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import vchat.common.R;
import vchat.common.entity.TagBean;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;

public class User extends UserBase {
    /**
     * Built during class loading, so a KlCore context must already exist. Static initializers run
     * in text order, so at this point the maps and DATA_FORMAT below are still null. The empty
     * birthday makes loadBirthday take the age-1 branch without touching DATA_FORMAT, and the
     * static block further down registers the helper once the maps exist.
     */
    private static final User sHelper = new User(10086, "", "10086", 3,
            KlCore.getContext().getString(R.string.assistant),
            "https://assets.example/avatar/assistant.png", "", 0, "", "",
            System.currentTimeMillis(), -1, "", "", "", new UserBg[0], "10086", null, 0, null, null, 0, 0);
    /**
     * The static block is the only code that puts entries here, so each map holds just the helper,
     * under its uid or its ry id.
     */
    private static final Map<Long, User> uidCache = new HashMap();
    private static final Map<String, User> ryidCache = new HashMap();
    /**
     * Shared by every instance to parse birthdays written as two-digit day, two-digit month and
     * four-digit year, separated by slashes.
     */
    private static final DateFormat DATA_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.CHINA);
    /**
     * Lazily filled by getDefaultSign on first use, then reused for the rest of the process.
     */
    private static String def = null;
    @SerializedName("label")
    private String[] selfLabel;
    @SerializedName("mating_type")
    private String[] matingType;

    @SerializedName("birthday")
    private String birthday = "";
    /**
     * Derived from birthday rather than trusted as given; loadBirthday overwrites it.
     */
    private Integer age;
    /**
     * Epoch milliseconds of the parsed birthday; it stays 0 while birthday is empty or fails to
     * parse.
     */
    private long birthdayTime;

    @SerializedName("country_code")
    private String country_code = "";

    @SerializedName("profile")
    private String sign = "";

    @SerializedName("recommend_video")
    private String recommendUrl = "";

    @SerializedName("recommend_video_copy")
    private String recommendVideoCopy = "";

    @SerializedName("online_status")
    private int onlineStatus;

    @SerializedName("diamond")
    private int diamond = 0;

    @SerializedName("lan_key")
    private String lanKey = "";

    @SerializedName("impression_tag")
    private List<TagBean> impression_tag;

    @SerializedName("is_reality_cert")
    private int is_reality_cert;

    @SerializedName("label_name")
    private String label_name = "";

    @SerializedName("label_url")
    private String label_url = "";

    @SerializedName("is_forbid")
    private int isForbid;

    @SerializedName("telephone")
    private String telephone = "";

    @SerializedName("is_chat")
    private int isChat;

    @SerializedName("is_favor")
    public int isFavor = 0;

    @SerializedName("real_name_status")
    private int real_name_status;

    @SerializedName("is_like")
    private int isLike;

    @SerializedName("gps_city")
    private String gpsCity = "";

    @SerializedName("nearby_tag")
    private String nearbyTag = "";

    @SerializedName("is_preview_list")
    private int isPreviewList;

    @SerializedName("avatar_frame")
    private String avatarFrame = "";

    @SerializedName("angle_tag")
    private String angleTag = "";

    @SerializedName("video_webp")
    private String videoWebp = "";

    @SerializedName("hide_user_level")
    public int hideUserLevel = 0;

    @SerializedName("voice_charge_num")
    public int voiceChargeNum = 0;

    @SerializedName("video_charge_num")
    public int videoChargeNum = 0;

    @SerializedName("rich_level")
    public int rich_level;

    @SerializedName("charm_level")
    public int charm_level;

    @SerializedName("self_intro")
    public UserSelfIntro selfIntro;

    @SerializedName("constellation")
    private String constellation = "";

    @SerializedName("height")
    private String height = "";

    @SerializedName("body_weight")
    private String weight = "";

    @SerializedName("figure")
    private String figure = "";

    @SerializedName("education")
    private String education = "";

    @SerializedName("salary")
    private String salary = "";

    @SerializedName("profession")
    private String profession = "";

    @SerializedName("is_goddess")
    private int isGoddess;

    @SerializedName("marital_status")
    private String maritalStatus = "";

    @SerializedName("province")
    private String province = "";

    @SerializedName("city")
    private String city = "";

    @SerializedName("area")
    private String area = "";

    static {
        // Must stay below the map declarations, because putting into the maps before their
        // initializers run would hit null.
        uidCache.put(sHelper.getUserId(), sHelper);
        ryidCache.put(sHelper.getRyId(), sHelper);
    }

    @SerializedName("nick_id")
    private String nick_id = "";

    @SerializedName("background")
    private UserBg[] background_img;

    @SerializedName("chat_tags")
    private UserChatTag[] userChatTags;
    @SerializedName("region")
    public int region;
    @SerializedName("nation")
    public int nation;
    @SerializedName("multilingual")
    public int[] multilingual;
    @SerializedName("user_interests")
    private Integer[] interests;


    /**
     * Fields this constructor does not take, such as selfLabel or diamond, keep their declared
     * defaults, which Java applies after super() and before this body runs.
     */
    public User(long uid, String globalId, String ryId, int relation, String nickname, String avatar, String telephone,
                int sex, String remark, String remarked, long updateTime,
                int region, String birthday, String country_code, String sign,
                UserBg[] background_img, String nick_id, int[] multilingual, int nation, Integer[] interests,
                UserChatTag[] userChatTags, int isVip, int identity) {
        super(uid, globalId, ryId, relation, nickname, avatar, sex, remark, remarked, identity, isVip, updateTime);
        this.region = region;
        this.birthday = birthday;
        this.country_code = country_code;
        this.sign = sign;
        this.background_img = background_img;
        this.nick_id = nick_id;
        this.telephone = telephone;
        this.nation = nation;
        this.multilingual = multilingual;
        this.interests = interests;
        this.userChatTags = userChatTags;
        // Runs last because it reads the birthday assigned above.
        loadBirthday();
    }

    /**
     * Returns a new, unshared instance on every call, so changes made to it do not reach
     * UserManager or later calls. It expects getUserInfo() to return a record.
     */
    public static User createOwner() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Relation is fixed at 3 and the remarks are empty; multilingual is the only array copied,
        // while the interest, background and chat-tag arrays are passed as the same references.
        User user = new User(userInfo.userId, "", userInfo.ryId, 3, userInfo.nickname, userInfo.avatar,
                userInfo.telephone, userInfo.sex, "", "", userInfo.getTime(),
                userInfo.region, userInfo.birthday, userInfo.countryCode, userInfo.profile, userInfo.background_img, userInfo.nickId,
                userInfo.multilingual == null ? null : Arrays.copyOf(userInfo.multilingual, userInfo.multilingual.length),
                userInfo.nation, userInfo.userInterests, userInfo.userChatTags,
                userInfo.is_vip, userInfo.identity);
        // These fields are not constructor parameters, so they are copied one by one after
        // construction.
        user.constellation = userInfo.constellation;
        user.height = userInfo.height;
        user.weight = userInfo.weight;
        user.figure = userInfo.figure;
        user.education = userInfo.education;
        user.salary = userInfo.salary;
        user.profession = userInfo.profession;

        user.maritalStatus = userInfo.maritalStatus;
        user.province = userInfo.province;
        user.city = userInfo.city;
        user.area = userInfo.area;
        user.selfLabel = userInfo.selfLabel;
        user.matingType = userInfo.matingType;
        user.impression_tag = userInfo.impression_tag;
        user.is_reality_cert = userInfo.is_reality_cert;
        user.rich_level = userInfo.rich_level;
        user.charm_level = userInfo.charm_level;

        user.hideUserLevel = userInfo.hideUserLevel;
        user.voiceChargeNum = userInfo.voiceChargeNum;
        user.videoChargeNum = userInfo.videoChargeNum;

        user.selfIntro = userInfo.selfIntro;
        user.real_name_status = userInfo.real_name_status;
        return user;
    }

    public static Map<String, User> createRongyunSystemUsersCache() {
        // A new map on each call, so callers can change it without affecting ryidCache.
        Map<String, User> caches = new HashMap();
        caches.putAll(ryidCache);
        UserBase user = createOwner();
        // The owner is added only when its uid is non-zero; because it is put after putAll, it
        // replaces any cached entry with the same ry id.
        if (user.getUserId() != 0L) {
            caches.put(user.getRyId(), (User) user);
        }
        return caches;
    }

    public static Map<Long, User> createSystemUsersCache() {
        Map<Long, User> caches = new HashMap();
        // Same steps as the ry-id version, but keyed by uid.
        caches.putAll(uidCache);
        UserBase user = createOwner();
        if (user.getUserId() != 0) {
            caches.put(user.getUserId(), (User) user);
        }
        return caches;
    }

    private static String getDefaultSign() {
        if (def == null) {
            def = KlCore.getContext().getString(R.string.default_sign);
        }
        return def;
    }

    public static User getHelper() {
        return sHelper;
    }

    @Nullable
    public static User getSystemUserByRyId(String ryId) {
        // The owner is checked before the cache, so a match on the owner's ry id always gets a
        // fresh snapshot from createOwner. Any other id returns the shared cached instance or
        // null.
        if (UserManager.getInstance().getUserInfo() != null && ryId.equals(UserManager.getInstance().getUserInfo().ryId)) {
            return createOwner();
        }
        return ryidCache.get(ryId);
    }

    @Nullable
    public static User getSystemUserByUid(long uid) {
        // Same precedence as the ry-id lookup: the owner's uid yields a new snapshot, and any
        // other uid yields the cached entry or null.
        if (UserManager.getInstance().getUserInfo() != null && uid == UserManager.getInstance().getUserInfo().userId) {
            return createOwner();
        }
        return uidCache.get(uid);
    }

    private void loadBirthday() {
        // TextUtils.isEmpty treats null like an empty string, so both reach the age-1 fallback
        // below.
        if (!TextUtils.isEmpty(this.birthday)) {
            try {
                // Parses the string and keeps the millis, then computes the age from that same
                // instant.
                this.birthdayTime = DATA_FORMAT.parse(this.birthday).getTime();
                this.age = parseAge(new Date(this.birthdayTime));
                return;
            } catch (Exception e) {
                // On a parse error the exception is logged and the method returns, so age and
                // birthdayTime keep their previous values (null and 0 for a newly built object).
                LogUtil.error("zhangsan", "[catch]", e);
                e.printStackTrace();
                return;
            }
        }
        this.age = 1;
    }

    // Age in whole years; a birth date in the future or an age of zero yields 1
    private static Integer parseAge(Date birthDate) {
        // Takes the current time once; the same Calendar is then reused to read the birth date's
        // fields.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (calendar.getTime().before(birthDate)) {
            return 1;
        }
        // The constants 1, 2 and 5 are Calendar.YEAR, Calendar.MONTH (zero-based) and
        // Calendar.DAY_OF_MONTH.
        int nowYear = calendar.get(1);
        int nowMonth = calendar.get(2);
        int nowDay = calendar.get(5);
        calendar.setTime(birthDate);
        int birthYear = calendar.get(1);
        int birthMonth = calendar.get(2);
        int birthDay = calendar.get(5);
        int age = nowYear - birthYear;
        // Subtracts one when this year's birthday has not yet arrived. With a year difference of
        // 30, current month 2 and birth month 5 gives 29. Same month with current day 9 and birth
        // day 10 also gives 29, while current day 10 gives 30.
        if (nowMonth <= birthMonth && (nowMonth != birthMonth || nowDay < birthDay)) {
            age--;
        }
        if (age == 0) {
            return 1;
        }
        return age;
    }

    /**
     * Gson fills fields directly and does not run this class's constructor, so this re-derives age
     * and birthdayTime from the bound birthday string. Any age value taken from the JSON is
     * overwritten, except when parsing fails.
     */
    public void afterJsonBind() {
        loadBirthday();
    }

    public Integer getAge() {
        return this.age;
    }

    public String getAngleTag() {
        return this.angleTag;
    }

    public String getArea() {
        return this.area;
    }

    public String getAvatarFrame() {
        return this.avatarFrame;
    }

    public UserBg[] getBackground_img() {
        return this.background_img;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public long getBirthdayTime() {
        return this.birthdayTime;
    }

    public int getCharm_level() {
        return this.charm_level;
    }

    public String getCity() {
        return this.city;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public String getCountry_code() {
        return this.country_code;
    }

    public int getDiamond() {
        return this.diamond;
    }

    public String getEducation() {
        return this.education;
    }

    public String getFigure() {
        return this.figure;
    }

    public String getGpsCity() {
        return this.gpsCity;
    }

    public String getHeight() {
        return this.height;
    }

    public List<TagBean> getImpression_tag() {
        return this.impression_tag;
    }

    public Integer[] getInterests() {
        return this.interests;
    }

    /**
     * Like the other int flags, only the value 1 counts as true; 0 or any other number reads as
     * false.
     */
    public boolean getIsChat() {
        return this.isChat == 1;
    }

    public boolean getIsFavor() {
        return this.isFavor == 1;
    }

    public boolean getIsHideUserLevel() {
        return this.hideUserLevel == 1;
    }

    public boolean getIsLike() {
        return this.isLike == 1;
    }

    public int getIs_reality_cert() {
        return this.is_reality_cert;
    }

    public String getLabel_name() {
        return this.label_name;
    }

    public String getLabel_url() {
        return this.label_url;
    }

    public String getMaritalStatus() {
        return this.maritalStatus;
    }

    public String[] getMatingType() {
        return this.matingType;
    }

    public String getNearbyTag() {
        return this.nearbyTag;
    }

    public String getNick_id() {
        return this.nick_id;
    }

    public int getOnlineStatus() {
        return this.onlineStatus;
    }

    public String getProfession() {
        return this.profession;
    }

    public String getProvince() {
        return this.province;
    }

    public int getReal_name_status() {
        return this.real_name_status;
    }

    public String getRecommendUrl() {
        return this.recommendUrl;
    }

    public String getRecommendVideoCopy() {
        return this.recommendVideoCopy;
    }

    public int getRegion() {
        return this.region;
    }

    public int getRich_level() {
        return this.rich_level;
    }

    public String getSalary() {
        return this.salary;
    }

    public String[] getSelfLabel() {
        return this.selfLabel;
    }

    public String getSign() {
        return this.sign;
    }

    /**
     * An empty or null sign falls back to the localized default text, which is read from resources
     * once and then cached.
     */
    public String getSignOrDefault() {
        if (TextUtils.isEmpty(this.sign)) {
            return getDefaultSign();
        }
        return this.sign;
    }

    @Override
    public String getTelephone() {
        return this.telephone;
    }

    public UserChatTag[] getUserChatTags() {
        return this.userChatTags;
    }

    public String getUserLanguage() {
        // An empty or null language key yields "en".
        if (!TextUtils.isEmpty(this.lanKey)) {
            return this.lanKey;
        }
        return "en";
    }

    public int getVideoChargeNum() {
        return this.videoChargeNum;
    }

    public String getVideoWebp() {
        return this.videoWebp;
    }

    public int getVoiceChargeNum() {
        return this.voiceChargeNum;
    }

    public String getWeight() {
        return this.weight;
    }

    /**
     * Returns a boxed Boolean, unlike the other flag getters; it is true only when the stored
     * value is 1.
     */
    public Boolean isForbid() {
        return this.isForbid == 1;
    }

    public boolean isGoddess() {
        return this.isGoddess == 1;
    }

    public boolean isPreviewList() {
        return this.isPreviewList == 1;
    }

    /**
     * Only status 2 counts as verified; every other value of real_name_status returns false.
     */
    public boolean isRealNameVerify() {
        return this.real_name_status == 2;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAngleTag(String angleTag) {
        this.angleTag = angleTag;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    /**
     * Stores 1 or 0 so the field keeps the same int encoding as the JSON and getIsFavor.
     */
    public void setIsFavor(boolean isFavor) {
        this.isFavor = isFavor ? 1 : 0;
    }

    public void setIsLike(boolean like) {
        this.isLike = like ? 1 : 0;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setLabel_url(String label_url) {
        this.label_url = label_url;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMatingType(String[] matingType) {
        this.matingType = matingType;
    }

    public void setNearbyTag(String nearbyTag) {
        this.nearbyTag = nearbyTag;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReal_name_status(int real_name_status) {
        this.real_name_status = real_name_status;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }

    public void setRecommendVideoCopy(String recommendVideoCopy) {
        this.recommendVideoCopy = recommendVideoCopy;
    }

    public void setRich_level(int rich_level) {
        this.rich_level = rich_level;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSelfLabel(String[] selfLabel) {
        this.selfLabel = selfLabel;
    }

    /**
     * The base record of this user is the user itself; setUserBase copies another record into it.
     */
    public UserBase getUserBase() {
        return this;
    }

    public void setUserBase(UserBase userBase) {
        // Merging is allowed only between records with the same uid; otherwise a RuntimeException
        // is thrown and nothing is copied.
        if (userBase.getUserId() != getUserId()) {
            throw new RuntimeException("不是同一个人，不能合并");
        }
        // Copies uid, global id, ry id, relation, nickname, avatar, sex, update time and both
        // remark fields. Identity, VIP status and every field declared in this class keep their
        // current values.
        setUserId(userBase.getUserId());
        setGlobalId(userBase.getGlobalId());
        setRyId(userBase.getRyId());
        setRelation(userBase.getRelation());
        setNickname(userBase.getNickname());
        setAvatar(userBase.getAvatar());
        setSex(userBase.getSex());
        setUpdateTime(userBase.getUpdateTime());
        setRemark(userBase.getRemark());
        setRemarked(userBase.getRemarked());
    }

    public void setVideoChargeNum(int videoChargeNum) {
        this.videoChargeNum = videoChargeNum;
    }

    public void setVoiceChargeNum(int voiceChargeNum) {
        this.voiceChargeNum = voiceChargeNum;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
