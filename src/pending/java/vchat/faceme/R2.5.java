package vchat.faceme;

import androidx.annotation.IdRes;

/**
 * Holds only compile-time int constants: 370 view IDs, running from 0xecd to 0x103e with no gaps.
 * Because each field is static final and set from a literal, javac copies the number into every
 * class that reads it. Changing a value here does not reach callers until they are recompiled too.
 * Being constant expressions, the fields can also serve as switch case labels and annotation
 * arguments.
 */
public final class R2 {

    /**
     * Names in this class run in case-sensitive character order, and each value is exactly one
     * more than the one before. Uppercase letters sort before the underscore. So buttonPanel
     * (0xee1) falls between btn_user_profile (0xee0) and button_layout (0xee2), and
     * cbLoopViewPager (0xef5) comes before cb_background (0xef6). A name added in the middle under
     * the same rule moves every later value up by one.
     */
    public static final class id {
        @IdRes
        public static final int btn_agree = 0xecd;
        @IdRes
        public static final int btn_birthday = 0xece;
        @IdRes
        public static final int btn_blacklist = 0xecf;
        @IdRes
        public static final int btn_cancel = 0xed0;
        @IdRes
        public static final int btn_confirm = 0xed1;
        @IdRes
        public static final int btn_country = 0xed2;
        @IdRes
        public static final int btn_customer_service = 0xed3;
        @IdRes
        public static final int btn_emoji = 0xed4;
        @IdRes
        public static final int btn_group = 0xed5;
        @IdRes
        public static final int btn_invite_vip = 0xed6;
        @IdRes
        public static final int btn_more = 0xed7;
        @IdRes
        public static final int btn_next_step_male = 0xed8;
        @IdRes
        public static final int btn_notice = 0xed9;
        @IdRes
        public static final int btn_ok = 0xeda;
        @IdRes
        public static final int btn_ok_tv = 0xedb;
        @IdRes
        public static final int btn_send_vip = 0xedc;
        @IdRes
        public static final int btn_sign_in = 0xedd;
        @IdRes
        public static final int btn_tag = 0xede;
        @IdRes
        public static final int btn_user_name = 0xedf;
        @IdRes
        public static final int btn_user_profile = 0xee0;
        /**
         * Mixed-case names such as this one are used exactly as written. Lookups are by exact
         * field name, so buttonPanel and button_panel would be two separate constants.
         */
        @IdRes
        public static final int buttonPanel = 0xee1;
        @IdRes
        public static final int button_layout = 0xee2;
        @IdRes
        public static final int call_hint = 0xee3;
        @IdRes
        public static final int call_history_btn = 0xee4;
        @IdRes
        public static final int call_price = 0xee5;
        @IdRes
        public static final int camera_btn = 0xee6;
        @IdRes
        public static final int camera_close_icon = 0xee7;
        @IdRes
        public static final int camera_close_view = 0xee8;
        /**
         * cancel, cancel_action, cancel_button and the other cancel names are separate IDs with
         * separate values. One can never be found through another.
         */
        @IdRes
        public static final int cancel = 0xee9;
        @IdRes
        public static final int cancel_action = 0xeea;
        @IdRes
        public static final int cancel_button = 0xeeb;
        @IdRes
        public static final int cancel_image = 0xeec;
        @IdRes
        public static final int cancel_img = 0xeed;
        @IdRes
        public static final int cancel_layout = 0xeee;
        @IdRes
        public static final int cancel_text = 0xeef;
        @IdRes
        public static final int card_box = 0xef0;
        @IdRes
        public static final int card_small_window = 0xef1;
        @IdRes
        public static final int cardview_receive = 0xef2;
        @IdRes
        public static final int category_viewpager = 0xef3;
        @IdRes
        public static final int category_viewpagertab = 0xef4;
        @IdRes
        public static final int cbLoopViewPager = 0xef5;
        @IdRes
        public static final int cb_background = 0xef6;
        @IdRes
        public static final int cb_charts = 0xef7;
        @IdRes
        public static final int cb_float = 0xef8;
        @IdRes
        public static final int cb_gift_broadcast = 0xef9;
        @IdRes
        public static final int cb_item_tag = 0xefa;
        @IdRes
        public static final int cb_notice = 0xefb;
        @IdRes
        public static final int cb_permission_album = 0xefc;
        @IdRes
        public static final int cb_permission_camera = 0xefd;
        @IdRes
        public static final int cb_permission_gravity = 0xefe;
        @IdRes
        public static final int cb_permission_microphone = 0xeff;
        @IdRes
        public static final int cb_rich_level = 0xf00;
        @IdRes
        public static final int cb_ring = 0xf01;
        @IdRes
        public static final int cb_vibrate = 0xf02;
        @IdRes
        public static final int cb_vip = 0xf03;
        @IdRes
        public static final int center = 0xf04;
        @IdRes
        public static final int centerCrop = 0xf05;
        @IdRes
        public static final int centerInside = 0xf06;
        @IdRes
        public static final int center_content = 0xf07;
        @IdRes
        public static final int center_horizontal = 0xf08;
        @IdRes
        public static final int center_vertical = 0xf09;
        @IdRes
        public static final int chain = 0xf0a;
        @IdRes
        public static final int chains = 0xf0b;
        @IdRes
        public static final int charge_diamond_iv = 0xf0c;
        @IdRes
        public static final int charge_price_text = 0xf0d;
        @IdRes
        public static final int charge_price_unit_text = 0xf0e;
        @IdRes
        public static final int charge_select_iv = 0xf0f;
        @IdRes
        public static final int charge_setting_root = 0xf10;
        @IdRes
        public static final int charge_toolbar = 0xf11;
        @IdRes
        public static final int charm_view = 0xf12;
        @IdRes
        public static final int chat_date_info = 0xf13;
        @IdRes
        public static final int chat_picture_item_img = 0xf14;
        @IdRes
        public static final int chat_picture_item_txt = 0xf15;
        @IdRes
        public static final int chat_picture_num_layout = 0xf16;
        @IdRes
        public static final int chat_picture_recycler = 0xf17;
        @IdRes
        public static final int chat_picture_txt_num = 0xf18;
        @IdRes
        public static final int chat_risk_tip = 0xf19;
        @IdRes
        public static final int chatted_no_data_layout = 0xf1a;
        @IdRes
        public static final int chatted_recycler_view = 0xf1b;
        @IdRes
        public static final int checkbox = 0xf1c;
        @IdRes
        public static final int checkbox_layout = 0xf1d;
        @IdRes
        public static final int checkbox_text = 0xf1e;
        @IdRes
        public static final int checked = 0xf1f;
        /**
         * A bare name sorts before the same name with a suffix. So chip (0xf20) comes before chip1
         * through chip3 and chip_group (0xf21 to 0xf24).
         */
        @IdRes
        public static final int chip = 0xf20;
        @IdRes
        public static final int chip1 = 0xf21;
        @IdRes
        public static final int chip2 = 0xf22;
        @IdRes
        public static final int chip3 = 0xf23;
        @IdRes
        public static final int chip_group = 0xf24;
        @IdRes
        public static final int choose_close = 0xf25;
        @IdRes
        public static final int choose_out = 0xf26;
        @IdRes
        public static final int choose_view = 0xf27;
        @IdRes
        public static final int chronometer = 0xf28;
        @IdRes
        public static final int circle_center = 0xf29;
        @IdRes
        public static final int circle_progress = 0xf2a;
        @IdRes
        public static final int circle_view = 0xf2b;
        @IdRes
        public static final int circular = 0xf2c;
        @IdRes
        public static final int cl_failed = 0xf2d;
        @IdRes
        public static final int cl_gift_view = 0xf2e;
        @IdRes
        public static final int cl_layout = 0xf2f;
        @IdRes
        public static final int cl_page = 0xf30;
        @IdRes
        public static final int cl_say_hello = 0xf31;
        @IdRes
        public static final int cl_show_verify = 0xf32;
        @IdRes
        public static final int cl_subscribe_vip = 0xf33;
        @IdRes
        public static final int cl_video = 0xf34;
        @IdRes
        public static final int clear_text = 0xf35;
        @IdRes
        public static final int clip_horizontal = 0xf36;
        @IdRes
        public static final int clip_vertical = 0xf37;
        @IdRes
        public static final int clockwise = 0xf38;
        @IdRes
        public static final int close = 0xf39;
        @IdRes
        public static final int close_dialog = 0xf3a;
        @IdRes
        public static final int close_image = 0xf3b;
        @IdRes
        public static final int close_view = 0xf3c;
        @IdRes
        public static final int code = 0xf3d;
        @IdRes
        public static final int collapseActionView = 0xf3e;
        @IdRes
        public static final int collapsed = 0xf3f;
        @IdRes
        public static final int common_dialog_bottom_ll = 0xf40;
        @IdRes
        public static final int common_dialog_cancel_tv = 0xf41;
        @IdRes
        public static final int common_dialog_close_iv = 0xf42;
        @IdRes
        public static final int common_dialog_confirm_tv = 0xf43;
        @IdRes
        public static final int common_dialog_message_tv = 0xf44;
        @IdRes
        public static final int common_dialog_title_tv = 0xf45;
        @IdRes
        public static final int common_dialog_top_rl = 0xf46;
        @IdRes
        public static final int common_dialog_vertical_line = 0xf47;
        @IdRes
        public static final int common_single_picker_cancel_view = 0xf48;
        @IdRes
        public static final int common_single_picker_confirm_view = 0xf49;
        @IdRes
        public static final int common_single_picker_title_view = 0xf4a;
        @IdRes
        public static final int common_view = 0xf4b;
        @IdRes
        public static final int common_words_settings = 0xf4c;
        @IdRes
        public static final int complete_basic_info_charm = 0xf4d;
        @IdRes
        public static final int complete_extend_info_charm = 0xf4e;
        @IdRes
        public static final int complete_photo_charm = 0xf4f;
        @IdRes
        public static final int confirm_button = 0xf50;
        @IdRes
        public static final int constellation_icon = 0xf51;
        @IdRes
        public static final int constellation_view = 0xf52;
        @IdRes
        public static final int contact_bottom_view = 0xf53;
        @IdRes
        public static final int contacts_award_red_packet = 0xf54;
        @IdRes
        public static final int contacts_block_outside_view = 0xf55;
        @IdRes
        public static final int contacts_block_text_view = 0xf56;
        @IdRes
        public static final int contacts_detail_bottom_view = 0xf57;
        @IdRes
        public static final int contacts_detail_container_view = 0xf58;
        @IdRes
        public static final int contacts_detail_guide_upload_btn_view = 0xf59;
        @IdRes
        public static final int contacts_detail_guide_upload_tips_view = 0xf5a;
        @IdRes
        public static final int contacts_detail_header_container = 0xf5b;
        @IdRes
        public static final int contacts_detail_no_photo_img_view = 0xf5c;
        @IdRes
        public static final int contacts_detail_no_photo_tips_view = 0xf5d;
        @IdRes
        public static final int contacts_detail_photo_wall_view = 0xf5e;
        @IdRes
        public static final int contacts_detail_scroll_view = 0xf5f;
        @IdRes
        public static final int contacts_detail_title_bar = 0xf60;
        @IdRes
        public static final int contacts_detailed_info_content_view = 0xf61;
        @IdRes
        public static final int contacts_detailed_info_tab_layout = 0xf62;
        @IdRes
        public static final int contacts_detailed_info_view = 0xf63;
        @IdRes
        public static final int contacts_simple_info_age_view = 0xf64;
        @IdRes
        public static final int contacts_simple_info_angle_tag = 0xf65;
        @IdRes
        public static final int contacts_simple_info_avatar_frame = 0xf66;
        @IdRes
        public static final int contacts_simple_info_avatar_view = 0xf67;
        @IdRes
        public static final int contacts_simple_info_charge_diamond_iv = 0xf68;
        @IdRes
        public static final int contacts_simple_info_charge_iv = 0xf69;
        @IdRes
        public static final int contacts_simple_info_charge_text = 0xf6a;
        @IdRes
        public static final int contacts_simple_info_charge_unit_text = 0xf6b;
        @IdRes
        public static final int contacts_simple_info_charge_view = 0xf6c;
        @IdRes
        public static final int contacts_simple_info_glamour_view = 0xf6d;
        @IdRes
        public static final int contacts_simple_info_id_view = 0xf6e;
        @IdRes
        public static final int contacts_simple_info_layout = 0xf6f;
        @IdRes
        public static final int contacts_simple_info_lin_view = 0xf70;
        @IdRes
        public static final int contacts_simple_info_nickname_view = 0xf71;
        @IdRes
        public static final int contacts_simple_info_realname_view = 0xf72;
        @IdRes
        public static final int contacts_simple_info_realpersonal_view = 0xf73;
        @IdRes
        public static final int contacts_simple_info_view = 0xf74;
        @IdRes
        public static final int contacts_simple_info_wealth_view = 0xf75;
        @IdRes
        public static final int contacts_vip_view = 0xf76;
        /**
         * Every value in the class is distinct. Two views that share one of these IDs within a
         * single hierarchy would make a lookup by ID return whichever match is found first.
         */
        @IdRes
        public static final int container = 0xf77;
        @IdRes
        public static final int container_contact = 0xf78;
        @IdRes
        public static final int container_et = 0xf79;
        @IdRes
        public static final int container_fragment = 0xf7a;
        @IdRes
        public static final int content = 0xf7b;
        @IdRes
        public static final int contentContainer = 0xf7c;
        @IdRes
        public static final int contentPanel = 0xf7d;
        @IdRes
        public static final int content_container = 0xf7e;
        @IdRes
        public static final int content_layer = 0xf7f;
        @IdRes
        public static final int content_layout = 0xf80;
        @IdRes
        public static final int content_root = 0xf81;
        @IdRes
        public static final int content_view = 0xf82;
        @IdRes
        public static final int content_view_pager = 0xf83;
        @IdRes
        public static final int contiguous = 0xf84;
        @IdRes
        public static final int control_panel = 0xf85;
        @IdRes
        public static final int conversation_line = 0xf86;
        @IdRes
        public static final int conversation_list_root_view = 0xf87;
        @IdRes
        public static final int conversation_root = 0xf88;
        @IdRes
        public static final int conversation_rootview = 0xf89;
        @IdRes
        public static final int conversation_sticky_tv = 0xf8a;
        @IdRes
        public static final int conversation_toolbar = 0xf8b;
        @IdRes
        public static final int coordinator = 0xf8c;
        @IdRes
        public static final int corner_deblocking_status = 0xf8d;
        @IdRes
        public static final int corner_icon = 0xf8e;
        @IdRes
        public static final int cos = 0xf8f;
        @IdRes
        public static final int cost_value = 0xf90;
        @IdRes
        public static final int count = 0xf91;
        @IdRes
        public static final int count_view = 0xf92;
        @IdRes
        public static final int counterclockwise = 0xf93;
        @IdRes
        public static final int country_flag = 0xf94;
        @IdRes
        public static final int cover_animation = 0xf95;
        @IdRes
        public static final int cover_layout = 0xf96;
        @IdRes
        public static final int cover_view = 0xf97;
        @IdRes
        public static final int cpb = 0xf98;
        @IdRes
        public static final int crop_image = 0xf99;
        @IdRes
        public static final int ct_account_app_logo = 0xf9a;
        @IdRes
        public static final int ct_account_brand_view = 0xf9b;
        @IdRes
        public static final int ct_account_desensphone = 0xf9c;
        @IdRes
        public static final int ct_account_login_btn = 0xf9d;
        @IdRes
        public static final int ct_account_login_loading = 0xf9e;
        @IdRes
        public static final int ct_account_login_text = 0xf9f;
        @IdRes
        public static final int ct_account_nav_goback = 0xfa0;
        @IdRes
        public static final int ct_account_other_login_way = 0xfa1;
        @IdRes
        public static final int ct_auth_privacy_checkbox = 0xfa2;
        @IdRes
        public static final int ct_auth_privacy_text = 0xfa3;
        @IdRes
        public static final int current_user_attr = 0xfa4;
        @IdRes
        public static final int custom = 0xfa5;
        @IdRes
        public static final int customPanel = 0xfa6;
        @IdRes
        public static final int custom_emptyview = 0xfa7;
        @IdRes
        public static final int custom_star_view = 0xfa8;
        @IdRes
        public static final int cut = 0xfa9;
        @IdRes
        public static final int dark = 0xfaa;
        @IdRes
        public static final int dataBinding = 0xfab;
        @IdRes
        public static final int date_layout = 0xfac;
        @IdRes
        public static final int date_picker_actions = 0xfad;
        /**
         * day and day1 through day7 take eight consecutive values, 0xfae to 0xfb5. Code that steps
         * through them by adding an offset to day relies on the one-step spacing. Inserting any
         * name that sorts between them would break that arithmetic.
         */
        @IdRes
        public static final int day = 0xfae;
        @IdRes
        public static final int day1 = 0xfaf;
        @IdRes
        public static final int day2 = 0xfb0;
        @IdRes
        public static final int day3 = 0xfb1;
        @IdRes
        public static final int day4 = 0xfb2;
        @IdRes
        public static final int day5 = 0xfb3;
        @IdRes
        public static final int day6 = 0xfb4;
        @IdRes
        public static final int day7 = 0xfb5;
        @IdRes
        public static final int decelerate = 0xfb6;
        @IdRes
        public static final int decelerateAndComplete = 0xfb7;
        @IdRes
        public static final int decor_content_parent = 0xfb8;
        @IdRes
        public static final int default_activity_button = 0xfb9;
        @IdRes
        public static final int default_bg = 0xfba;
        @IdRes
        public static final int degree_layer = 0xfbb;
        @IdRes
        public static final int degree_lock_icon = 0xfbc;
        @IdRes
        public static final int degree_root = 0xfbd;
        @IdRes
        public static final int degree_text = 0xfbe;
        @IdRes
        public static final int degree_upgrade_text = 0xfbf;
        @IdRes
        public static final int del = 0xfc0;
        @IdRes
        public static final int del_icon = 0xfc1;
        @IdRes
        public static final int del_pic = 0xfc2;
        @IdRes
        public static final int delegate_container = 0xfc3;
        @IdRes
        public static final int delete_item = 0xfc4;
        @IdRes
        public static final int delete_view = 0xfc5;
        @IdRes
        public static final int deltaRelative = 0xfc6;
        @IdRes
        public static final int des = 0xfc7;
        @IdRes
        public static final int desc = 0xfc8;
        @IdRes
        public static final int design_bottom_sheet = 0xfc9;
        @IdRes
        public static final int design_menu_item_action_area = 0xfca;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0xfcb;
        @IdRes
        public static final int design_menu_item_text = 0xfcc;
        @IdRes
        public static final int design_navigation_view = 0xfcd;
        @IdRes
        public static final int detail = 0xfce;
        @IdRes
        public static final int detail_bottom_accost_tv = 0xfcf;
        @IdRes
        public static final int detail_bottom_accost_view = 0xfd0;
        @IdRes
        public static final int detail_bottom_edit_self_info_view = 0xfd1;
        @IdRes
        public static final int detail_bottom_message_chat_view = 0xfd2;
        @IdRes
        public static final int detail_bottom_video_chat_view = 0xfd3;
        @IdRes
        public static final int detailed_detailed_info_birthday_content = 0xfd4;
        @IdRes
        public static final int detailed_evaluation_label_content_view = 0xfd5;
        @IdRes
        public static final int detailed_evaluation_label_group = 0xfd6;
        @IdRes
        public static final int detailed_evaluation_label_title_view = 0xfd7;
        @IdRes
        public static final int detailed_guide_fill_info_btn_view = 0xfd8;
        @IdRes
        public static final int detailed_guide_fill_info_tips_view = 0xfd9;
        @IdRes
        public static final int detailed_info_birthday_title = 0xfda;
        @IdRes
        public static final int detailed_info_education_content = 0xfdb;
        @IdRes
        public static final int detailed_info_education_title = 0xfdc;
        @IdRes
        public static final int detailed_info_emotional_content = 0xfdd;
        @IdRes
        public static final int detailed_info_emotional_title = 0xfde;
        @IdRes
        public static final int detailed_info_figure_content = 0xfdf;
        @IdRes
        public static final int detailed_info_figure_title = 0xfe0;
        @IdRes
        public static final int detailed_info_hometown_content = 0xfe1;
        @IdRes
        public static final int detailed_info_hometown_title = 0xfe2;
        @IdRes
        public static final int detailed_info_income_content = 0xfe3;
        @IdRes
        public static final int detailed_info_income_title = 0xfe4;
        @IdRes
        public static final int detailed_info_interests_content_view = 0xfe5;
        @IdRes
        public static final int detailed_info_interests_group = 0xfe6;
        @IdRes
        public static final int detailed_info_interests_title_view = 0xfe7;
        @IdRes
        public static final int detailed_info_label_content_view = 0xfe8;
        @IdRes
        public static final int detailed_info_label_group = 0xfe9;
        @IdRes
        public static final int detailed_info_label_title_view = 0xfea;
        @IdRes
        public static final int detailed_info_left = 0xfeb;
        @IdRes
        public static final int detailed_info_mate_type_content_view = 0xfec;
        @IdRes
        public static final int detailed_info_mate_type_group = 0xfed;
        @IdRes
        public static final int detailed_info_mate_type_title_view = 0xfee;
        @IdRes
        public static final int detailed_info_parent_view = 0xfef;
        @IdRes
        public static final int detailed_info_personal_sign_content = 0xff0;
        @IdRes
        public static final int detailed_info_personal_sign_view = 0xff1;
        @IdRes
        public static final int detailed_info_profession_content = 0xff2;
        @IdRes
        public static final int detailed_info_profession_title = 0xff3;
        @IdRes
        public static final int detailed_info_right = 0xff4;
        @IdRes
        public static final int detailed_info_self_intro_content = 0xff5;
        @IdRes
        public static final int detailed_info_self_intro_view = 0xff6;
        @IdRes
        public static final int detailed_info_stature_content = 0xff7;
        @IdRes
        public static final int detailed_info_stature_title = 0xff8;
        @IdRes
        public static final int detailed_info_title_view = 0xff9;
        @IdRes
        public static final int detailed_info_weight_content = 0xffa;
        @IdRes
        public static final int detailed_info_weight_title = 0xffb;
        @IdRes
        public static final int detailed_no_info_img_view = 0xffc;
        @IdRes
        public static final int detailed_no_info_tips_view = 0xffd;
        /**
         * detect_bar_0 through detect_bar_7 are likewise consecutive, 0xffe to 0x1005.
         * detect_bar_0 + 5 equals detect_bar_5 only while nothing else sorts inside this run.
         */
        @IdRes
        public static final int detect_bar_0 = 0xffe;
        @IdRes
        public static final int detect_bar_1 = 0xfff;
        /**
         * The step from 0xfff (4095) to 0x1000 (4096) is an ordinary increment of one. The extra
         * hex digit carries no meaning of its own.
         */
        @IdRes
        public static final int detect_bar_2 = 0x1000;
        @IdRes
        public static final int detect_bar_3 = 0x1001;
        @IdRes
        public static final int detect_bar_4 = 0x1002;
        @IdRes
        public static final int detect_bar_5 = 0x1003;
        @IdRes
        public static final int detect_bar_6 = 0x1004;
        @IdRes
        public static final int detect_bar_7 = 0x1005;
        @IdRes
        public static final int detile_parent = 0x1006;
        @IdRes
        public static final int dialog_block = 0x1007;
        @IdRes
        public static final int dialog_block_content = 0x1008;
        @IdRes
        public static final int dialog_body = 0x1009;
        @IdRes
        public static final int dialog_button = 0x100a;
        @IdRes
        public static final int dialog_close = 0x100b;
        @IdRes
        public static final int dialog_content = 0x100c;
        @IdRes
        public static final int dialog_dismiss = 0x100d;
        @IdRes
        public static final int dialog_hide_checkbox = 0x100e;
        @IdRes
        public static final int dialog_hide_tv = 0x100f;
        @IdRes
        public static final int dialog_ok = 0x1010;
        @IdRes
        public static final int dialog_secondtitle = 0x1011;
        @IdRes
        public static final int dialog_title = 0x1012;
        @IdRes
        public static final int dialog_use_instruction = 0x1013;
        @IdRes
        public static final int dialog_use_instruction_content = 0x1014;
        @IdRes
        public static final int dialog_use_instruction_title = 0x1015;
        @IdRes
        public static final int diamond = 0x1016;
        @IdRes
        public static final int diamond_bg = 0x1017;
        @IdRes
        public static final int diamond_icon = 0x1018;
        @IdRes
        public static final int dimensions = 0x1019;
        @IdRes
        public static final int direct = 0x101a;
        @IdRes
        public static final int disableHome = 0x101b;
        @IdRes
        public static final int disablePostScroll = 0x101c;
        @IdRes
        public static final int disableScroll = 0x101d;
        @IdRes
        public static final int disagree_txt = 0x101e;
        @IdRes
        public static final int disjoint = 0x101f;
        @IdRes
        public static final int divider = 0x1020;
        @IdRes
        public static final int divider_line = 0x1021;
        @IdRes
        public static final int done = 0x1022;
        @IdRes
        public static final int dot = 0x1023;
        @IdRes
        public static final int download = 0x1024;
        @IdRes
        public static final int dragDown = 0x1025;
        @IdRes
        public static final int dragEnd = 0x1026;
        @IdRes
        public static final int dragLeft = 0x1027;
        @IdRes
        public static final int dragRight = 0x1028;
        @IdRes
        public static final int dragStart = 0x1029;
        @IdRes
        public static final int dragUp = 0x102a;
        @IdRes
        public static final int dragView = 0x102b;
        @IdRes
        public static final int dropdown_menu = 0x102c;
        @IdRes
        public static final int dynamic_content = 0x102d;
        @IdRes
        public static final int dynamic_content_max_num = 0x102e;
        @IdRes
        public static final int dynamic_content_num = 0x102f;
        @IdRes
        public static final int dynamic_notify = 0x1030;
        @IdRes
        public static final int dynamic_notify_count = 0x1031;
        @IdRes
        public static final int easeIn = 0x1032;
        @IdRes
        public static final int easeInOut = 0x1033;
        @IdRes
        public static final int easeOut = 0x1034;
        @IdRes
        public static final int edit = 0x1035;
        @IdRes
        public static final int edit_btn = 0x1036;
        @IdRes
        public static final int edit_content = 0x1037;
        @IdRes
        public static final int edit_info_back_view = 0x1038;
        @IdRes
        public static final int edit_info_save_view = 0x1039;
        @IdRes
        public static final int edit_info_title_container_view = 0x103a;
        @IdRes
        public static final int edit_info_title_line_view = 0x103b;
        @IdRes
        public static final int edit_input = 0x103c;
        @IdRes
        public static final int edit_layout = 0x103d;
        /**
         * This is the last and highest value, 0x103e (4158). Any new entry that sorts after
         * edit_query would take 0x103f.
         */
        @IdRes
        public static final int edit_query = 0x103e;
    }
}
