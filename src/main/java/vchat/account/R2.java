/*
 * Gives the account module's view names int values held as final fields of a plain class, so they
 * can serve as annotation arguments. ChargeSettingActivity_ViewBinding resolves toolbar,
 * text_charge, text_charge_tv, voice_charge, voice_charge_tv, video_charge and video_charge_tv
 * through R.id, so the numbers in this file never reach a view lookup there.
 */
package vchat.account;

/**
 * ButterKnife's annotation constants for vchat.account's views (@BindView, @OnClick). The
 * binding classes look the views up through R.id.
 */
public final class R2 {
    /**
     * Entries are sorted in plain character order, with capitals before lowercase letters and the
     * underscore. That is why mFirstLayer and mSecondLayer sit ahead of male, and progressBar sits
     * ahead of progress_bar.
     */
    public static final class id {
        /**
         * Values start at 0x7f0c1001 and rise by one per entry down to 0x7f0c1054, 84 ids in all
         * with no repeats. A new name needs a value that none of these already uses.
         */
        public static final int about_policy = 0x7f0c1001;
        public static final int about_service = 0x7f0c1002;
        public static final int about_version = 0x7f0c1003;
        public static final int about_version_text = 0x7f0c1004;
        public static final int account_security = 0x7f0c1005;
        public static final int account_young = 0x7f0c1006;
        public static final int avatar = 0x7f0c1007;
        public static final int bind_invitation = 0x7f0c1008;
        public static final int birthday = 0x7f0c1009;
        public static final int blocked = 0x7f0c100a;
        public static final int cb_album_permission = 0x7f0c100b;
        public static final int cb_background = 0x7f0c100c;
        public static final int cb_camera_permission = 0x7f0c100d;
        public static final int cb_charts = 0x7f0c100e;
        public static final int cb_float = 0x7f0c100f;
        public static final int cb_gift_broadcast = 0x7f0c1010;
        public static final int cb_gravity_permission = 0x7f0c1011;
        public static final int cb_microphone_permission = 0x7f0c1012;
        public static final int cb_notice = 0x7f0c1013;
        public static final int cb_rich_level = 0x7f0c1014;
        public static final int cb_ring = 0x7f0c1015;
        public static final int cb_vibrate = 0x7f0c1016;
        public static final int cb_vip = 0x7f0c1017;
        public static final int circle_progress = 0x7f0c1018;
        public static final int content = 0x7f0c1019;
        public static final int editText_layout = 0x7f0c101a;
        public static final int female = 0x7f0c101b;
        public static final int image = 0x7f0c101c;
        public static final int iv_camera_mask = 0x7f0c101d;
        public static final int iv_clear = 0x7f0c101e;
        public static final int iv_record = 0x7f0c101f;
        public static final int iv_text_setting = 0x7f0c1020;
        public static final int layout_gift_broadcast = 0x7f0c1021;
        public static final int layout_rich_level = 0x7f0c1022;
        public static final int logoff = 0x7f0c1023;
        public static final int logout = 0x7f0c1024;
        /**
         * mFirstLayer and mSecondLayer keep their field-style prefix as ids, and nothing here
         * treats them differently from the rest.
         */
        public static final int mFirstLayer = 0x7f0c1025;
        public static final int mSecondLayer = 0x7f0c1026;
        public static final int male = 0x7f0c1027;
        public static final int next = 0x7f0c1028;
        public static final int notify_close = 0x7f0c1029;
        public static final int notify_content = 0x7f0c102a;
        public static final int notify_setting = 0x7f0c102b;
        public static final int number = 0x7f0c102c;
        public static final int password_id = 0x7f0c102d;
        public static final int password_verify = 0x7f0c102e;
        public static final int password_view = 0x7f0c102f;
        /**
         * progressBar and progress_bar are separate constants with different values; using one in
         * place of the other names a different view id.
         */
        public static final int progressBar = 0x7f0c1030;
        public static final int progress_bar = 0x7f0c1031;
        public static final int recyclerView = 0x7f0c1032;
        public static final int refresh = 0x7f0c1033;
        public static final int right_text = 0x7f0c1034;
        public static final int root_view = 0x7f0c1035;
        public static final int search_et_button = 0x7f0c1036;
        public static final int search_tv_button = 0x7f0c1037;
        public static final int setting_about = 0x7f0c1038;
        public static final int setting_charge = 0x7f0c1039;
        public static final int setting_company = 0x7f0c103a;
        public static final int setting_news = 0x7f0c103b;
        public static final int setting_search = 0x7f0c103c;
        public static final int setting_secret = 0x7f0c103d;
        public static final int signature = 0x7f0c103e;
        /**
         * text_charge, voice_charge and video_charge are the clickable price rows, and the _tv
         * entries are their texts, matching how ChargeSettingActivity_ViewBinding binds them.
         */
        public static final int text_charge = 0x7f0c103f;
        public static final int text_charge_tv = 0x7f0c1040;
        /**
         * titleBar, title_bar and toolbar are three distinct ids even though the names are alike.
         */
        public static final int titleBar = 0x7f0c1041;
        public static final int title_bar = 0x7f0c1042;
        public static final int toolbar = 0x7f0c1043;
        public static final int tv_complete = 0x7f0c1044;
        public static final int tv_content = 0x7f0c1045;
        public static final int tv_desc = 0x7f0c1046;
        public static final int tv_gift_text = 0x7f0c1047;
        public static final int tv_level_text = 0x7f0c1048;
        public static final int tv_next = 0x7f0c1049;
        public static final int tv_record = 0x7f0c104a;
        public static final int tv_repeat = 0x7f0c104b;
        public static final int tv_second = 0x7f0c104c;
        public static final int video_charge = 0x7f0c104d;
        public static final int video_charge_tv = 0x7f0c104e;
        public static final int voice_charge = 0x7f0c104f;
        public static final int voice_charge_tv = 0x7f0c1050;
        public static final int young_button = 0x7f0c1051;
        public static final int young_content = 0x7f0c1052;
        public static final int young_icon = 0x7f0c1053;
        /**
         * young_title holds the highest value, so appending after it with 0x7f0c1055 keeps the run
         * unbroken.
         */
        public static final int young_title = 0x7f0c1054;
    }
}
