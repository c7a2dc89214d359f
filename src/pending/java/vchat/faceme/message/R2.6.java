package vchat.faceme.message;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Holds resource identifiers as int constants, grouped by resource kind in nested classes. Every
 * field is public static final with a literal initializer, so each one is a compile-time constant.
 * That lets it serve as a switch case label or an annotation argument, where a non-constant field
 * would not compile. It also means javac copies the value into every class that reads it, so a
 * changed number here reaches those classes only after they are recompiled as well.
 */
public final class R2 {

	/**
	 * Layout identifiers. The values in this class are consecutive and rise with the field names
	 * in alphabetical order. They run from 4320 for abc_action_bar_title_item to 4422 for
	 * common_view_image_process, which is 4422 - 4320 + 1 = 103 fields with no gaps. To add a
	 * field in the middle and keep that pattern, every later value must move up by one.
	 */
	public static final class layout {
		@LayoutRes
		public static final int abc_action_bar_title_item = 4320;
		@LayoutRes
		public static final int abc_action_bar_up_container = 4321;
		@LayoutRes
		public static final int abc_action_bar_view_list_nav_layout = 4322;
		@LayoutRes
		public static final int abc_action_menu_item_layout = 4323;
		@LayoutRes
		public static final int abc_action_menu_layout = 4324;
		@LayoutRes
		public static final int abc_action_mode_bar = 4325;
		@LayoutRes
		public static final int abc_action_mode_close_item_material = 4326;
		@LayoutRes
		public static final int abc_activity_chooser_view = 4327;
		@LayoutRes
		public static final int abc_activity_chooser_view_list_item = 4328;
		@LayoutRes
		public static final int abc_alert_dialog_button_bar_material = 4329;
		@LayoutRes
		public static final int abc_alert_dialog_material = 4330;
		@LayoutRes
		public static final int abc_alert_dialog_title_material = 4331;
		@LayoutRes
		public static final int abc_cascading_menu_item_layout = 4332;
		@LayoutRes
		public static final int abc_dialog_title_material = 4333;
		@LayoutRes
		public static final int abc_expanded_menu_layout = 4334;
		@LayoutRes
		public static final int abc_list_menu_item_checkbox = 4335;
		@LayoutRes
		public static final int abc_list_menu_item_icon = 4336;
		@LayoutRes
		public static final int abc_list_menu_item_layout = 4337;
		@LayoutRes
		public static final int abc_list_menu_item_radio = 4338;
		@LayoutRes
		public static final int abc_popup_menu_header_item_layout = 4339;
		@LayoutRes
		public static final int abc_popup_menu_item_layout = 4340;
		@LayoutRes
		public static final int abc_screen_content_include = 4341;
		@LayoutRes
		public static final int abc_screen_simple = 4342;
		@LayoutRes
		public static final int abc_screen_simple_overlay_action_mode = 4343;
		@LayoutRes
		public static final int abc_screen_toolbar = 4344;
		@LayoutRes
		public static final int abc_search_dropdown_item_icons_2line = 4345;
		@LayoutRes
		public static final int abc_search_view = 4346;
		@LayoutRes
		public static final int abc_select_dialog_material = 4347;
		@LayoutRes
		public static final int abc_tooltip = 4348;
		@LayoutRes
		public static final int accost_notify_dialog = 4349;
		@LayoutRes
		public static final int activity_beauty_preview = 4350;
		@LayoutRes
		public static final int activity_broad_cast_on_tv = 4351;
		@LayoutRes
		public static final int activity_camera = 4352;
		@LayoutRes
		public static final int activity_conversation_call = 4353;
		@LayoutRes
		public static final int activity_cropimage = 4354;
		@LayoutRes
		public static final int activity_fragment_container = 4355;
		@LayoutRes
		public static final int activity_gits = 4356;
		@LayoutRes
		public static final int activity_gotreward = 4357;
		@LayoutRes
		public static final int activity_host_evaluation = 4358;
		@LayoutRes
		public static final int activity_host_evaluation_new = 4359;
		@LayoutRes
		public static final int activity_image_preview = 4360;
		@LayoutRes
		public static final int activity_liveroomgits = 4361;
		@LayoutRes
		public static final int activity_logmonitor = 4362;
		@LayoutRes
		public static final int activity_lucky_accost = 4363;
		@LayoutRes
		public static final int activity_mcn_evaluation_new = 4364;
		@LayoutRes
		public static final int activity_mcn_recommend = 4365;
		@LayoutRes
		public static final int activity_mediagallery = 4366;
		@LayoutRes
		public static final int activity_mediaplayer = 4367;
		@LayoutRes
		public static final int activity_select_thumbnail = 4368;
		@LayoutRes
		public static final int activity_unreply = 4369;
		@LayoutRes
		public static final int activity_vistors = 4370;
		@LayoutRes
		public static final int activity_web = 4371;
		@LayoutRes
		public static final int bad_net_error_view = 4372;
		@LayoutRes
		public static final int beauty_list_item_view = 4373;
		@LayoutRes
		public static final int beauty_listview = 4374;
		@LayoutRes
		public static final int beauty_panel_view = 4375;
		@LayoutRes
		public static final int brvah_quick_view_load_more = 4376;
		@LayoutRes
		public static final int charge_setting_item = 4377;
		@LayoutRes
		public static final int chat_album_activity = 4378;
		@LayoutRes
		public static final int chat_album_item = 4379;
		@LayoutRes
		public static final int chat_common_words_dialog = 4380;
		@LayoutRes
		public static final int chat_common_words_item = 4381;
		@LayoutRes
		public static final int chat_no_common_words = 4382;
		@LayoutRes
		public static final int chatted_list = 4383;
		@LayoutRes
		public static final int chatted_list_item = 4384;
		@LayoutRes
		public static final int choose_view_item = 4385;
		@LayoutRes
		public static final int common_activity_logdisplay = 4386;
		@LayoutRes
		public static final int common_button_dialog = 4387;
		@LayoutRes
		public static final int common_confirm_dialog = 4388;
		@LayoutRes
		public static final int common_dialog = 4389;
		@LayoutRes
		public static final int common_dialog_call_quality = 4390;
		@LayoutRes
		public static final int common_dialog_charge_setting = 4391;
		@LayoutRes
		public static final int common_dialog_count_down = 4392;
		@LayoutRes
		public static final int common_dialog_country_select = 4393;
		@LayoutRes
		public static final int common_dialog_image_pick = 4394;
		@LayoutRes
		public static final int common_dialog_invest_money = 4395;
		@LayoutRes
		public static final int common_dialog_loading_status = 4396;
		@LayoutRes
		public static final int common_dialog_permission = 4397;
		@LayoutRes
		public static final int common_dialog_video_option = 4398;
		@LayoutRes
		public static final int common_edit_dialog = 4399;
		@LayoutRes
		public static final int common_face_dialog = 4400;
		@LayoutRes
		public static final int common_face_toolbar = 4401;
		@LayoutRes
		public static final int common_fragment_coordinatorlist = 4402;
		@LayoutRes
		public static final int common_info_notice = 4403;
		@LayoutRes
		public static final int common_item_log = 4404;
		@LayoutRes
		public static final int common_item_normal_text_scroll_container = 4405;
		@LayoutRes
		public static final int common_layout_bar = 4406;
		@LayoutRes
		public static final int common_layout_identifying_code = 4407;
		@LayoutRes
		public static final int common_list_popup = 4408;
		@LayoutRes
		public static final int common_list_popup_delete = 4409;
		@LayoutRes
		public static final int common_list_popup_delete_top = 4410;
		@LayoutRes
		public static final int common_loading_view = 4411;
		@LayoutRes
		public static final int common_loading_view_error = 4412;
		@LayoutRes
		public static final int common_loading_widget = 4413;
		@LayoutRes
		public static final int common_notification = 4414;
		@LayoutRes
		public static final int common_popup_window_conversation_action = 4415;
		@LayoutRes
		public static final int common_private_notification = 4416;
		@LayoutRes
		public static final int common_sex_select_dialog = 4417;
		@LayoutRes
		public static final int common_switch_layout = 4418;
		@LayoutRes
		public static final int common_title_activity = 4419;
		@LayoutRes
		public static final int common_toolbar_content = 4420;
		@LayoutRes
		public static final int common_videocall_notification = 4421;
		@LayoutRes
		public static final int common_view_image_process = 4422;
	}

	/**
	 * The plural identifier lives in its own class, apart from string, because a plurals resource
	 * is read through a quantity lookup such as Resources.getQuantityString rather than getString.
	 * Its value, 4735, lies above the last layout value 4422 and below the first string value
	 * 5404, so it repeats no value from the other groups shown.
	 */
	public static final class plurals {
		@PluralsRes
		public static final int mtrl_badge_content_description = 4735;
	}

	/**
	 * String identifiers, again consecutive and in alphabetical name order. They run from 5404 for
	 * mtrl_picker_range_header_only_end_selected up to 5628 for your_account_is_not_enought_call,
	 * that is 5628 - 5404 + 1 = 225 fields. Each field differs from its neighbours by exactly one,
	 * so a duplicated or skipped number shows up as a break in that step.
	 */
	public static final class string {
		@StringRes
		public static final int mtrl_picker_range_header_only_end_selected = 5404;
		@StringRes
		public static final int mtrl_picker_range_header_only_start_selected = 5405;
		@StringRes
		public static final int mtrl_picker_range_header_selected = 5406;
		@StringRes
		public static final int mtrl_picker_range_header_title = 5407;
		@StringRes
		public static final int mtrl_picker_range_header_unselected = 5408;
		@StringRes
		public static final int mtrl_picker_save = 5409;
		@StringRes
		public static final int mtrl_picker_text_input_date_hint = 5410;
		@StringRes
		public static final int mtrl_picker_text_input_date_range_end_hint = 5411;
		@StringRes
		public static final int mtrl_picker_text_input_date_range_start_hint = 5412;
		@StringRes
		public static final int mtrl_picker_text_input_day_abbr = 5413;
		@StringRes
		public static final int mtrl_picker_text_input_month_abbr = 5414;
		@StringRes
		public static final int mtrl_picker_text_input_year_abbr = 5415;
		@StringRes
		public static final int mtrl_picker_toggle_to_calendar_input_mode = 5416;
		@StringRes
		public static final int mtrl_picker_toggle_to_day_selection = 5417;
		@StringRes
		public static final int mtrl_picker_toggle_to_text_input_mode = 5418;
		@StringRes
		public static final int mtrl_picker_toggle_to_year_selection = 5419;
		@StringRes
		public static final int my_diamonds = 5420;
		@StringRes
		public static final int network_error = 5421;
		@StringRes
		public static final int new_version_dialog_def_summary = 5422;
		@StringRes
		public static final int new_version_dialog_def_title = 5423;
		@StringRes
		public static final int next_video_chat = 5424;
		@StringRes
		public static final int no_accost_click_to_record = 5425;
		@StringRes
		public static final int no_call_record = 5426;
		@StringRes
		public static final int no_face_cheat_tips = 5427;
		@StringRes
		public static final int no_face_prohibit_tips = 5428;
		@StringRes
		public static final int no_face_tips = 5429;
		@StringRes
		public static final int no_message = 5430;
		@StringRes
		public static final int nobody_has_visited_you = 5431;
		@StringRes
		public static final int normal_msg_consume_diamond_paid_tips = 5432;
		@StringRes
		public static final int normal_msg_consume_diamond_tips = 5433;
		@StringRes
		public static final int not_enough_recharge = 5434;
		@StringRes
		public static final int one_min_ago = 5435;
		@StringRes
		public static final int open_camera_error = 5436;
		@StringRes
		public static final int open_gesture = 5437;
		@StringRes
		public static final int open_notify_setting = 5438;
		@StringRes
		public static final int operator_success = 5439;
		@StringRes
		public static final int order_of_the_phoenix = 5440;
		@StringRes
		public static final int origin = 5441;
		@StringRes
		public static final int owner_reject_wheel_apply = 5442;
		@StringRes
		public static final int passport_tips_hint = 5443;
		@StringRes
		public static final int passport_tips_title = 5444;
		@StringRes
		public static final int password_toggle_content_description = 5445;
		@StringRes
		public static final int path_password_eye = 5446;
		@StringRes
		public static final int path_password_eye_mask_strike_through = 5447;
		@StringRes
		public static final int path_password_eye_mask_visible = 5448;
		@StringRes
		public static final int path_password_strike_through = 5449;
		@StringRes
		public static final int pay_error_retry = 5450;
		@StringRes
		public static final int pay_error_summary = 5451;
		@StringRes
		public static final int pay_error_title = 5452;
		@StringRes
		public static final int pay_fail_not_install_wechat = 5453;
		@StringRes
		public static final int pay_service_block = 5454;
		@StringRes
		public static final int payment_cancelled = 5455;
		@StringRes
		public static final int payment_failed = 5456;
		@StringRes
		public static final int pick_photo = 5457;
		@StringRes
		public static final int placeholder_second = 5458;
		@StringRes
		public static final int play_games_get_more = 5459;
		@StringRes
		public static final int play_luckdraw = 5460;
		@StringRes
		public static final int play_luckdraw_getmore = 5461;
		@StringRes
		public static final int please_try_again_later = 5462;
		@StringRes
		public static final int press_to_say = 5463;
		@StringRes
		public static final int privat_call_charge = 5464;
		@StringRes
		public static final int push_template_audio = 5465;
		@StringRes
		public static final int push_template_audio_call = 5466;
		@StringRes
		public static final int push_template_gift = 5467;
		@StringRes
		public static final int push_template_group_share_card = 5468;
		@StringRes
		public static final int push_template_img = 5469;
		@StringRes
		public static final int push_template_miss_call = 5470;
		@StringRes
		public static final int push_template_sticker = 5471;
		@StringRes
		public static final int push_template_text = 5472;
		@StringRes
		public static final int push_template_video = 5473;
		@StringRes
		public static final int push_template_video_call = 5474;
		@StringRes
		public static final int rate_your_video_chat_experience = 5475;
		@StringRes
		public static final int rate_your_video_chat_experience_call = 5476;
		@StringRes
		public static final int real_person_verify = 5477;
		@StringRes
		public static final int real_person_verify_tips = 5478;
		@StringRes
		public static final int recharge_chat_text = 5479;
		@StringRes
		public static final int record_start_tip = 5480;
		@StringRes
		public static final int record_stop_tip = 5481;
		@StringRes
		public static final int release_to_send = 5482;
		@StringRes
		public static final int request_error = 5483;
		@StringRes
		public static final int rongyun_message_read_status = 5484;
		@StringRes
		public static final int rongyun_message_unreply_content = 5485;
		@StringRes
		public static final int room_animation_someone_join = 5486;
		@StringRes
		public static final int rp_ctid_app_data_error_title = 5487;
		@StringRes
		public static final int rp_ctid_app_sys_error_title = 5488;
		@StringRes
		public static final int rp_ctid_no_binding_title = 5489;
		@StringRes
		public static final int rp_ctid_no_cert_title = 5490;
		@StringRes
		public static final int rp_ctid_not_install_msg = 5491;
		@StringRes
		public static final int rp_ctid_not_install_title = 5492;
		@StringRes
		public static final int rp_ctid_not_login_title = 5493;
		@StringRes
		public static final int rp_ctid_sys_error_title = 5494;
		@StringRes
		public static final int rp_ctid_unregister_title = 5495;
		@StringRes
		public static final int rp_guide_title = 5496;
		@StringRes
		public static final int rp_privacy_title = 5497;
		@StringRes
		public static final int rp_thanks_for_your_use = 5498;
		@StringRes
		public static final int say_hello_content_01 = 5499;
		@StringRes
		public static final int say_hello_content_def = 5500;
		@StringRes
		public static final int say_hello_to = 5501;
		@StringRes
		public static final int search_menu_title = 5502;
		@StringRes
		public static final int send_failed = 5503;
		@StringRes
		public static final int send_gift_failed = 5504;
		@StringRes
		public static final int send_image_need_diamond = 5505;
		@StringRes
		public static final int set_five_accost_words = 5506;
		@StringRes
		public static final int sg_app_store_not_exist = 5507;
		@StringRes
		public static final int sg_app_store_select = 5508;
		@StringRes
		public static final int sg_dialog_ok = 5509;
		@StringRes
		public static final int sg_permission_failed = 5510;
		@StringRes
		public static final int share_content = 5511;
		@StringRes
		public static final int share_more = 5512;
		@StringRes
		public static final int shared = 5513;
		@StringRes
		public static final int spin_wheel_ntry_your_luck = 5514;
		@StringRes
		public static final int srl_component_falsify = 5515;
		@StringRes
		public static final int srl_content_empty = 5516;
		@StringRes
		public static final int srl_footer_failed = 5517;
		@StringRes
		public static final int srl_footer_finish = 5518;
		@StringRes
		public static final int srl_footer_loading = 5519;
		@StringRes
		public static final int srl_footer_nothing = 5520;
		@StringRes
		public static final int srl_footer_pulling = 5521;
		@StringRes
		public static final int srl_footer_refreshing = 5522;
		@StringRes
		public static final int srl_footer_release = 5523;
		@StringRes
		public static final int srl_header_failed = 5524;
		@StringRes
		public static final int srl_header_finish = 5525;
		@StringRes
		public static final int srl_header_loading = 5526;
		@StringRes
		public static final int srl_header_pulling = 5527;
		@StringRes
		public static final int srl_header_refreshing = 5528;
		@StringRes
		public static final int srl_header_release = 5529;
		@StringRes
		public static final int srl_header_secondary = 5530;
		@StringRes
		public static final int srl_header_update = 5531;
		@StringRes
		public static final int status_bar_notification_info_overflow = 5532;
		@StringRes
		public static final int str_keep_user = 5533;
		@StringRes
		public static final int str_keep_user_by_host = 5534;
		@StringRes
		public static final int str_wait_patient = 5535;
		@StringRes
		public static final int str_wait_phone_connecting_video = 5536;
		@StringRes
		public static final int str_wait_phone_connecting_voice = 5537;
		@StringRes
		public static final int stranger_addfriend_sendrequest = 5538;
		@StringRes
		public static final int stranger_messge_limit_add_friend_tip = 5539;
		@StringRes
		public static final int string_leave_message = 5540;
		@StringRes
		public static final int switch_gesture = 5541;
		@StringRes
		public static final int switch_gesture_hint = 5542;
		@StringRes
		public static final int system_tips = 5543;
		@StringRes
		public static final int taiwan_id_tips_hint = 5544;
		@StringRes
		public static final int taiwan_id_tips_title = 5545;
		@StringRes
		public static final int task_dialog_btn = 5546;
		@StringRes
		public static final int task_dialog_reward_btn_179 = 5547;
		@StringRes
		public static final int task_dialog_reward_checkin_des = 5548;
		@StringRes
		public static final int task_dialog_reward_checkin_title = 5549;
		@StringRes
		public static final int text_cancel_call = 5550;
		@StringRes
		public static final int text_chat_now = 5551;
		@StringRes
		public static final int text_contacts_detail_block_success = 5552;
		@StringRes
		public static final int text_contacts_detail_unblock_success = 5553;
		@StringRes
		public static final int text_cost_diamond = 5554;
		@StringRes
		public static final int text_cost_per_minute = 5555;
		@StringRes
		public static final int text_current_trial_has_ended = 5556;
		@StringRes
		public static final int text_download_state_downloading = 5557;
		@StringRes
		public static final int text_download_state_failed = 5558;
		@StringRes
		public static final int text_download_state_install_failed = 5559;
		@StringRes
		public static final int text_explore_view_more = 5560;
		@StringRes
		public static final int text_go_identity = 5561;
		@StringRes
		public static final int text_go_modify = 5562;
		@StringRes
		public static final int text_greetings = 5563;
		@StringRes
		public static final int text_hung_up = 5564;
		@StringRes
		public static final int text_just_active = 5565;
		@StringRes
		public static final int text_my_dynamic = 5566;
		@StringRes
		public static final int text_no_more_data = 5567;
		@StringRes
		public static final int text_offending_content_deleted = 5568;
		@StringRes
		public static final int text_outside = 5569;
		@StringRes
		public static final int text_please_wait_to_upload = 5570;
		@StringRes
		public static final int text_pressed = 5571;
		@StringRes
		public static final int text_profile_fail = 5572;
		@StringRes
		public static final int text_profile_undo = 5573;
		@StringRes
		public static final int text_trial_ended_buy_diamonds = 5574;
		@StringRes
		public static final int text_video_no_face = 5575;
		@StringRes
		public static final int text_video_violations_tips = 5576;
		@StringRes
		public static final int the_other_no_online = 5577;
		@StringRes
		public static final int this_video_is_too_large = 5578;
		@StringRes
		public static final int title_rp_h5 = 5579;
		@StringRes
		public static final int title_rp_preview_photo = 5580;
		@StringRes
		public static final int today_meet = 5581;
		@StringRes
		public static final int upload = 5582;
		@StringRes
		public static final int upload_failed = 5583;
		@StringRes
		public static final int use_instruction_camera_content = 5584;
		@StringRes
		public static final int use_instruction_location_content = 5585;
		@StringRes
		public static final int use_instruction_phone_content = 5586;
		@StringRes
		public static final int use_instruction_storage_content = 5587;
		@StringRes
		public static final int verify_and_recommend_video_not_completed = 5588;
		@StringRes
		public static final int verify_call_permission = 5589;
		@StringRes
		public static final int video_call_needs = 5590;
		@StringRes
		public static final int video_cannot_exceed = 5591;
		@StringRes
		public static final int video_close_content = 5592;
		@StringRes
		public static final int video_close_duration = 5593;
		@StringRes
		public static final int video_close_tips = 5594;
		@StringRes
		public static final int video_club_someone_gift = 5595;
		@StringRes
		public static final int video_data_come_in_call = 5596;
		@StringRes
		public static final int video_data_switch = 5597;
		@StringRes
		public static final int video_date_coin_tip = 5598;
		@StringRes
		public static final int video_date_vip_dialog_summary = 5599;
		@StringRes
		public static final int video_date_vip_dialog_title = 5600;
		@StringRes
		public static final int video_flied = 5601;
		@StringRes
		public static final int video_he_is_busy = 5602;
		@StringRes
		public static final int video_mobile_is_left = 5603;
		@StringRes
		public static final int video_prevention_fraud = 5604;
		@StringRes
		public static final int video_string_to = 5605;
		@StringRes
		public static final int video_text_message_audio = 5606;
		@StringRes
		public static final int video_text_send = 5607;
		@StringRes
		public static final int video_text_send_message = 5608;
		@StringRes
		public static final int video_text_time_default = 5609;
		@StringRes
		public static final int video_text_time_show = 5610;
		@StringRes
		public static final int video_to_large = 5611;
		@StringRes
		public static final int video_too_short = 5612;
		@StringRes
		public static final int videocall_insufficient_hint = 5613;
		@StringRes
		public static final int vip_day = 5614;
		@StringRes
		public static final int vip_days = 5615;
		@StringRes
		public static final int vip_visible = 5616;
		@StringRes
		public static final int voicecall_insufficient_hint = 5617;
		@StringRes
		public static final int watch_videos = 5618;
		@StringRes
		public static final int wechat_install_hint = 5619;
		@StringRes
		public static final int wechat_request_failed_hint = 5620;
		@StringRes
		public static final int you = 5621;
		@StringRes
		public static final int you_are_removed_from_seat = 5622;
		@StringRes
		public static final int you_have_been_blocked = 5623;
		@StringRes
		public static final int you_have_diamonds = 5624;
		@StringRes
		public static final int you_ve_got_visitor = 5625;
		@StringRes
		public static final int you_ve_got_visitors = 5626;
		@StringRes
		public static final int your_account_is_not_enought = 5627;
		@StringRes
		public static final int your_account_is_not_enought_call = 5628;
	}
}
