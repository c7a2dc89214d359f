/*
 * Holds the parsed app-start answer as one tree of public fields, with a nested static class per
 * section. Only commonConfig, h5, login, interests and logMonitor start non-null;
 * ignoreWifiStateUser, the other lists and giftTabConfig stay null when the answer omits them. The
 * media settings are not a field: getServerConfig reads them from SharedPreferences and parses
 * them with Gson on every call. Each nested class is Serializable too, so serializing a ConfigInfo
 * takes its sections along.
 */
package vchat.common.entity.response;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.ChatTag;
import vchat.common.entity.CommonBanner;
import vchat.common.entity.LanguageBean;

/**
 * The app-start configuration (/common/commonApi/AppStart), kept by ConfigManager. The sections
 * the app reads without a null check start non-null, and a JSON answer that leaves one out keeps
 * that default.
 */
public class ConfigInfo implements Serializable {

    public CommonConfig commonConfig = new CommonConfig();
    public H5 h5 = new H5();
    public LoginConfig login = new LoginConfig();
    /**
     * An empty list rather than null, so iterating over interests simply does nothing when the
     * answer has none.
     */
    public List<UserTags> interests = new ArrayList<>();
    public LogMonitorConfig logMonitor = new LogMonitorConfig();
    public String ignoreWifiStateUser;
    public List<ChatTag> chatTags;
    public List<UserHomeTab> userHomeTabs;
    public List<UserHomeTab> conversationFriendsTabs;
    public List<HomeTop> homeTopMale;
    public List<HomeTop> homeTopFemale;
    public List<CommonBanner> banners;
    public List<LanguageBean> language_map;
    public GiftTabConfig giftTabConfig;

    /**
     * The media configuration that ConfigInitService stores as JSON under "media_config" in the
     * "server_config" preferences; an empty one while none is stored.
     */
    public MediaConfig getServerConfig(Context context) {
        // A missing key yields null rather than an empty string, which the next line tests before
        // parsing.
        String json = context.getSharedPreferences("server_config", Context.MODE_PRIVATE).getString("media_config", null);
        // fromJson returns null for empty or literal-null JSON, hence the second check below.
        // Malformed JSON throws a JsonSyntaxException out of this method.
        MediaConfig config = json == null ? null : new Gson().fromJson(json, MediaConfig.class);
        // Either null path ends in a new MediaConfig whose encoder is set but whose beauty and
        // shape are null. Each call parses afresh, so changes to the returned object are not
        // stored.
        return config == null ? new MediaConfig() : config;
    }

    /**
     * Fields absent from the JSON keep Java defaults (0, false or null), so a missing switch reads
     * as 0.
     */
    public static class CommonConfig implements Serializable {
        public int random_match_ring_seconds;
        public int call_pay_delay;
        public int gift_diamond_coin_rate;
        public int no_face_max_seconds;
        public int no_face_times_forbid;
        public int heartFrontSwitch;
        public boolean game_center_h5_enable;
        public String defaultNickname;
        public int sayhi_text_max_use_times;
        public int display_accost_assistant;
        public int accostAssistantSwitch;
        public int videoMinSecond;
        /**
         * The only long in this section; the other fields are int or boolean, apart from
         * defaultNickname.
         */
        public long videoMaxSize;
        public int videoMaxSecond;
        public int audioMinSecond;
        public int rongyunMessageReadSwitch;
        public boolean register_page_invite_code_disable;
        public int profitFromReplySwitch;
        public int privacy_dialog_huawei;
        public int percent;
        public int max;
        public int displayPriceSet;
        public int disable_notify_controller;
        public int deleteAccountSwitch;
        public int click_video_time_interval;
    }

    public static class H5 implements Serializable {
        public String recharge;
        public String gameCenter;
        public String lottery;
        public String taskCenter;
        public String withdraw;
        public String wallet;
        public String vip_recharge_url;
        public String accostAssistUrl;
        public String app;
        public String bind_invitation_code;
        public String chatTaskUrl;
        public String dynamic_notification;
        public String favor_url;
        public String like_url;
        public String logoff;
        public String luckyWheel;
        public String my_charm_url;
        public String policy;
        public String protocol;
        public String verify_center;
    }

    public static class LoginConfig implements Serializable {
        public boolean isShow;
        public String skipedUser;
    }

    public static class UserTags implements Serializable {
        public int id;
        public String name;
    }

    public static class LogMonitorConfig implements Serializable {
        public boolean monitor_enable;
        public String receive_targetId;
        /**
         * tags and sender_uids stay null when the answer omits them; no default list is set.
         */
        public List<String> tags;
        public boolean all_catch;
        public List<Long> sender_uids;
        public boolean upload_log;
        public boolean upload_all;
    }

    public static class UserHomeTab implements Serializable {
        public String title;
        public int channel;
        public boolean isChecked;
    }

    public static class HomeTop implements Serializable {
        public String icon;
        public String target_url;
    }

    public static class GiftTab implements Serializable {
        public int id;
        public String name;
    }

    public static class GiftTabConfig implements Serializable {
        public List<GiftTab> message;
        public List<GiftTab> video;
    }

    public static class Encoder implements Serializable {
        public int width;
        public int height;
        public int fps;
        public int bitrate;
        public int aprofile;
        public int ascene;
    }

    public static class Faceunity implements Serializable {
        public float red;
        public float bright;
        public float white;
        public float tooth;
        public float skin;
        public float eye;
        public float face;
        public float nose;
        public float jaw;
    }

    public static class FaceunitySection implements Serializable {
        /**
         * Nested one level down, so the JSON must carry a faceunity object inside beauty or shape.
         */
        public Faceunity faceunity;
    }

    public static class MediaConfig implements Serializable {
        public FaceunitySection beauty;
        public FaceunitySection shape;
        /**
         * Set here so the fallback in getServerConfig still has an encoder, all of whose values
         * are 0.
         */
        public Encoder encoder = new Encoder();
    }

    public static class RecordConfig implements Serializable {
    }
}
