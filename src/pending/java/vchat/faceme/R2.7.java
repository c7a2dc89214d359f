package vchat.faceme;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * R2 holds resource identifiers as compile-time constants, with one nested class per resource
 * type. Each field is a static final int with a literal initializer, so javac copies the number
 * into every class that reads it. A caller compiled against an older R2 keeps the old number until
 * it is rebuilt. The same property lets these fields appear where Java demands a constant
 * expression, such as annotation arguments and switch case labels. Making any field non-final or
 * computing its value breaks those uses at compile time.
 */
public final class R2 {

    /**
     * Dimen identifiers run without gaps from 1924 to 2150, one per field, which gives 227 entries
     * with no value repeated. The drawable range of 3375 to 3459 does not overlap this one, so an
     * int taken from one nested class never equals an int taken from the other. A new entry must
     * keep its value unique within both ranges.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 1924;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 1925;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 1926;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 1927;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 1928;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 1929;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 1930;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 1931;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 1932;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 1933;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 1934;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1935;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 1936;
        @DimenRes
        public static final int abc_action_button_min_height_material = 1937;
        @DimenRes
        public static final int abc_action_button_min_width_material = 1938;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 1939;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 1940;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 1941;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 1942;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 1943;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 1944;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 1945;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 1946;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 1947;
        @DimenRes
        public static final int abc_control_corner_material = 1948;
        @DimenRes
        public static final int abc_control_inset_material = 1949;
        @DimenRes
        public static final int abc_control_padding_material = 1950;
        @DimenRes
        public static final int abc_dialog_corner_radius_material = 1951;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 1952;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 1953;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 1954;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 1955;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1956;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 1957;
        @DimenRes
        public static final int abc_dialog_min_width_major = 1958;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 1959;
        @DimenRes
        public static final int abc_dialog_padding_material = 1960;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 1961;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 1962;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 1963;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 1964;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 1965;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 1966;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 1967;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 1968;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 1969;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 1970;
        @DimenRes
        public static final int abc_floating_window_z = 1971;
        @DimenRes
        public static final int abc_list_item_height_large_material = 1972;
        @DimenRes
        public static final int abc_list_item_height_material = 1973;
        @DimenRes
        public static final int abc_list_item_height_small_material = 1974;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 1975;
        @DimenRes
        public static final int abc_panel_menu_list_width = 1976;
        @DimenRes
        public static final int abc_progress_bar_height_material = 1977;
        @DimenRes
        public static final int abc_search_view_preferred_height = 1978;
        @DimenRes
        public static final int abc_search_view_preferred_width = 1979;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 1980;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 1981;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 1982;
        @DimenRes
        public static final int abc_switch_padding = 1983;
        @DimenRes
        public static final int abc_text_size_body_1_material = 1984;
        @DimenRes
        public static final int abc_text_size_body_2_material = 1985;
        @DimenRes
        public static final int abc_text_size_button_material = 1986;
        @DimenRes
        public static final int abc_text_size_caption_material = 1987;
        @DimenRes
        public static final int abc_text_size_display_1_material = 1988;
        @DimenRes
        public static final int abc_text_size_display_2_material = 1989;
        @DimenRes
        public static final int abc_text_size_display_3_material = 1990;
        @DimenRes
        public static final int abc_text_size_display_4_material = 1991;
        @DimenRes
        public static final int abc_text_size_headline_material = 1992;
        @DimenRes
        public static final int abc_text_size_large_material = 1993;
        @DimenRes
        public static final int abc_text_size_medium_material = 1994;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 1995;
        @DimenRes
        public static final int abc_text_size_menu_material = 1996;
        @DimenRes
        public static final int abc_text_size_small_material = 1997;
        @DimenRes
        public static final int abc_text_size_subhead_material = 1998;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 1999;
        @DimenRes
        public static final int abc_text_size_title_material = 2000;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2001;
        @DimenRes
        public static final int action_bar_size = 2002;
        @DimenRes
        public static final int activity_horizontal_margin = 2003;
        @DimenRes
        public static final int appcompat_dialog_background_inset = 2004;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 2005;
        @DimenRes
        public static final int cardview_default_elevation = 2006;
        @DimenRes
        public static final int cardview_default_radius = 2007;
        @DimenRes
        public static final int clock_face_margin_start = 2008;
        @DimenRes
        public static final int common_dialog_round_radius = 2009;
        @DimenRes
        public static final int common_layout_margin = 2010;
        /**
         * These margin fields are ordered by name as text, not by the number in the name. The
         * order is _10, _16, _20, _4, _6, so common_layout_margin_4 is 2014 and comes after
         * common_layout_margin_20 at 2013.
         */
        @DimenRes
        public static final int common_layout_margin_10 = 2011;
        @DimenRes
        public static final int common_layout_margin_16 = 2012;
        @DimenRes
        public static final int common_layout_margin_20 = 2013;
        @DimenRes
        public static final int common_layout_margin_4 = 2014;
        @DimenRes
        public static final int common_layout_margin_6 = 2015;
        @DimenRes
        public static final int common_layout_out_padding = 2016;
        @DimenRes
        public static final int common_layout_padding = 2017;
        @DimenRes
        public static final int common_layout_secondary_margin = 2018;
        @DimenRes
        public static final int common_round_radius = 2019;
        /**
         * The common_text_size_ fields also follow text order, with the named sizes after the
         * numbered ones. The number in a name is never the stored value: common_text_size_10 holds
         * 2020.
         */
        @DimenRes
        public static final int common_text_size_10 = 2020;
        @DimenRes
        public static final int common_text_size_11 = 2021;
        @DimenRes
        public static final int common_text_size_12 = 2022;
        @DimenRes
        public static final int common_text_size_14 = 2023;
        @DimenRes
        public static final int common_text_size_15 = 2024;
        @DimenRes
        public static final int common_text_size_16 = 2025;
        @DimenRes
        public static final int common_text_size_18 = 2026;
        @DimenRes
        public static final int common_text_size_24 = 2027;
        @DimenRes
        public static final int common_text_size_36 = 2028;
        @DimenRes
        public static final int common_text_size_40 = 2029;
        @DimenRes
        public static final int common_text_size_dialog_title = 2030;
        @DimenRes
        public static final int common_text_size_normal = 2031;
        @DimenRes
        public static final int common_text_size_secondary = 2032;
        @DimenRes
        public static final int common_text_size_small = 2033;
        @DimenRes
        public static final int common_text_size_tfi = 2034;
        @DimenRes
        public static final int common_text_size_tfo = 2035;
        @DimenRes
        public static final int common_text_size_tips = 2036;
        @DimenRes
        public static final int common_text_size_tt = 2037;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2038;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2039;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2040;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2041;
        @DimenRes
        public static final int compat_control_corner_material = 2042;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 2043;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 2044;
        @DimenRes
        public static final int convenientbanner_margin = 2045;
        @DimenRes
        public static final int def_height = 2046;
        @DimenRes
        public static final int default_dimension = 2047;
        @DimenRes
        public static final int default_status_bar_height = 2048;
        @DimenRes
        public static final int design_appbar_elevation = 2049;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2050;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 2051;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2052;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2053;
        @DimenRes
        public static final int design_bottom_navigation_height = 2054;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 2055;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2056;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2057;
        @DimenRes
        public static final int design_bottom_navigation_label_padding = 2058;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2059;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2060;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2061;
        @DimenRes
        public static final int design_bottom_sheet_elevation = 2062;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2063;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2064;
        @DimenRes
        public static final int design_fab_border_width = 2065;
        @DimenRes
        public static final int design_fab_elevation = 2066;
        @DimenRes
        public static final int design_fab_image_size = 2067;
        @DimenRes
        public static final int design_fab_size_mini = 2068;
        @DimenRes
        public static final int design_fab_size_normal = 2069;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 2070;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2071;
        @DimenRes
        public static final int design_navigation_elevation = 2072;
        @DimenRes
        public static final int design_navigation_icon_padding = 2073;
        @DimenRes
        public static final int design_navigation_icon_size = 2074;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 2075;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 2076;
        @DimenRes
        public static final int design_navigation_max_width = 2077;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2078;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2079;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2080;
        @DimenRes
        public static final int design_snackbar_action_text_color_alpha = 2081;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2082;
        @DimenRes
        public static final int design_snackbar_elevation = 2083;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2084;
        @DimenRes
        public static final int design_snackbar_max_width = 2085;
        @DimenRes
        public static final int design_snackbar_min_width = 2086;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2087;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2088;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2089;
        @DimenRes
        public static final int design_snackbar_text_size = 2090;
        @DimenRes
        public static final int design_tab_max_width = 2091;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2092;
        @DimenRes
        public static final int design_tab_text_size = 2093;
        @DimenRes
        public static final int design_tab_text_size_2line = 2094;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 2095;
        @DimenRes
        public static final int dialog_common_round_radius = 2096;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2097;
        @DimenRes
        public static final int disabled_alpha_material_light = 2098;
        /**
         * The dp_ fields are ordered by name as text, and their values rise in that order. dp_10
         * is 2101, dp_100 is 2102, dp_105 is 2103, and only then does dp_11 get 2104. The suffix
         * is not the value either: dp_48 holds 2150. Treat each value as an identifier to resolve,
         * never as a size in dp or pixels.
         */
        @DimenRes
        public static final int dp_0 = 2099;
        @DimenRes
        public static final int dp_1 = 2100;
        @DimenRes
        public static final int dp_10 = 2101;
        @DimenRes
        public static final int dp_100 = 2102;
        @DimenRes
        public static final int dp_105 = 2103;
        @DimenRes
        public static final int dp_11 = 2104;
        @DimenRes
        public static final int dp_110 = 2105;
        @DimenRes
        public static final int dp_116 = 2106;
        @DimenRes
        public static final int dp_12 = 2107;
        @DimenRes
        public static final int dp_120 = 2108;
        @DimenRes
        public static final int dp_121 = 2109;
        @DimenRes
        public static final int dp_125 = 2110;
        @DimenRes
        public static final int dp_13 = 2111;
        @DimenRes
        public static final int dp_136 = 2112;
        @DimenRes
        public static final int dp_14 = 2113;
        @DimenRes
        public static final int dp_140 = 2114;
        @DimenRes
        public static final int dp_144 = 2115;
        @DimenRes
        public static final int dp_15 = 2116;
        @DimenRes
        public static final int dp_150 = 2117;
        @DimenRes
        public static final int dp_16 = 2118;
        @DimenRes
        public static final int dp_165 = 2119;
        @DimenRes
        public static final int dp_17 = 2120;
        @DimenRes
        public static final int dp_18 = 2121;
        @DimenRes
        public static final int dp_19 = 2122;
        /**
         * dp_2 sorts after dp_19 as text, so it gets 2123, which is higher than dp_19 at 2122.
         */
        @DimenRes
        public static final int dp_2 = 2123;
        @DimenRes
        public static final int dp_20 = 2124;
        @DimenRes
        public static final int dp_200 = 2125;
        @DimenRes
        public static final int dp_205 = 2126;
        @DimenRes
        public static final int dp_22 = 2127;
        @DimenRes
        public static final int dp_220 = 2128;
        @DimenRes
        public static final int dp_23 = 2129;
        @DimenRes
        public static final int dp_24 = 2130;
        @DimenRes
        public static final int dp_240 = 2131;
        @DimenRes
        public static final int dp_25 = 2132;
        @DimenRes
        public static final int dp_256 = 2133;
        @DimenRes
        public static final int dp_26 = 2134;
        @DimenRes
        public static final int dp_260 = 2135;
        @DimenRes
        public static final int dp_28 = 2136;
        @DimenRes
        public static final int dp_29 = 2137;
        @DimenRes
        public static final int dp_3 = 2138;
        @DimenRes
        public static final int dp_30 = 2139;
        @DimenRes
        public static final int dp_300 = 2140;
        @DimenRes
        public static final int dp_32 = 2141;
        @DimenRes
        public static final int dp_34 = 2142;
        @DimenRes
        public static final int dp_35 = 2143;
        @DimenRes
        public static final int dp_36 = 2144;
        /**
         * dp_4 sorts after dp_36, so its value 2145 is higher than dp_36 at 2144.
         */
        @DimenRes
        public static final int dp_4 = 2145;
        @DimenRes
        public static final int dp_40 = 2146;
        @DimenRes
        public static final int dp_44 = 2147;
        @DimenRes
        public static final int dp_45 = 2148;
        @DimenRes
        public static final int dp_46 = 2149;
        /**
         * This is the last and highest dimen entry at 2150, and it closes the range that begins at
         * 1924.
         */
        @DimenRes
        public static final int dp_48 = 2150;
    }

    /**
     * Drawable identifiers run without gaps from 3375 to 3459, one per field, which gives 85
     * entries with no value repeated. Values rise with the text order of the names:
     * shape_bg_accost_notify_dialog is the lowest and yw_1222_146f the highest.
     */
    public static final class drawable {
        @DrawableRes
        public static final int shape_bg_accost_notify_dialog = 3375;
        @DrawableRes
        public static final int shape_bg_btn_constellation = 3376;
        @DrawableRes
        public static final int shape_bg_btn_done = 3377;
        @DrawableRes
        public static final int shape_bg_btn_facebook = 3378;
        @DrawableRes
        public static final int shape_bg_btn_female = 3379;
        @DrawableRes
        public static final int shape_bg_btn_google = 3380;
        @DrawableRes
        public static final int shape_bg_btn_gray = 3381;
        @DrawableRes
        public static final int shape_bg_btn_logout = 3382;
        @DrawableRes
        public static final int shape_bg_btn_male = 3383;
        @DrawableRes
        public static final int shape_bg_btn_phone = 3384;
        @DrawableRes
        public static final int shape_bg_btn_red = 3385;
        @DrawableRes
        public static final int shape_bg_circle_empty_gray = 3386;
        @DrawableRes
        public static final int shape_bg_dialog_edit = 3387;
        @DrawableRes
        public static final int shape_bg_dialog_edit_text = 3388;
        @DrawableRes
        public static final int shape_bg_f5_round_10 = 3389;
        @DrawableRes
        public static final int shape_bg_get_code = 3390;
        @DrawableRes
        public static final int shape_bg_get_code_disable = 3391;
        @DrawableRes
        public static final int shape_bg_information_skip = 3392;
        @DrawableRes
        public static final int shape_bg_intrest_text_normal = 3393;
        @DrawableRes
        public static final int shape_bg_intrest_text_selected = 3394;
        @DrawableRes
        public static final int shape_bg_login_mobile = 3395;
        @DrawableRes
        public static final int shape_bg_mcnrecommend_accept = 3396;
        @DrawableRes
        public static final int shape_bg_red = 3397;
        @DrawableRes
        public static final int shape_bg_signature = 3398;
        @DrawableRes
        public static final int shape_bg_tag_text_normal = 3399;
        @DrawableRes
        public static final int shape_bg_tag_text_selected = 3400;
        @DrawableRes
        public static final int shape_bg_white_round_10 = 3401;
        @DrawableRes
        public static final int shape_chatting_tag_bg = 3402;
        @DrawableRes
        public static final int shape_common_words_disable_item = 3403;
        @DrawableRes
        public static final int shape_common_words_item = 3404;
        @DrawableRes
        public static final int shape_default_gallery = 3405;
        @DrawableRes
        public static final int shape_done_disable = 3406;
        @DrawableRes
        public static final int shape_done_enable = 3407;
        @DrawableRes
        public static final int shape_launch_bg = 3408;
        @DrawableRes
        public static final int shape_progress_drawable = 3409;
        @DrawableRes
        public static final int shape_task_dialog_tab_content_bg = 3410;
        @DrawableRes
        public static final int shape_user_home_item_shadow = 3411;
        @DrawableRes
        public static final int shape_visitor_item_female_age_bg = 3412;
        @DrawableRes
        public static final int shape_visitor_item_male_age_bg = 3413;
        /**
         * Names outside the shape_ prefix continue the same run in text order. share_dialog_head
         * follows shape_visitor_item_male_age_bg directly at 3414.
         */
        @DrawableRes
        public static final int share_dialog_head = 3414;
        @DrawableRes
        public static final int sign_in_already = 3415;
        @DrawableRes
        public static final int sign_in_already_bg = 3416;
        @DrawableRes
        public static final int sign_in_already_gold_icon = 3417;
        @DrawableRes
        public static final int sign_in_award_get = 3418;
        @DrawableRes
        public static final int sign_in_bg = 3419;
        @DrawableRes
        public static final int sign_in_gold_icon = 3420;
        @DrawableRes
        public static final int sign_in_tomorrow_award_get = 3421;
        @DrawableRes
        public static final int small_logo = 3422;
        @DrawableRes
        public static final int square_album_item_round_bg = 3423;
        @DrawableRes
        public static final int square_album_item_round_selected = 3424;
        @DrawableRes
        public static final int switch_ios_thumb = 3425;
        @DrawableRes
        public static final int switch_ios_track_off = 3426;
        @DrawableRes
        public static final int switch_ios_track_on = 3427;
        @DrawableRes
        public static final int switch_ios_track_selector = 3428;
        @DrawableRes
        public static final int switch_off = 3429;
        @DrawableRes
        public static final int switch_on = 3430;
        @DrawableRes
        public static final int task_item_bg_cur = 3431;
        @DrawableRes
        public static final int task_item_bg_new = 3432;
        @DrawableRes
        public static final int task_item_bg_old = 3433;
        @DrawableRes
        public static final int test_custom_background = 3434;
        @DrawableRes
        public static final int tip_bg_liked = 3435;
        @DrawableRes
        public static final int tip_bg_not_like = 3436;
        @DrawableRes
        public static final int tip_like_bg_selector = 3437;
        @DrawableRes
        public static final int toast_bg = 3438;
        @DrawableRes
        public static final int tooltip_frame_dark = 3439;
        @DrawableRes
        public static final int tooltip_frame_light = 3440;
        @DrawableRes
        public static final int top_tab_selected_line = 3441;
        @DrawableRes
        public static final int user_detal_sex_bg = 3442;
        @DrawableRes
        public static final int user_home_item_age_bg = 3443;
        @DrawableRes
        public static final int user_home_item_online_status_bg = 3444;
        @DrawableRes
        public static final int user_home_list_item_bg = 3445;
        @DrawableRes
        public static final int user_home_list_item_offline_status_bg = 3446;
        @DrawableRes
        public static final int user_home_list_item_online_status_bg = 3447;
        @DrawableRes
        public static final int video_bg_audio_record = 3448;
        @DrawableRes
        public static final int video_shape_blue_circle = 3449;
        @DrawableRes
        public static final int video_shape_red_dot = 3450;
        @DrawableRes
        public static final int view_toast_bg = 3451;
        @DrawableRes
        public static final int visitor_vip_dialog_bottom_bg = 3452;
        @DrawableRes
        public static final int visitor_vip_dialog_btn_bg = 3453;
        /**
         * The x_et_svg_ entries differ only in their last words, and their values follow text
         * order: clear is 3454, hide_password is 3455 and show_password is 3456.
         */
        @DrawableRes
        public static final int x_et_svg_ic_clear_24dp = 3454;
        @DrawableRes
        public static final int x_et_svg_ic_hide_password_24dp = 3455;
        @DrawableRes
        public static final int x_et_svg_ic_show_password_24dp = 3456;
        @DrawableRes
        public static final int young_setting_opened_icon = 3457;
        @DrawableRes
        public static final int young_setting_unopen_icon = 3458;
        /**
         * This name is used exactly as it stands. As the last drawable entry, its value of 3459
         * closes the range that begins at 3375.
         */
        @DrawableRes
        public static final int yw_1222_146f = 3459;
    }
}
