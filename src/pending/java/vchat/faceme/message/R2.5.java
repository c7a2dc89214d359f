package vchat.faceme.message;

import androidx.annotation.StringRes;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. The compiler copies the value into each class that reads it, instead of looking it up
 * at run time. If a value changes, recompile every reader, or those classes keep the old number.
 * Because they are constants, the fields can also be used where Java demands one, such as switch
 * case labels and annotation arguments.
 */
public final class R2 {

  public static final class string {

    /**
     * The values rise by exactly one per field in declaration order, from 0x13d8 here to 0x151b on
     * the last field. 0x151b - 0x13d8 = 0x143 = 323, so the 324 fields fill that range with no
     * gaps and no repeats. The names follow ASCII order: "go_to_chat" comes before "goto_chat"
     * because '_' sorts before 't'. Adding a field by hand means choosing between breaking the run
     * and renumbering later fields. Renumbering changes inlined constants, so every class that
     * reads a shifted field needs a rebuild.
     */
    @StringRes
    public static final int common_text_tuesday = 0x13d8;

    @StringRes
    public static final int common_text_unlimited = 0x13d9;

    @StringRes
    public static final int common_text_update_now = 0x13da;

    @StringRes
    public static final int common_text_upload_now = 0x13db;

    @StringRes
    public static final int common_text_upload_success = 0x13dc;

    @StringRes
    public static final int common_text_user_list = 0x13dd;

    @StringRes
    public static final int common_text_verify = 0x13de;

    @StringRes
    public static final int common_text_verifying = 0x13df;

    @StringRes
    public static final int common_text_version = 0x13e0;

    @StringRes
    public static final int common_text_video = 0x13e1;

    @StringRes
    public static final int common_text_video_call = 0x13e2;

    @StringRes
    public static final int common_text_visitors = 0x13e3;

    @StringRes
    public static final int common_text_voice_call = 0x13e4;

    @StringRes
    public static final int common_text_wednesday = 0x13e5;

    @StringRes
    public static final int common_text_weight = 0x13e6;

    @StringRes
    public static final int common_text_yes = 0x13e7;

    @StringRes
    public static final int common_text_yesterday = 0x13e8;

    @StringRes
    public static final int common_text_young_opened = 0x13e9;

    @StringRes
    public static final int common_text_young_unopen = 0x13ea;

    @StringRes
    public static final int common_time_to_short = 0x13eb;

    @StringRes
    public static final int common_tips = 0x13ec;

    @StringRes
    public static final int common_user_agreement = 0x13ed;

    @StringRes
    public static final int common_user_and = 0x13ee;

    @StringRes
    public static final int common_user_privacy_logoff = 0x13ef;

    @StringRes
    public static final int common_user_privacy_policy = 0x13f0;

    @StringRes
    public static final int common_video_busy = 0x13f1;

    @StringRes
    public static final int connection_lost_tips = 0x13f2;

    @StringRes
    public static final int contact_customer_service = 0x13f3;

    @StringRes
    public static final int conversation_lucky_accost = 0x13f4;

    @StringRes
    public static final int conversation_lucky_accosting = 0x13f5;

    @StringRes
    public static final int conversation_unreply = 0x13f6;

    @StringRes
    public static final int core_login_on_other_client = 0x13f7;

    @StringRes
    public static final int core_network_error = 0x13f8;

    @StringRes
    public static final int core_try_flush = 0x13f9;

    @StringRes
    public static final int cost_value = 0x13fa;

    @StringRes
    public static final int data_error = 0x13fb;

    @StringRes
    public static final int data_parse_error = 0x13fc;

    @StringRes
    public static final int data_tracker_app_name = 0x13fd;

    @StringRes
    public static final int default_filedownloader_notification_content = 0x13fe;

    @StringRes
    public static final int default_filedownloader_notification_title = 0x13ff;

    @StringRes
    public static final int default_sign = 0x1400;

    @StringRes
    public static final int dialog_btn_text_confirm = 0x1401;

    @StringRes
    public static final int dialog_invest = 0x1402;

    @StringRes
    public static final int dialog_invest_check = 0x1403;

    @StringRes
    public static final int dialog_ok = 0x1404;

    @StringRes
    public static final int diamond = 0x1405;

    @StringRes
    public static final int diamond_coming = 0x1406;

    @StringRes
    public static final int diamond_no_enough_tips = 0x1407;

    @StringRes
    public static final int diamonds = 0x1408;

    @StringRes
    public static final int do_not_quit = 0x1409;

    @StringRes
    public static final int duration_time = 0x140a;

    @StringRes
    public static final int dynamic = 0x140b;

    @StringRes
    public static final int edit_dialog_limit_count = 0x140c;

    @StringRes
    public static final int error = 0x140d;

    @StringRes
    public static final int error_icon_content_description = 0x140e;

    @StringRes
    public static final int error_out_of_space = 0x140f;

    @StringRes
    public static final int exposed_dropdown_menu_content_description = 0x1410;

    @StringRes
    public static final int fab_transformation_scrim_behavior = 0x1411;

    @StringRes
    public static final int fab_transformation_sheet_behavior = 0x1412;

    @StringRes
    public static final int face_auth_announce = 0x1413;

    @StringRes
    public static final int face_detect_abuse_security_photo = 0x1414;

    @StringRes
    public static final int face_detect_action_blink = 0x1415;

    @StringRes
    public static final int face_detect_action_face_in_screen = 0x1416;

    @StringRes
    public static final int face_detect_action_mirror = 0x1417;

    @StringRes
    public static final int face_detect_action_mounth = 0x1418;

    @StringRes
    public static final int face_detect_action_movein_circle = 0x1419;

    @StringRes
    public static final int face_detect_action_pitch_down_head = 0x141a;

    @StringRes
    public static final int face_detect_action_raise_head = 0x141b;

    @StringRes
    public static final int face_detect_action_turn_left = 0x141c;

    @StringRes
    public static final int face_detect_action_turn_right = 0x141d;

    @StringRes
    public static final int face_detect_action_turn_right_or_left = 0x141e;

    @StringRes
    public static final int face_detect_alert_dialog_msg_cancle_text = 0x141f;

    @StringRes
    public static final int face_detect_alert_dialog_msg_exit_text = 0x1420;

    @StringRes
    public static final int face_detect_alert_dialog_msg_light_enough = 0x1421;

    @StringRes
    public static final int face_detect_alert_dialog_msg_not_too_fast = 0x1422;

    @StringRes
    public static final int face_detect_alert_dialog_msg_ok_text = 0x1423;

    @StringRes
    public static final int face_detect_alert_dialog_msg_right_pose = 0x1424;

    @StringRes
    public static final int face_detect_alert_dialog_msg_timeout = 0x1425;

    @StringRes
    public static final int face_detect_auth_begin_cancel = 0x1426;

    @StringRes
    public static final int face_detect_auth_begin_ok = 0x1427;

    @StringRes
    public static final int face_detect_auth_begin_text = 0x1428;

    @StringRes
    public static final int face_detect_auth_begin_title = 0x1429;

    @StringRes
    public static final int face_detect_auth_pass = 0x142a;

    @StringRes
    public static final int face_detect_blink = 0x142b;

    @StringRes
    public static final int face_detect_btn_text = 0x142c;

    @StringRes
    public static final int face_detect_camera_configuration_cpu_low_title = 0x142d;

    @StringRes
    public static final int face_detect_camera_configuration_nofront_text = 0x142e;

    @StringRes
    public static final int face_detect_camera_configuration_nofront_title = 0x142f;

    @StringRes
    public static final int face_detect_camera_is_huawei_magic_window_text = 0x1430;

    @StringRes
    public static final int face_detect_camera_is_huawei_magic_window_title = 0x1431;

    @StringRes
    public static final int face_detect_camera_no_permission_text = 0x1432;

    @StringRes
    public static final int face_detect_camera_no_permission_title = 0x1433;

    @StringRes
    public static final int face_detect_camera_open_permission_text = 0x1434;

    @StringRes
    public static final int face_detect_camera_unconnect_cancle_text = 0x1435;

    @StringRes
    public static final int face_detect_camera_unconnect_ok_text = 0x1436;

    @StringRes
    public static final int face_detect_camera_unconnect_text = 0x1437;

    @StringRes
    public static final int face_detect_camera_unconnect_title = 0x1438;

    @StringRes
    public static final int face_detect_circle_process_dialog_success = 0x1439;

    @StringRes
    public static final int face_detect_circle_process_dialog_upload = 0x143a;

    @StringRes
    public static final int face_detect_device_not_support = 0x143b;

    @StringRes
    public static final int face_detect_dialog_algorithm_init_error = 0x143c;

    @StringRes
    public static final int face_detect_dialog_btn_cancel = 0x143d;

    @StringRes
    public static final int face_detect_dialog_btn_ok = 0x143e;

    @StringRes
    public static final int face_detect_dialog_btn_retry = 0x143f;

    @StringRes
    public static final int face_detect_dialog_btn_reupload = 0x1440;

    @StringRes
    public static final int face_detect_dialog_btn_sure = 0x1441;

    @StringRes
    public static final int face_detect_dialog_interrupt_error = 0x1442;

    @StringRes
    public static final int face_detect_dialog_network_error = 0x1443;

    @StringRes
    public static final int face_detect_dialog_preview_frame_error = 0x1444;

    @StringRes
    public static final int face_detect_dialog_quality_not_enough_error = 0x1445;

    @StringRes
    public static final int face_detect_dialog_too_much_error = 0x1446;

    @StringRes
    public static final int face_detect_error_upload_retry_text = 0x1447;

    @StringRes
    public static final int face_detect_face_id_inconsistent = 0x1448;

    @StringRes
    public static final int face_detect_face_inconsistent_with_security = 0x1449;

    @StringRes
    public static final int face_detect_id_blur = 0x144a;

    @StringRes
    public static final int face_detect_id_expired = 0x144b;

    @StringRes
    public static final int face_detect_id_illegal = 0x144c;

    @StringRes
    public static final int face_detect_identify = 0x144d;

    @StringRes
    public static final int face_detect_identity_not_exist = 0x144e;

    @StringRes
    public static final int face_detect_invalid_id_photo = 0x144f;

    @StringRes
    public static final int face_detect_mine = 0x1450;

    @StringRes
    public static final int face_detect_not_account_self = 0x1451;

    @StringRes
    public static final int face_detect_not_same_person = 0x1452;

    @StringRes
    public static final int face_detect_not_yourself = 0x1453;

    @StringRes
    public static final int face_detect_out_of_identity = 0x1454;

    @StringRes
    public static final int face_detect_recap_fail = 0x1455;

    @StringRes
    public static final int face_detect_reflect_fail = 0x1456;

    @StringRes
    public static final int face_detect_result_login = 0x1457;

    @StringRes
    public static final int face_detect_sample = 0x1458;

    @StringRes
    public static final int face_detect_security_abnormal = 0x1459;

    @StringRes
    public static final int face_detect_security_not_exist_or_need_update = 0x145a;

    @StringRes
    public static final int face_detect_self_action = 0x145b;

    @StringRes
    public static final int face_detect_toast_action_too_small = 0x145c;

    @StringRes
    public static final int face_detect_toast_face_light = 0x145d;

    @StringRes
    public static final int face_detect_toast_no_dectect_action = 0x145e;

    @StringRes
    public static final int face_detect_toast_not_in_region = 0x145f;

    @StringRes
    public static final int face_detect_toast_pitch_angle_not_suitable = 0x1460;

    @StringRes
    public static final int face_detect_toast_raise_phone = 0x1461;

    @StringRes
    public static final int face_detect_toast_too_close = 0x1462;

    @StringRes
    public static final int face_detect_toast_too_dark = 0x1463;

    @StringRes
    public static final int face_detect_toast_too_far = 0x1464;

    @StringRes
    public static final int face_detect_toast_too_shake = 0x1465;

    @StringRes
    public static final int face_detect_token_expired_or_invalid = 0x1466;

    @StringRes
    public static final int face_detect_token_repeate_submit = 0x1467;

    @StringRes
    public static final int face_detect_top_back_text = 0x1468;

    @StringRes
    public static final int face_detect_unkonwn_error = 0x1469;

    @StringRes
    public static final int face_detect_upload_process_text = 0x146a;

    @StringRes
    public static final int face_detect_uploading = 0x146b;

    @StringRes
    public static final int face_detect_verify_not_match = 0x146c;

    @StringRes
    public static final int face_detect_verify_not_pass = 0x146d;

    @StringRes
    public static final int face_detect_windows_close = 0x146e;

    @StringRes
    public static final int face_dialog_exit_button_cancel = 0x146f;

    @StringRes
    public static final int face_dialog_exit_button_confirm = 0x1470;

    @StringRes
    public static final int face_dialog_exit_message = 0x1471;

    @StringRes
    public static final int face_guide_click_start_verify = 0x1472;

    @StringRes
    public static final int face_guide_face_no_other_usage = 0x1473;

    @StringRes
    public static final int face_guide_face_small_tip = 0x1474;

    @StringRes
    public static final int face_guide_please = 0x1475;

    @StringRes
    public static final int face_guide_self_operation = 0x1476;

    @StringRes
    public static final int face_init_activating = 0x1477;

    @StringRes
    public static final int face_init_activating_warning = 0x1478;

    @StringRes
    public static final int face_init_net_connecting_error = 0x1479;

    @StringRes
    public static final int face_init_progress = 0x147a;

    @StringRes
    public static final int face_liveness_action_fail = 0x147b;

    @StringRes
    public static final int face_liveness_action_fail_msg = 0x147c;

    @StringRes
    public static final int face_liveness_action_fail_msg_timeout = 0x147d;

    @StringRes
    public static final int face_liveness_action_fail_tip_action_wrong = 0x147e;

    @StringRes
    public static final int face_liveness_action_fail_tip_common = 0x147f;

    @StringRes
    public static final int face_liveness_action_fail_tip_face_error = 0x1480;

    @StringRes
    public static final int face_liveness_action_fail_tip_occlusion = 0x1481;

    @StringRes
    public static final int face_liveness_adjust_fail = 0x1482;

    @StringRes
    public static final int face_liveness_adjust_fail_msg = 0x1483;

    @StringRes
    public static final int face_liveness_business_reach_retry_threshold_1 = 0x1484;

    @StringRes
    public static final int face_liveness_env_too_bright = 0x1485;

    @StringRes
    public static final int face_liveness_file_upload_fail = 0x1486;

    @StringRes
    public static final int face_liveness_nav_button_text = 0x1487;

    @StringRes
    public static final int face_liveness_nav_hint_text = 0x1488;

    @StringRes
    public static final int face_liveness_nav_tip_text = 0x1489;

    @StringRes
    public static final int face_liveness_nav_title = 0x148a;

    @StringRes
    public static final int face_liveness_ok = 0x148b;

    @StringRes
    public static final int face_liveness_reach_retry_threshold = 0x148c;

    @StringRes
    public static final int face_liveness_recognize_fail = 0x148d;

    @StringRes
    public static final int face_liveness_recognize_fail_hint = 0x148e;

    @StringRes
    public static final int face_liveness_recognize_fail_msg = 0x148f;

    @StringRes
    public static final int face_liveness_recognize_fail_once_submitted = 0x1490;

    @StringRes
    public static final int face_liveness_retry = 0x1491;

    @StringRes
    public static final int face_liveness_success = 0x1492;

    @StringRes
    public static final int face_liveness_upload_fail = 0x1493;

    @StringRes
    public static final int face_liveness_upload_fail_msg = 0x1494;

    @StringRes
    public static final int face_nav_btn_video = 0x1495;

    @StringRes
    public static final int face_video2_exit_tip = 0x1496;

    @StringRes
    public static final int face_video2_gift_mast_toast = 0x1497;

    @StringRes
    public static final int face_video2_messages_list_item_gift_in = 0x1498;

    @StringRes
    public static final int face_video2_messages_list_item_gift_out = 0x1499;

    @StringRes
    public static final int face_video2_quick_charge_cost = 0x149a;

    @StringRes
    public static final int face_video2_quick_charge_title = 0x149b;

    @StringRes
    public static final int failed = 0x149c;

    @StringRes
    public static final int fgh_mask_bottom = 0x149d;

    @StringRes
    public static final int fgh_mask_top_pull = 0x149e;

    @StringRes
    public static final int fgh_mask_top_release = 0x149f;

    @StringRes
    public static final int fgh_text_game_over = 0x14a0;

    @StringRes
    public static final int fgh_text_loading = 0x14a1;

    @StringRes
    public static final int fgh_text_loading_failed = 0x14a2;

    @StringRes
    public static final int fgh_text_loading_finish = 0x14a3;

    @StringRes
    public static final int fragmentation_stack_help = 0x14a4;

    @StringRes
    public static final int fragmentation_stack_view = 0x14a5;

    @StringRes
    public static final int free = 0x14a6;

    @StringRes
    public static final int free_video = 0x14a7;

    @StringRes
    public static final int friend_recommendations = 0x14a8;

    @StringRes
    public static final int gesture_tips_hint = 0x14a9;

    @StringRes
    public static final int gesture_tips_title = 0x14aa;

    @StringRes
    public static final int get_diamond = 0x14ab;

    @StringRes
    public static final int get_diamond_hint = 0x14ac;

    @StringRes
    public static final int get_diamonds = 0x14ad;

    @StringRes
    public static final int get_free_diamonds = 0x14ae;

    @StringRes
    public static final int get_more_diamonds = 0x14af;

    @StringRes
    public static final int gift_empty_hint = 0x14b0;

    @StringRes
    public static final int go_to_chat = 0x14b1;

    @StringRes
    public static final int goto_chat = 0x14b2;

    @StringRes
    public static final int goto_verify = 0x14b3;

    @StringRes
    public static final int group_push_template_audio = 0x14b4;

    @StringRes
    public static final int group_push_template_img = 0x14b5;

    @StringRes
    public static final int group_push_template_share_card = 0x14b6;

    @StringRes
    public static final int group_push_template_sticker = 0x14b7;

    @StringRes
    public static final int group_push_template_text = 0x14b8;

    @StringRes
    public static final int group_push_template_video = 0x14b9;

    @StringRes
    public static final int hide_bottom_view_on_scroll_behavior = 0x14ba;

    @StringRes
    public static final int hk_id_tips_hint = 0x14bb;

    @StringRes
    public static final int hk_id_tips_title = 0x14bc;

    @StringRes
    public static final int hype_chat = 0x14bd;

    @StringRes
    public static final int icon_content_description = 0x14be;

    @StringRes
    public static final int id_hk_back_title = 0x14bf;

    @StringRes
    public static final int id_hk_front_title = 0x14c0;

    @StringRes
    public static final int id_hk_hint = 0x14c1;

    @StringRes
    public static final int id_tw_back_title = 0x14c2;

    @StringRes
    public static final int id_tw_front_title = 0x14c3;

    @StringRes
    public static final int id_tw_hint = 0x14c4;

    @StringRes
    public static final int identity_back_title = 0x14c5;

    @StringRes
    public static final int identity_fg_back_title = 0x14c6;

    @StringRes
    public static final int identity_fg_front_title = 0x14c7;

    @StringRes
    public static final int identity_fg_hint = 0x14c8;

    @StringRes
    public static final int identity_front_title = 0x14c9;

    @StringRes
    public static final int identity_guide_agree = 0x14ca;

    @StringRes
    public static final int identity_guide_alert = 0x14cb;

    @StringRes
    public static final int identity_guide_start = 0x14cc;

    @StringRes
    public static final int identity_guide_tip = 0x14cd;

    @StringRes
    public static final int identity_guide_welcome = 0x14ce;

    @StringRes
    public static final int identity_hint = 0x14cf;

    @StringRes
    public static final int identity_hk_back_title = 0x14d0;

    @StringRes
    public static final int identity_hk_front_title = 0x14d1;

    @StringRes
    public static final int identity_hk_hint = 0x14d2;

    @StringRes
    public static final int identity_privacy_authorization_statement = 0x14d3;

    @StringRes
    public static final int identity_privacy_authorization_statement_title = 0x14d4;

    @StringRes
    public static final int identity_tw_back_title = 0x14d5;

    @StringRes
    public static final int identity_tw_front_title = 0x14d6;

    @StringRes
    public static final int identity_tw_hint = 0x14d7;

    @StringRes
    public static final int im_phone_send_remind = 0x14d8;

    @StringRes
    public static final int im_replay_already_timeout = 0x14d9;

    @StringRes
    public static final int im_replay_timeout_no_award = 0x14da;

    @StringRes
    public static final int im_send_break_the_rule_error = 0x14db;

    @StringRes
    public static final int im_send_network_error = 0x14dc;

    @StringRes
    public static final int image_count_max_invalid = 0x14dd;

    @StringRes
    public static final int improve_data = 0x14de;

    @StringRes
    public static final int inno_app_name = 0x14df;

    @StringRes
    public static final int input_dynamic_hint = 0x14e0;

    @StringRes
    public static final int insufficient = 0x14e1;

    @StringRes
    public static final int insufficient_hint = 0x14e2;

    @StringRes
    public static final int intimate_degree_not_enough = 0x14e3;

    @StringRes
    public static final int intimate_degree_text = 0x14e4;

    @StringRes
    public static final int intimate_list_nodata_desc = 0x14e5;

    @StringRes
    public static final int intimate_relation = 0x14e6;

    @StringRes
    public static final int invite_user_to_group_miss_some = 0x14e7;

    @StringRes
    public static final int invite_you_on_video_call = 0x14e8;

    @StringRes
    public static final int invite_you_video_chat = 0x14e9;

    @StringRes
    public static final int invite_you_voice_chat = 0x14ea;

    @StringRes
    public static final int it_easier_to_get_a_reply = 0x14eb;

    @StringRes
    public static final int keep_chat = 0x14ec;

    @StringRes
    public static final int load_gesture_img_faild = 0x14ed;

    @StringRes
    public static final int loading_failed = 0x14ee;

    @StringRes
    public static final int loading_txt = 0x14ef;

    @StringRes
    public static final int log = 0x14f0;

    @StringRes
    public static final int lounge = 0x14f1;

    @StringRes
    public static final int lounge_is_empty = 0x14f2;

    @StringRes
    public static final int lure_mcn_status_busy = 0x14f3;

    @StringRes
    public static final int lure_pair_text_and = 0x14f4;

    @StringRes
    public static final int lure_pair_text_tip = 0x14f5;

    @StringRes
    public static final int me_tips = 0x14f6;

    @StringRes
    public static final int message_accept_other_tip = 0x14f7;

    @StringRes
    public static final int message_add_friend_tip = 0x14f8;

    @StringRes
    public static final int message_add_other_tip = 0x14f9;

    @StringRes
    public static final int message_delete_message = 0x14fa;

    @StringRes
    public static final int message_delete_message_info = 0x14fb;

    @StringRes
    public static final int message_delete_stranger_warning = 0x14fc;

    @StringRes
    public static final int message_delete_title = 0x14fd;

    @StringRes
    public static final int message_delete_warning = 0x14fe;

    @StringRes
    public static final int message_ear_phone = 0x14ff;

    @StringRes
    public static final int message_get_contact_failed = 0x1500;

    @StringRes
    public static final int message_play_silent = 0x1501;

    @StringRes
    public static final int message_recall_message = 0x1502;

    @StringRes
    public static final int message_send_voice = 0x1503;

    @StringRes
    public static final int message_text_null = 0x1504;

    @StringRes
    public static final int message_unknown_message = 0x1505;

    @StringRes
    public static final int missed_call = 0x1506;

    @StringRes
    public static final int msg_remind = 0x1507;

    @StringRes
    public static final int msg_remind_desc = 0x1508;

    @StringRes
    public static final int msg_remind_desc2 = 0x1509;

    @StringRes
    public static final int mtrl_badge_numberless_content_description = 0x150a;

    @StringRes
    public static final int mtrl_chip_close_icon_content_description = 0x150b;

    @StringRes
    public static final int mtrl_exceed_max_badge_number_suffix = 0x150c;

    @StringRes
    public static final int mtrl_picker_a11y_next_month = 0x150d;

    @StringRes
    public static final int mtrl_picker_a11y_prev_month = 0x150e;

    @StringRes
    public static final int mtrl_picker_announce_current_selection = 0x150f;

    @StringRes
    public static final int mtrl_picker_cancel = 0x1510;

    @StringRes
    public static final int mtrl_picker_confirm = 0x1511;

    @StringRes
    public static final int mtrl_picker_date_header_selected = 0x1512;

    @StringRes
    public static final int mtrl_picker_date_header_title = 0x1513;

    @StringRes
    public static final int mtrl_picker_date_header_unselected = 0x1514;

    @StringRes
    public static final int mtrl_picker_day_of_week_column_header = 0x1515;

    @StringRes
    public static final int mtrl_picker_invalid_format = 0x1516;

    @StringRes
    public static final int mtrl_picker_invalid_format_example = 0x1517;

    @StringRes
    public static final int mtrl_picker_invalid_format_use = 0x1518;

    @StringRes
    public static final int mtrl_picker_invalid_range = 0x1519;

    @StringRes
    public static final int mtrl_picker_navigate_to_year_description = 0x151a;

    /**
     * Last id in the run. A new field placed after it continues at 0x151c if the one-step sequence
     * is kept.
     */
    @StringRes
    public static final int mtrl_picker_out_of_range = 0x151b;
  }
}
