package vchat.faceme.message;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant that
 * the compiler copies into any class using it. If a value here changes, every class that uses it
 * must be recompiled, or it keeps the old number. Being constants, these fields can also appear
 * where Java requires a constant, such as annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * Values run without gaps from 1729 to 1959, one per name in alphabetical order, which makes
     * 231 entries. Adding or removing a name in the middle moves every later value by one. Any use
     * compiled against the old numbers then points at a different dimension.
     */
    public static final class dimen{
        @DimenRes()
        public static final int abc_action_bar_content_inset_material=1729;
        @DimenRes()
        public static final int abc_action_bar_content_inset_with_nav=1730;
        @DimenRes()
        public static final int abc_action_bar_default_height_material=1731;
        @DimenRes()
        public static final int abc_action_bar_default_padding_end_material=1732;
        @DimenRes()
        public static final int abc_action_bar_default_padding_start_material=1733;
        @DimenRes()
        public static final int abc_action_bar_elevation_material=1734;
        @DimenRes()
        public static final int abc_action_bar_icon_vertical_padding_material=1735;
        @DimenRes()
        public static final int abc_action_bar_overflow_padding_end_material=1736;
        @DimenRes()
        public static final int abc_action_bar_overflow_padding_start_material=1737;
        @DimenRes()
        public static final int abc_action_bar_progress_bar_size=1738;
        @DimenRes()
        public static final int abc_action_bar_stacked_max_height=1739;
        @DimenRes()
        public static final int abc_action_bar_stacked_tab_max_width=1740;
        @DimenRes()
        public static final int abc_action_bar_subtitle_bottom_margin_material=1741;
        @DimenRes()
        public static final int abc_action_bar_subtitle_top_margin_material=1742;
        @DimenRes()
        public static final int abc_action_button_min_height_material=1743;
        @DimenRes()
        public static final int abc_action_button_min_width_material=1744;
        @DimenRes()
        public static final int abc_action_button_min_width_overflow_material=1745;
        @DimenRes()
        public static final int abc_alert_dialog_button_bar_height=1746;
        @DimenRes()
        public static final int abc_alert_dialog_button_dimen=1747;
        @DimenRes()
        public static final int abc_button_inset_horizontal_material=1748;
        @DimenRes()
        public static final int abc_button_inset_vertical_material=1749;
        @DimenRes()
        public static final int abc_button_padding_horizontal_material=1750;
        @DimenRes()
        public static final int abc_button_padding_vertical_material=1751;
        @DimenRes()
        public static final int abc_cascading_menus_min_smallest_width=1752;
        @DimenRes()
        public static final int abc_config_prefDialogWidth=1753;
        @DimenRes()
        public static final int abc_control_corner_material=1754;
        @DimenRes()
        public static final int abc_control_inset_material=1755;
        @DimenRes()
        public static final int abc_control_padding_material=1756;
        @DimenRes()
        public static final int abc_dialog_corner_radius_material=1757;
        @DimenRes()
        public static final int abc_dialog_fixed_height_major=1758;
        @DimenRes()
        public static final int abc_dialog_fixed_height_minor=1759;
        @DimenRes()
        public static final int abc_dialog_fixed_width_major=1760;
        @DimenRes()
        public static final int abc_dialog_fixed_width_minor=1761;
        @DimenRes()
        public static final int abc_dialog_list_padding_bottom_no_buttons=1762;
        @DimenRes()
        public static final int abc_dialog_list_padding_top_no_title=1763;
        @DimenRes()
        public static final int abc_dialog_list_padding_vertical_material=1764;
        @DimenRes()
        public static final int abc_dialog_min_width_major=1765;
        @DimenRes()
        public static final int abc_dialog_min_width_minor=1766;
        @DimenRes()
        public static final int abc_dialog_padding_material=1767;
        @DimenRes()
        public static final int abc_dialog_padding_top_material=1768;
        @DimenRes()
        public static final int abc_dialog_title_divider_material=1769;
        @DimenRes()
        public static final int abc_disabled_alpha_material_dark=1770;
        @DimenRes()
        public static final int abc_disabled_alpha_material_light=1771;
        @DimenRes()
        public static final int abc_dropdownitem_icon_width=1772;
        @DimenRes()
        public static final int abc_dropdownitem_text_padding_left=1773;
        @DimenRes()
        public static final int abc_dropdownitem_text_padding_right=1774;
        @DimenRes()
        public static final int abc_edit_text_inset_bottom_material=1775;
        @DimenRes()
        public static final int abc_edit_text_inset_horizontal_material=1776;
        @DimenRes()
        public static final int abc_edit_text_inset_top_material=1777;
        @DimenRes()
        public static final int abc_floating_window_z=1778;
        @DimenRes()
        public static final int abc_list_item_height_large_material=1779;
        @DimenRes()
        public static final int abc_list_item_height_material=1780;
        @DimenRes()
        public static final int abc_list_item_height_small_material=1781;
        @DimenRes()
        public static final int abc_list_item_padding_horizontal_material=1782;
        @DimenRes()
        public static final int abc_panel_menu_list_width=1783;
        @DimenRes()
        public static final int abc_progress_bar_height_material=1784;
        @DimenRes()
        public static final int abc_search_view_preferred_height=1785;
        @DimenRes()
        public static final int abc_search_view_preferred_width=1786;
        @DimenRes()
        public static final int abc_search_view_text_min_width=1787;
        @DimenRes()
        public static final int abc_seekbar_track_background_height_material=1788;
        @DimenRes()
        public static final int abc_seekbar_track_progress_height_material=1789;
        @DimenRes()
        public static final int abc_select_dialog_padding_start_material=1790;
        @DimenRes()
        public static final int abc_switch_padding=1791;
        @DimenRes()
        public static final int abc_text_size_body_1_material=1792;
        @DimenRes()
        public static final int abc_text_size_body_2_material=1793;
        @DimenRes()
        public static final int abc_text_size_button_material=1794;
        @DimenRes()
        public static final int abc_text_size_caption_material=1795;
        @DimenRes()
        public static final int abc_text_size_display_1_material=1796;
        @DimenRes()
        public static final int abc_text_size_display_2_material=1797;
        @DimenRes()
        public static final int abc_text_size_display_3_material=1798;
        @DimenRes()
        public static final int abc_text_size_display_4_material=1799;
        @DimenRes()
        public static final int abc_text_size_headline_material=1800;
        @DimenRes()
        public static final int abc_text_size_large_material=1801;
        @DimenRes()
        public static final int abc_text_size_medium_material=1802;
        @DimenRes()
        public static final int abc_text_size_menu_header_material=1803;
        @DimenRes()
        public static final int abc_text_size_menu_material=1804;
        @DimenRes()
        public static final int abc_text_size_small_material=1805;
        @DimenRes()
        public static final int abc_text_size_subhead_material=1806;
        @DimenRes()
        public static final int abc_text_size_subtitle_material_toolbar=1807;
        @DimenRes()
        public static final int abc_text_size_title_material=1808;
        @DimenRes()
        public static final int abc_text_size_title_material_toolbar=1809;
        /**
         * action_bar_size follows the last abc_ entry because the sort runs over whole names: "ac"
         * followed by "t" sorts after "ab". Its value, 1810, is one past
         * abc_text_size_title_material_toolbar at 1809.
         */
        @DimenRes()
        public static final int action_bar_size=1810;
        @DimenRes()
        public static final int activity_horizontal_margin=1811;
        @DimenRes()
        public static final int appcompat_dialog_background_inset=1812;
        @DimenRes()
        public static final int cardview_compat_inset_shadow=1813;
        @DimenRes()
        public static final int cardview_default_elevation=1814;
        @DimenRes()
        public static final int cardview_default_radius=1815;
        @DimenRes()
        public static final int common_dialog_round_radius=1816;
        @DimenRes()
        public static final int common_layout_margin=1817;
        @DimenRes()
        public static final int common_layout_margin_10=1818;
        @DimenRes()
        public static final int common_layout_margin_16=1819;
        @DimenRes()
        public static final int common_layout_margin_20=1820;
        @DimenRes()
        public static final int common_layout_margin_4=1821;
        @DimenRes()
        public static final int common_layout_margin_6=1822;
        @DimenRes()
        public static final int common_layout_out_padding=1823;
        @DimenRes()
        public static final int common_layout_padding=1824;
        @DimenRes()
        public static final int common_layout_secondary_margin=1825;
        @DimenRes()
        public static final int common_round_radius=1826;
        /**
         * The common_text_size_ entries with numeric suffixes stay in numeric order here only
         * because 10 to 40 all have two digits. The lettered suffixes, from dialog_title through
         * tt, come after them and carry values 1837 to 1844.
         */
        @DimenRes()
        public static final int common_text_size_10=1827;
        @DimenRes()
        public static final int common_text_size_11=1828;
        @DimenRes()
        public static final int common_text_size_12=1829;
        @DimenRes()
        public static final int common_text_size_14=1830;
        @DimenRes()
        public static final int common_text_size_15=1831;
        @DimenRes()
        public static final int common_text_size_16=1832;
        @DimenRes()
        public static final int common_text_size_18=1833;
        @DimenRes()
        public static final int common_text_size_24=1834;
        @DimenRes()
        public static final int common_text_size_36=1835;
        @DimenRes()
        public static final int common_text_size_40=1836;
        @DimenRes()
        public static final int common_text_size_dialog_title=1837;
        @DimenRes()
        public static final int common_text_size_normal=1838;
        @DimenRes()
        public static final int common_text_size_secondary=1839;
        @DimenRes()
        public static final int common_text_size_small=1840;
        @DimenRes()
        public static final int common_text_size_tfi=1841;
        @DimenRes()
        public static final int common_text_size_tfo=1842;
        @DimenRes()
        public static final int common_text_size_tips=1843;
        @DimenRes()
        public static final int common_text_size_tt=1844;
        @DimenRes()
        public static final int compat_button_inset_horizontal_material=1845;
        @DimenRes()
        public static final int compat_button_inset_vertical_material=1846;
        @DimenRes()
        public static final int compat_button_padding_horizontal_material=1847;
        @DimenRes()
        public static final int compat_button_padding_vertical_material=1848;
        @DimenRes()
        public static final int compat_control_corner_material=1849;
        @DimenRes()
        public static final int compat_notification_large_icon_max_height=1850;
        @DimenRes()
        public static final int compat_notification_large_icon_max_width=1851;
        @DimenRes()
        public static final int convenientbanner_margin=1852;
        @DimenRes()
        public static final int def_height=1853;
        @DimenRes()
        public static final int default_dimension=1854;
        @DimenRes()
        public static final int design_appbar_elevation=1855;
        @DimenRes()
        public static final int design_bottom_navigation_active_item_max_width=1856;
        @DimenRes()
        public static final int design_bottom_navigation_active_item_min_width=1857;
        @DimenRes()
        public static final int design_bottom_navigation_active_text_size=1858;
        @DimenRes()
        public static final int design_bottom_navigation_elevation=1859;
        @DimenRes()
        public static final int design_bottom_navigation_height=1860;
        @DimenRes()
        public static final int design_bottom_navigation_icon_size=1861;
        @DimenRes()
        public static final int design_bottom_navigation_item_max_width=1862;
        @DimenRes()
        public static final int design_bottom_navigation_item_min_width=1863;
        @DimenRes()
        public static final int design_bottom_navigation_margin=1864;
        @DimenRes()
        public static final int design_bottom_navigation_shadow_height=1865;
        @DimenRes()
        public static final int design_bottom_navigation_text_size=1866;
        @DimenRes()
        public static final int design_bottom_sheet_elevation=1867;
        @DimenRes()
        public static final int design_bottom_sheet_modal_elevation=1868;
        @DimenRes()
        public static final int design_bottom_sheet_peek_height_min=1869;
        @DimenRes()
        public static final int design_fab_border_width=1870;
        @DimenRes()
        public static final int design_fab_elevation=1871;
        @DimenRes()
        public static final int design_fab_image_size=1872;
        @DimenRes()
        public static final int design_fab_size_mini=1873;
        @DimenRes()
        public static final int design_fab_size_normal=1874;
        @DimenRes()
        public static final int design_fab_translation_z_hovered_focused=1875;
        @DimenRes()
        public static final int design_fab_translation_z_pressed=1876;
        @DimenRes()
        public static final int design_navigation_elevation=1877;
        @DimenRes()
        public static final int design_navigation_icon_padding=1878;
        @DimenRes()
        public static final int design_navigation_icon_size=1879;
        @DimenRes()
        public static final int design_navigation_item_horizontal_padding=1880;
        @DimenRes()
        public static final int design_navigation_item_icon_padding=1881;
        @DimenRes()
        public static final int design_navigation_max_width=1882;
        @DimenRes()
        public static final int design_navigation_padding_bottom=1883;
        @DimenRes()
        public static final int design_navigation_separator_vertical_padding=1884;
        @DimenRes()
        public static final int design_snackbar_action_inline_max_width=1885;
        @DimenRes()
        public static final int design_snackbar_action_text_color_alpha=1886;
        @DimenRes()
        public static final int design_snackbar_background_corner_radius=1887;
        @DimenRes()
        public static final int design_snackbar_elevation=1888;
        @DimenRes()
        public static final int design_snackbar_extra_spacing_horizontal=1889;
        @DimenRes()
        public static final int design_snackbar_max_width=1890;
        @DimenRes()
        public static final int design_snackbar_min_width=1891;
        @DimenRes()
        public static final int design_snackbar_padding_horizontal=1892;
        @DimenRes()
        public static final int design_snackbar_padding_vertical=1893;
        @DimenRes()
        public static final int design_snackbar_padding_vertical_2lines=1894;
        @DimenRes()
        public static final int design_snackbar_text_size=1895;
        @DimenRes()
        public static final int design_tab_max_width=1896;
        @DimenRes()
        public static final int design_tab_scrollable_min_width=1897;
        @DimenRes()
        public static final int design_tab_text_size=1898;
        @DimenRes()
        public static final int design_tab_text_size_2line=1899;
        @DimenRes()
        public static final int design_textinput_caption_translate_y=1900;
        @DimenRes()
        public static final int dialog_common_round_radius=1901;
        @DimenRes()
        public static final int dialog_fixed_height_major=1902;
        @DimenRes()
        public static final int dialog_fixed_height_minor=1903;
        @DimenRes()
        public static final int dialog_fixed_width_major=1904;
        @DimenRes()
        public static final int dialog_fixed_width_minor=1905;
        @DimenRes()
        public static final int disabled_alpha_material_dark=1906;
        @DimenRes()
        public static final int disabled_alpha_material_light=1907;
        /**
         * The dp_ names follow string order, not numeric order. So dp_10 (1910) is followed by
         * dp_100 (1911), dp_105 (1912) and then dp_11 (1913), and dp_2 (1932) only comes after
         * dp_19 (1931). A new dp_ entry has to go where the string sort places it.
         */
        @DimenRes()
        public static final int dp_0=1908;
        @DimenRes()
        public static final int dp_1=1909;
        @DimenRes()
        public static final int dp_10=1910;
        @DimenRes()
        public static final int dp_100=1911;
        @DimenRes()
        public static final int dp_105=1912;
        @DimenRes()
        public static final int dp_11=1913;
        @DimenRes()
        public static final int dp_110=1914;
        @DimenRes()
        public static final int dp_116=1915;
        @DimenRes()
        public static final int dp_12=1916;
        @DimenRes()
        public static final int dp_120=1917;
        @DimenRes()
        public static final int dp_121=1918;
        @DimenRes()
        public static final int dp_125=1919;
        @DimenRes()
        public static final int dp_13=1920;
        @DimenRes()
        public static final int dp_136=1921;
        @DimenRes()
        public static final int dp_14=1922;
        @DimenRes()
        public static final int dp_140=1923;
        @DimenRes()
        public static final int dp_144=1924;
        @DimenRes()
        public static final int dp_15=1925;
        @DimenRes()
        public static final int dp_150=1926;
        @DimenRes()
        public static final int dp_16=1927;
        @DimenRes()
        public static final int dp_165=1928;
        @DimenRes()
        public static final int dp_17=1929;
        /**
         * dp_19 (1931) is directly followed by dp_2 (1932) and then dp_20 (1933). A name that is a
         * prefix of another sorts first, so dp_2 comes before dp_20.
         */
        @DimenRes()
        public static final int dp_18=1930;
        @DimenRes()
        public static final int dp_19=1931;
        @DimenRes()
        public static final int dp_2=1932;
        @DimenRes()
        public static final int dp_20=1933;
        @DimenRes()
        public static final int dp_200=1934;
        @DimenRes()
        public static final int dp_205=1935;
        @DimenRes()
        public static final int dp_22=1936;
        @DimenRes()
        public static final int dp_220=1937;
        @DimenRes()
        public static final int dp_23=1938;
        @DimenRes()
        public static final int dp_24=1939;
        @DimenRes()
        public static final int dp_240=1940;
        @DimenRes()
        public static final int dp_25=1941;
        @DimenRes()
        public static final int dp_256=1942;
        @DimenRes()
        public static final int dp_26=1943;
        @DimenRes()
        public static final int dp_260=1944;
        @DimenRes()
        public static final int dp_28=1945;
        @DimenRes()
        public static final int dp_29=1946;
        @DimenRes()
        public static final int dp_3=1947;
        @DimenRes()
        public static final int dp_30=1948;
        @DimenRes()
        public static final int dp_300=1949;
        @DimenRes()
        public static final int dp_32=1950;
        @DimenRes()
        public static final int dp_34=1951;
        @DimenRes()
        public static final int dp_35=1952;
        @DimenRes()
        public static final int dp_36=1953;
        @DimenRes()
        public static final int dp_4=1954;
        @DimenRes()
        public static final int dp_40=1955;
        @DimenRes()
        public static final int dp_44=1956;
        @DimenRes()
        public static final int dp_45=1957;
        @DimenRes()
        public static final int dp_46=1958;
        @DimenRes()
        public static final int dp_48=1959;
    }
    /**
     * Values run without gaps from 2875 to 2950 in alphabetical order of name, which makes 76
     * entries. This range does not overlap the dimen range of 1729 to 1959. So within this class a
     * number matches exactly one constant, whichever nested class it came from.
     */
    public static final class drawable{
        @DrawableRes()
        public static final int rp_hkpassport_bg=2875;
        @DrawableRes()
        public static final int rp_ic_close=2876;
        @DrawableRes()
        public static final int rp_network_fail=2877;
        @DrawableRes()
        public static final int rp_paizhao=2878;
        @DrawableRes()
        public static final int rp_passport_bg=2879;
        /**
         * rpsdk_face_win_bg sorts after rp_passport_bg because '_' comes before 's' in character
         * order. That gives rp_ names 2875 to 2879 and this entry 2880.
         */
        @DrawableRes()
        public static final int rpsdk_face_win_bg=2880;
        @DrawableRes()
        public static final int say_hi_accost_view_bg=2881;
        @DrawableRes()
        public static final int select_btn_bg_22=2882;
        @DrawableRes()
        public static final int select_edit_dialog_checkbox=2883;
        @DrawableRes()
        public static final int select_thumbnail_rect=2884;
        @DrawableRes()
        public static final int selector_corner_login_btn=2885;
        @DrawableRes()
        public static final int selector_corner_login_btn_v4=2886;
        @DrawableRes()
        public static final int selector_corner_login_green_v4=2887;
        @DrawableRes()
        public static final int selector_emotion_emoji_back=2888;
        @DrawableRes()
        public static final int selector_intimate_degree_grade_desc=2889;
        @DrawableRes()
        public static final int selector_intimate_degree_grade_lock=2890;
        @DrawableRes()
        public static final int selector_tag_bg=2891;
        @DrawableRes()
        public static final int selector_video_enable_img=2892;
        @DrawableRes()
        public static final int selector_video_shape_blur=2893;
        @DrawableRes()
        public static final int shadow_bottom=2894;
        @DrawableRes()
        public static final int shadow_left=2895;
        @DrawableRes()
        public static final int shadow_right=2896;
        @DrawableRes()
        public static final int shape_banner_indicator_selected_bg=2897;
        @DrawableRes()
        public static final int shape_banner_indicator_unselected_bg=2898;
        @DrawableRes()
        public static final int shape_bg_16cornor_getfree=2899;
        @DrawableRes()
        public static final int shape_bg_20cornor_getfree=2900;
        @DrawableRes()
        public static final int shape_bg_22cornor_getfree=2901;
        @DrawableRes()
        public static final int shape_bg_22cornor_playgame=2902;
        @DrawableRes()
        public static final int shape_bg_22cornor_red=2903;
        @DrawableRes()
        public static final int shape_bg_accost_notify_dialog=2904;
        @DrawableRes()
        public static final int shape_bg_btn_done=2905;
        @DrawableRes()
        public static final int shape_bg_btn_gray=2906;
        @DrawableRes()
        public static final int shape_bg_btn_red=2907;
        @DrawableRes()
        public static final int shape_bg_circle_empty_gray=2908;
        @DrawableRes()
        public static final int shape_bg_dialog_edit=2909;
        @DrawableRes()
        public static final int shape_bg_f5_round_10=2910;
        @DrawableRes()
        public static final int shape_bg_get_code=2911;
        @DrawableRes()
        public static final int shape_bg_intrest_text_normal=2912;
        @DrawableRes()
        public static final int shape_bg_intrest_text_selected=2913;
        @DrawableRes()
        public static final int shape_bg_mcnrecommend_accept=2914;
        @DrawableRes()
        public static final int shape_bg_red=2915;
        @DrawableRes()
        public static final int shape_bg_tag_text_normal=2916;
        @DrawableRes()
        public static final int shape_bg_white_round_10=2917;
        @DrawableRes()
        public static final int shape_common_words_disable_item=2918;
        @DrawableRes()
        public static final int shape_common_words_item=2919;
        @DrawableRes()
        public static final int shape_default_gallery=2920;
        @DrawableRes()
        public static final int shape_launch_bg=2921;
        @DrawableRes()
        public static final int shape_task_dialog_tab_content_bg=2922;
        @DrawableRes()
        public static final int shape_user_home_item_shadow=2923;
        @DrawableRes()
        public static final int shape_visitor_item_female_age_bg=2924;
        @DrawableRes()
        public static final int shape_visitor_item_male_age_bg=2925;
        @DrawableRes()
        public static final int share_dialog_head=2926;
        @DrawableRes()
        public static final int small_logo=2927;
        @DrawableRes()
        public static final int switch_off=2928;
        @DrawableRes()
        public static final int switch_on=2929;
        @DrawableRes()
        public static final int task_item_bg_cur=2930;
        @DrawableRes()
        public static final int task_item_bg_new=2931;
        @DrawableRes()
        public static final int task_item_bg_old=2932;
        @DrawableRes()
        public static final int test_custom_background=2933;
        @DrawableRes()
        public static final int tip_bg_liked=2934;
        @DrawableRes()
        public static final int tip_bg_not_like=2935;
        @DrawableRes()
        public static final int tip_like_bg_selector=2936;
        @DrawableRes()
        public static final int toast_bg=2937;
        @DrawableRes()
        public static final int tooltip_frame_dark=2938;
        @DrawableRes()
        public static final int tooltip_frame_light=2939;
        @DrawableRes()
        public static final int top_tab_selected_line=2940;
        @DrawableRes()
        public static final int user_detal_sex_bg=2941;
        @DrawableRes()
        public static final int user_home_item_age_bg=2942;
        @DrawableRes()
        public static final int user_home_item_online_status_bg=2943;
        @DrawableRes()
        public static final int user_home_list_item_bg=2944;
        @DrawableRes()
        public static final int user_home_list_item_offline_status_bg=2945;
        @DrawableRes()
        public static final int user_home_list_item_online_status_bg=2946;
        @DrawableRes()
        public static final int video_bg_audio_record=2947;
        @DrawableRes()
        public static final int video_shape_blue_circle=2948;
        @DrawableRes()
        public static final int video_shape_red_dot=2949;
        /**
         * view_toast_bg, at 2950, is the highest value in this class. A new drawable whose name
         * sorts after it would take 2951.
         */
        @DrawableRes()
        public static final int view_toast_bg=2950;
    }
}
