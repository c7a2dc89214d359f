package vchat.faceme.message;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;

/**
 * Holds resource IDs for this package as compile-time int constants, grouped by resource type into
 * nested classes. Every member is a static final int initialised with a literal, so the compiler
 * inlines the value into any class that reads it. If a value here changes, every class that uses
 * it must be recompiled, or it keeps the old number. Because the values are constants, callers may
 * use them in switch case labels and in annotation arguments, which a non-final field would not
 * allow.
 */
public final class R2 {
  /**
   * Layout resource IDs. The nested class names match the resource type names and are part of
   * every reference, as in R2.layout.voice_time_count_view, so renaming a nested class breaks each
   * caller.
   */
  public static final class layout {
    @LayoutRes
    public static final int voice_time_count_view=0x127e;
  }

  /**
   * Integer resource IDs, numbered 0x10ca through 0x10df with one value per name and no gaps. That
   * is 22 entries, and the range does not overlap the id or layout values in this file.
   */
  public static final class integer {
    /**
     * These are references to integer resources, not the integers themselves.
     * abc_config_activityDefaultDur is 0x10ca, which is 4298 in decimal. That number is an ID, not
     * a duration; the real value has to be read through Android's Resources, for example
     * getInteger.
     */
    @IntegerRes
    public static final int abc_config_activityDefaultDur=0x10ca;

    @IntegerRes
    public static final int abc_config_activityShortDur=0x10cb;

    @IntegerRes
    public static final int abc_max_action_buttons=0x10cc;

    @IntegerRes
    public static final int app_bar_elevation_anim_duration=0x10cd;

    @IntegerRes
    public static final int bottom_sheet_slide_duration=0x10ce;

    @IntegerRes
    public static final int cancel_button_image_alpha=0x10cf;

    @IntegerRes
    public static final int config_tooltipAnimTime=0x10d0;

    @IntegerRes
    public static final int design_snackbar_text_max_lines=0x10d1;

    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms=0x10d2;

    @IntegerRes
    public static final int hide_password_duration=0x10d3;

    /**
     * mtrl_badge_max_character_count is 0x10d4, a lookup key rather than a count. Comparing a
     * string length against this constant compares against the ID number.
     */
    @IntegerRes
    public static final int mtrl_badge_max_character_count=0x10d4;

    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms=0x10d5;

    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms=0x10d6;

    @IntegerRes
    public static final int mtrl_calendar_header_orientation=0x10d7;

    @IntegerRes
    public static final int mtrl_calendar_selection_text_lines=0x10d8;

    @IntegerRes
    public static final int mtrl_calendar_year_selector_span=0x10d9;

    @IntegerRes
    public static final int mtrl_card_anim_delay_ms=0x10da;

    @IntegerRes
    public static final int mtrl_card_anim_duration_ms=0x10db;

    @IntegerRes
    public static final int mtrl_chip_anim_duration=0x10dc;

    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms=0x10dd;

    /**
     * show_password_duration and hide_password_duration are adjacent IDs, 0x10de and 0x10d3. Their
     * numeric order says nothing about which stored duration is longer.
     */
    @IntegerRes
    public static final int show_password_duration=0x10de;

    @IntegerRes
    public static final int status_bar_notification_info_maxnum=0x10df;
  }

  /**
   * View ID constants, numbered from 0xb87 for ANIM_FRAME to 0xcd4 for day2. Each name gets the
   * next value in the order the names are listed, so no two IDs in this class are equal.
   */
  public static final class id {
    @IdRes
    public static final int ANIM_FRAME=0xb87;

    @IdRes
    public static final int ANIM_NULL=0xb88;

    @IdRes
    public static final int ANIM_ROTATE=0xb89;

    @IdRes
    public static final int ANIM_ROTATE_SCALE=0xb8a;

    @IdRes
    public static final int ANIM_SCALE=0xb8b;

    @IdRes
    public static final int BOTTOM_END=0xb8c;

    @IdRes
    public static final int BOTTOM_START=0xb8d;

    @IdRes
    public static final int Backward=0xb8e;

    @IdRes
    public static final int BaseQuickAdapter_databinding_support=0xb8f;

    @IdRes
    public static final int BaseQuickAdapter_dragging_support=0xb90;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support=0xb91;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support=0xb92;

    @IdRes
    public static final int FixedBehind=0xb93;

    @IdRes
    public static final int FixedFront=0xb94;

    @IdRes
    public static final int Forward=0xb95;

    @IdRes
    public static final int MatchLayout=0xb96;

    /**
     * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive view IDs, 0xb97 to 0xb9a.
     * Each is a single value, and testing one against another with bit operations gives
     * meaningless results.
     */
    @IdRes
    public static final int NO_DEBUG=0xb97;

    @IdRes
    public static final int SHOW_ALL=0xb98;

    @IdRes
    public static final int SHOW_PATH=0xb99;

    @IdRes
    public static final int SHOW_PROGRESS=0xb9a;

    @IdRes
    public static final int Scale=0xb9b;

    @IdRes
    public static final int TOP_END=0xb9c;

    @IdRes
    public static final int TOP_START=0xb9d;

    @IdRes
    public static final int Translate=0xb9e;

    @IdRes
    public static final int abfl_detect_layout=0xb9f;

    @IdRes
    public static final int abfl_dialog_content_text=0xba0;

    @IdRes
    public static final int abfl_dialog_negative_btn=0xba1;

    @IdRes
    public static final int abfl_dialog_positive_btn=0xba2;

    @IdRes
    public static final int abfl_waiting_tip=0xba3;

    @IdRes
    public static final int abfl_widget_camera=0xba4;

    @IdRes
    public static final int abfl_widget_camera_surface=0xba5;

    @IdRes
    public static final int abfl_widget_da_actionGuidance_anim_image=0xba6;

    @IdRes
    public static final int abfl_widget_da_actionGuidance_image=0xba7;

    @IdRes
    public static final int abfl_widget_da_mainPrompt=0xba8;

    @IdRes
    public static final int abfl_widget_da_maskview=0xba9;

    @IdRes
    public static final int abfl_widget_da_maskview_blurview=0xbaa;

    @IdRes
    public static final int abfl_widget_dar_btn=0xbab;

    @IdRes
    public static final int abfl_widget_dar_content=0xbac;

    @IdRes
    public static final int abfl_widget_dar_icon=0xbad;

    @IdRes
    public static final int abfl_widget_dar_other_btn=0xbae;

    @IdRes
    public static final int abfl_widget_dar_title=0xbaf;

    @IdRes
    public static final int abfl_widget_detectaction=0xbb0;

    @IdRes
    public static final int abfl_widget_detectactionresult=0xbb1;

    @IdRes
    public static final int abfl_widget_guide=0xbb2;

    @IdRes
    public static final int abfl_widget_guide_subtext_left=0xbb3;

    @IdRes
    public static final int abfl_widget_guide_subtext_right=0xbb4;

    @IdRes
    public static final int abfl_widget_init_main_title=0xbb5;

    @IdRes
    public static final int abfl_widget_init_progress_bar=0xbb6;

    @IdRes
    public static final int abfl_widget_init_progress_tv=0xbb7;

    @IdRes
    public static final int abfl_widget_init_sub_title=0xbb8;

    @IdRes
    public static final int abfl_widget_tb_close=0xbb9;

    @IdRes
    public static final int abfl_widget_tb_close_parent=0xbba;

    @IdRes
    public static final int abfl_widget_titlebar=0xbbb;

    @IdRes
    public static final int accelerate=0xbbc;

    @IdRes
    public static final int accept_btn=0xbbd;

    @IdRes
    public static final int accept_call=0xbbe;

    @IdRes
    public static final int accessibility_action_clickable_span=0xbbf;

    /**
     * The accessibility_custom_action_N entries are ordered as strings, not by N. For example, _0
     * is 0xbc0, _1 is 0xbc1, _10 is 0xbc2, and _2 is 0xbcc. A value therefore cannot be computed
     * as _0 + N; look up the named constant instead.
     */
    @IdRes
    public static final int accessibility_custom_action_0=0xbc0;

    @IdRes
    public static final int accessibility_custom_action_1=0xbc1;

    /**
     * accessibility_custom_action_10 sorts between _1 and _11, which is why it is 0xbc2 rather
     * than 0xbca. The last one, _9, is 0xbdf, and the 32 entries run from _0 to _31 over 0xbc0 to
     * 0xbdf.
     */
    @IdRes
    public static final int accessibility_custom_action_10=0xbc2;

    @IdRes
    public static final int accessibility_custom_action_11=0xbc3;

    @IdRes
    public static final int accessibility_custom_action_12=0xbc4;

    @IdRes
    public static final int accessibility_custom_action_13=0xbc5;

    @IdRes
    public static final int accessibility_custom_action_14=0xbc6;

    @IdRes
    public static final int accessibility_custom_action_15=0xbc7;

    @IdRes
    public static final int accessibility_custom_action_16=0xbc8;

    @IdRes
    public static final int accessibility_custom_action_17=0xbc9;

    @IdRes
    public static final int accessibility_custom_action_18=0xbca;

    @IdRes
    public static final int accessibility_custom_action_19=0xbcb;

    @IdRes
    public static final int accessibility_custom_action_2=0xbcc;

    @IdRes
    public static final int accessibility_custom_action_20=0xbcd;

    @IdRes
    public static final int accessibility_custom_action_21=0xbce;

    @IdRes
    public static final int accessibility_custom_action_22=0xbcf;

    @IdRes
    public static final int accessibility_custom_action_23=0xbd0;

    @IdRes
    public static final int accessibility_custom_action_24=0xbd1;

    @IdRes
    public static final int accessibility_custom_action_25=0xbd2;

    @IdRes
    public static final int accessibility_custom_action_26=0xbd3;

    @IdRes
    public static final int accessibility_custom_action_27=0xbd4;

    @IdRes
    public static final int accessibility_custom_action_28=0xbd5;

    @IdRes
    public static final int accessibility_custom_action_29=0xbd6;

    @IdRes
    public static final int accessibility_custom_action_3=0xbd7;

    @IdRes
    public static final int accessibility_custom_action_30=0xbd8;

    @IdRes
    public static final int accessibility_custom_action_31=0xbd9;

    @IdRes
    public static final int accessibility_custom_action_4=0xbda;

    @IdRes
    public static final int accessibility_custom_action_5=0xbdb;

    @IdRes
    public static final int accessibility_custom_action_6=0xbdc;

    @IdRes
    public static final int accessibility_custom_action_7=0xbdd;

    @IdRes
    public static final int accessibility_custom_action_8=0xbde;

    @IdRes
    public static final int accessibility_custom_action_9=0xbdf;

    @IdRes
    public static final int accost_assist_animation=0xbe0;

    @IdRes
    public static final int accost_assist_guide=0xbe1;

    @IdRes
    public static final int accost_assist_image=0xbe2;

    @IdRes
    public static final int accost_notify_anchor_view=0xbe3;

    @IdRes
    public static final int accost_notify_answer_btn_view=0xbe4;

    @IdRes
    public static final int accost_notify_countdown_view=0xbe5;

    @IdRes
    public static final int accost_notify_icon_view=0xbe6;

    @IdRes
    public static final int accost_notify_refuse_btn_view=0xbe7;

    @IdRes
    public static final int accost_notify_title_view=0xbe8;

    @IdRes
    public static final int accost_notify_user_icon_view=0xbe9;

    @IdRes
    public static final int accost_rv=0xbea;

    @IdRes
    public static final int accost_tip_image=0xbeb;

    @IdRes
    public static final int accost_voice_record_view=0xbec;

    @IdRes
    public static final int action0=0xbed;

    @IdRes
    public static final int action_bar=0xbee;

    @IdRes
    public static final int action_bar_activity_content=0xbef;

    @IdRes
    public static final int action_bar_container=0xbf0;

    @IdRes
    public static final int action_bar_root=0xbf1;

    @IdRes
    public static final int action_bar_spinner=0xbf2;

    @IdRes
    public static final int action_bar_subtitle=0xbf3;

    @IdRes
    public static final int action_bar_title=0xbf4;

    @IdRes
    public static final int action_btn=0xbf5;

    @IdRes
    public static final int action_container=0xbf6;

    @IdRes
    public static final int action_content=0xbf7;

    @IdRes
    public static final int action_context_bar=0xbf8;

    @IdRes
    public static final int action_divider=0xbf9;

    @IdRes
    public static final int action_image=0xbfa;

    @IdRes
    public static final int action_menu_divider=0xbfb;

    @IdRes
    public static final int action_menu_presenter=0xbfc;

    @IdRes
    public static final int action_mode_bar=0xbfd;

    @IdRes
    public static final int action_mode_bar_stub=0xbfe;

    @IdRes
    public static final int action_mode_close_button=0xbff;

    /**
     * action_text is 0xc00, directly after action_mode_close_button at 0xbff. The numbering simply
     * continues across the hex digit boundary, with no gap or reserved block.
     */
    @IdRes
    public static final int action_text=0xc00;

    @IdRes
    public static final int action_time=0xc01;

    @IdRes
    public static final int actions=0xc02;

    @IdRes
    public static final int active_img=0xc03;

    @IdRes
    public static final int activity_chooser_view_content=0xc04;

    @IdRes
    public static final int ad_choices_container=0xc05;

    @IdRes
    public static final int ad_view_container=0xc06;

    @IdRes
    public static final int ad_view_skip=0xc07;

    @IdRes
    public static final int add=0xc08;

    @IdRes
    public static final int add_common_words=0xc09;

    @IdRes
    public static final int age_sex=0xc0a;

    @IdRes
    public static final int age_view=0xc0b;

    @IdRes
    public static final int album_image_layout=0xc0c;

    @IdRes
    public static final int album_layout=0xc0d;

    @IdRes
    public static final int alertTitle=0xc0e;

    @IdRes
    public static final int aligned=0xc0f;

    @IdRes
    public static final int already_select_thumb=0xc10;

    @IdRes
    public static final int always=0xc11;

    @IdRes
    public static final int anchored=0xc12;

    /**
     * angel_tag at 0xc13 and angle_tag at 0xc14 are two separate IDs. A view tagged or found with
     * one is not reachable through the other.
     */
    @IdRes
    public static final int angel_tag=0xc13;

    @IdRes
    public static final int angle_tag=0xc14;

    @IdRes
    public static final int animateToEnd=0xc15;

    @IdRes
    public static final int animateToStart=0xc16;

    @IdRes
    public static final int animation_eye=0xc17;

    @IdRes
    public static final int appbar_layout=0xc18;

    /**
     * arraw at 0xc19 and arrow at 0xc1a are likewise distinct IDs that cannot be used in place of
     * each other.
     */
    @IdRes
    public static final int arraw=0xc19;

    @IdRes
    public static final int arrow=0xc1a;

    @IdRes
    public static final int asConfigured=0xc1b;

    @IdRes
    public static final int async=0xc1c;

    @IdRes
    public static final int atv_tips=0xc1d;

    @IdRes
    public static final int audio_tip_image=0xc1e;

    /**
     * Short names such as auto, always, center and bottom are view IDs here too, each a single
     * value from the same sequence. They are not the layout attribute values that the words might
     * suggest.
     */
    @IdRes
    public static final int auto=0xc1f;

    @IdRes
    public static final int autoComplete=0xc20;

    @IdRes
    public static final int autoCompleteToEnd=0xc21;

    @IdRes
    public static final int autoCompleteToStart=0xc22;

    @IdRes
    public static final int auto_center=0xc23;

    @IdRes
    public static final int automatic=0xc24;

    @IdRes
    public static final int avatar_blur_view=0xc25;

    @IdRes
    public static final int avatar_frame=0xc26;

    @IdRes
    public static final int avatar_root=0xc27;

    @IdRes
    public static final int back=0xc28;

    @IdRes
    public static final int back_img=0xc29;

    @IdRes
    public static final int back_layout=0xc2a;

    @IdRes
    public static final int bad=0xc2b;

    @IdRes
    public static final int bad_net_error_view=0xc2c;

    @IdRes
    public static final int banner=0xc2d;

    @IdRes
    public static final int bannerContainer=0xc2e;

    @IdRes
    public static final int banner_cards=0xc2f;

    @IdRes
    public static final int banner_image=0xc30;

    @IdRes
    public static final int base=0xc31;

    @IdRes
    public static final int baseline=0xc32;

    @IdRes
    public static final int beauty_icon_view=0xc33;

    @IdRes
    public static final int beauty_layout=0xc34;

    @IdRes
    public static final int beauty_name_view=0xc35;

    @IdRes
    public static final int beauty_none_text=0xc36;

    @IdRes
    public static final int beauty_none_view=0xc37;

    @IdRes
    public static final int beauty_panel_view=0xc38;

    @IdRes
    public static final int beauty_recyclerview=0xc39;

    @IdRes
    public static final int beauty_reset=0xc3a;

    @IdRes
    public static final int beauty_selected=0xc3b;

    @IdRes
    public static final int beauty_tab_layout=0xc3c;

    @IdRes
    public static final int becom_vip=0xc3d;

    @IdRes
    public static final int beginning=0xc3e;

    @IdRes
    public static final int bg=0xc3f;

    @IdRes
    public static final int bg_image=0xc40;

    @IdRes
    public static final int bg_layout=0xc41;

    @IdRes
    public static final int bg_lock=0xc42;

    @IdRes
    public static final int bling_diamond=0xc43;

    @IdRes
    public static final int blocking=0xc44;

    @IdRes
    public static final int blue=0xc45;

    @IdRes
    public static final int blur_bg=0xc46;

    @IdRes
    public static final int bottom=0xc47;

    @IdRes
    public static final int bottom_container=0xc48;

    @IdRes
    public static final int bottom_empty_view=0xc49;

    @IdRes
    public static final int bottom_layer=0xc4a;

    @IdRes
    public static final int bottom_layer_checkbox1=0xc4b;

    @IdRes
    public static final int bottom_layer_checkbox2=0xc4c;

    @IdRes
    public static final int bottom_layer_tv1=0xc4d;

    @IdRes
    public static final int bottom_layer_tv2=0xc4e;

    @IdRes
    public static final int bottom_layout=0xc4f;

    @IdRes
    public static final int bottom_panel_layout=0xc50;

    @IdRes
    public static final int bounce=0xc51;

    @IdRes
    public static final int box_name_tag=0xc52;

    @IdRes
    public static final int browser_fragment_layout=0xc53;

    @IdRes
    public static final int bt_camera=0xc54;

    @IdRes
    public static final int bt_common_words=0xc55;

    @IdRes
    public static final int bt_confirm=0xc56;

    @IdRes
    public static final int bt_gift=0xc57;

    @IdRes
    public static final int bt_open=0xc58;

    @IdRes
    public static final int bt_video_call=0xc59;

    @IdRes
    public static final int bt_vip=0xc5a;

    @IdRes
    public static final int bt_voice_call=0xc5b;

    @IdRes
    public static final int btn=0xc5c;

    @IdRes
    public static final int btnAgree=0xc5d;

    @IdRes
    public static final int btnIcon=0xc5e;

    @IdRes
    public static final int btnRoot=0xc5f;

    @IdRes
    public static final int btnStartVerify=0xc60;

    @IdRes
    public static final int btnText=0xc61;

    @IdRes
    public static final int btn_accusation=0xc62;

    @IdRes
    public static final int btn_addfriend=0xc63;

    @IdRes
    public static final int btn_blacklist=0xc64;

    @IdRes
    public static final int btn_cancel=0xc65;

    @IdRes
    public static final int btn_confirm=0xc66;

    @IdRes
    public static final int btn_customer_service=0xc67;

    @IdRes
    public static final int btn_emoji=0xc68;

    @IdRes
    public static final int btn_group=0xc69;

    @IdRes
    public static final int btn_invite_vip=0xc6a;

    @IdRes
    public static final int btn_more=0xc6b;

    @IdRes
    public static final int btn_notice=0xc6c;

    @IdRes
    public static final int btn_ok=0xc6d;

    @IdRes
    public static final int btn_ok_tv=0xc6e;

    @IdRes
    public static final int btn_send_vip=0xc6f;

    @IdRes
    public static final int buttonPanel=0xc70;

    @IdRes
    public static final int button_layout=0xc71;

    @IdRes
    public static final int call_hint=0xc72;

    @IdRes
    public static final int call_history_btn=0xc73;

    @IdRes
    public static final int call_price=0xc74;

    @IdRes
    public static final int camera_btn=0xc75;

    @IdRes
    public static final int camera_close_icon=0xc76;

    @IdRes
    public static final int camera_close_view=0xc77;

    @IdRes
    public static final int cancel=0xc78;

    @IdRes
    public static final int cancel_action=0xc79;

    @IdRes
    public static final int cancel_button=0xc7a;

    @IdRes
    public static final int cancel_img=0xc7b;

    @IdRes
    public static final int cancel_layout=0xc7c;

    @IdRes
    public static final int cancel_text=0xc7d;

    @IdRes
    public static final int card_box=0xc7e;

    @IdRes
    public static final int card_small_window=0xc7f;

    @IdRes
    public static final int category_viewpager=0xc80;

    @IdRes
    public static final int category_viewpagertab=0xc81;

    @IdRes
    public static final int cbLoopViewPager=0xc82;

    @IdRes
    public static final int cb_item_tag=0xc83;

    @IdRes
    public static final int center=0xc84;

    @IdRes
    public static final int centerCrop=0xc85;

    @IdRes
    public static final int centerInside=0xc86;

    @IdRes
    public static final int center_content=0xc87;

    @IdRes
    public static final int chain=0xc88;

    @IdRes
    public static final int charge_diamond_iv=0xc89;

    @IdRes
    public static final int charge_price_text=0xc8a;

    @IdRes
    public static final int charge_price_unit_text=0xc8b;

    @IdRes
    public static final int charge_select_iv=0xc8c;

    @IdRes
    public static final int charge_setting_root=0xc8d;

    @IdRes
    public static final int chat_date_info=0xc8e;

    @IdRes
    public static final int chat_picture_item_img=0xc8f;

    @IdRes
    public static final int chat_picture_item_txt=0xc90;

    @IdRes
    public static final int chat_picture_num_layout=0xc91;

    @IdRes
    public static final int chat_picture_recycler=0xc92;

    @IdRes
    public static final int chat_picture_txt_num=0xc93;

    @IdRes
    public static final int chat_risk_tip=0xc94;

    @IdRes
    public static final int chatted_no_data_layout=0xc95;

    @IdRes
    public static final int chatted_recycler_view=0xc96;

    @IdRes
    public static final int checkbox=0xc97;

    @IdRes
    public static final int checkbox_text=0xc98;

    @IdRes
    public static final int checked=0xc99;

    @IdRes
    public static final int chip=0xc9a;

    @IdRes
    public static final int chip_group=0xc9b;

    @IdRes
    public static final int choose_close=0xc9c;

    @IdRes
    public static final int choose_out=0xc9d;

    @IdRes
    public static final int choose_view=0xc9e;

    @IdRes
    public static final int chronometer=0xc9f;

    @IdRes
    public static final int circle_view=0xca0;

    @IdRes
    public static final int circular=0xca1;

    @IdRes
    public static final int cl_gift_view=0xca2;

    @IdRes
    public static final int cl_page=0xca3;

    @IdRes
    public static final int cl_say_hello=0xca4;

    @IdRes
    public static final int cl_subscribe_vip=0xca5;

    @IdRes
    public static final int clear_text=0xca6;

    @IdRes
    public static final int close=0xca7;

    @IdRes
    public static final int close_image=0xca8;

    @IdRes
    public static final int close_view=0xca9;

    @IdRes
    public static final int collapseActionView=0xcaa;

    @IdRes
    public static final int collapsed=0xcab;

    @IdRes
    public static final int common_view=0xcac;

    @IdRes
    public static final int common_words_settings=0xcad;

    @IdRes
    public static final int confirm_button=0xcae;

    @IdRes
    public static final int constellation_view=0xcaf;

    @IdRes
    public static final int container=0xcb0;

    @IdRes
    public static final int container_et=0xcb1;

    @IdRes
    public static final int container_fragment=0xcb2;

    @IdRes
    public static final int content=0xcb3;

    @IdRes
    public static final int contentContainer=0xcb4;

    @IdRes
    public static final int contentPanel=0xcb5;

    @IdRes
    public static final int content_layer=0xcb6;

    @IdRes
    public static final int content_layout=0xcb7;

    @IdRes
    public static final int content_view=0xcb8;

    @IdRes
    public static final int control_panel=0xcb9;

    @IdRes
    public static final int conversation_line=0xcba;

    @IdRes
    public static final int conversation_list_root_view=0xcbb;

    @IdRes
    public static final int conversation_root=0xcbc;

    @IdRes
    public static final int conversation_rootview=0xcbd;

    @IdRes
    public static final int conversation_sticky_tv=0xcbe;

    @IdRes
    public static final int conversation_toolbar=0xcbf;

    @IdRes
    public static final int coordinator=0xcc0;

    @IdRes
    public static final int corner_deblocking_status=0xcc1;

    @IdRes
    public static final int cos=0xcc2;

    @IdRes
    public static final int cost_value=0xcc3;

    @IdRes
    public static final int count=0xcc4;

    @IdRes
    public static final int count_view=0xcc5;

    @IdRes
    public static final int cover_animation=0xcc6;

    @IdRes
    public static final int cover_layout=0xcc7;

    @IdRes
    public static final int cpb=0xcc8;

    @IdRes
    public static final int crop_image=0xcc9;

    @IdRes
    public static final int current_user_attr=0xcca;

    @IdRes
    public static final int custom=0xccb;

    @IdRes
    public static final int customPanel=0xccc;

    @IdRes
    public static final int custom_emptyview=0xccd;

    @IdRes
    public static final int custom_star_view=0xcce;

    @IdRes
    public static final int cut=0xccf;

    @IdRes
    public static final int dataBinding=0xcd0;

    @IdRes
    public static final int date_layout=0xcd1;

    @IdRes
    public static final int date_picker_actions=0xcd2;

    /**
     * day1 and day2 close the sequence at 0xcd3 and 0xcd4. Each value is written as a literal, so
     * inserting a new name does not renumber the others on its own. Any renumbering has to be
     * applied to every constant, followed by a recompile of all users.
     */
    @IdRes
    public static final int day1=0xcd3;

    @IdRes
    public static final int day2=0xcd4;
  }
}
