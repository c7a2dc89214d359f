package vchat.faceme;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every field here is a static final int with a literal value, so it is a compile-time constant.
 * javac copies the number into each class that reads it, so a changed value reaches those classes
 * only after they are recompiled. Because the fields are constants, they can also serve as
 * annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * The four bool values run 1463 to 1466, one per name. None of them falls inside the attr
     * range (90 to 164) or the color range (1691 to 1923). A switch that mixes fields from
     * different nested classes therefore cannot hit a duplicate case label.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1463;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1464;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1465;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1466;
    }

    /**
     * These 75 names fill 90 to 164 exactly, with no gap and no repeat (164 - 90 + 1 = 75). Values
     * rise with the names in ASCII order, not in declaration order. To keep that order, a name
     * added mid-list would push every later value up by one, and any such value used as a case
     * label or annotation argument would change with it.
     */
    public static final class attr {
        @AttrRes
        public static final int arrowShaftLength = 161;
        @AttrRes
        public static final int aspectRatio = 162;
        @AttrRes
        public static final int aspectRatio2 = 163;
        @AttrRes
        public static final int attributeName = 164;
        /**
         * This is the lowest attr value because ASCII puts uppercase letters before lowercase
         * ones. 'F' is 0x46 and 'a' is 0x61, so all sixteen Face names (90 to 105) come before
         * actionBarDivider at 106.
         */
        @AttrRes
        public static final int FaceAsCircle = 90;
        @AttrRes
        public static final int FaceAsRoundRect = 91;
        @AttrRes
        public static final int FaceBlueRadus = 92;
        @AttrRes
        public static final int FaceBorderWidth = 94;
        @AttrRes
        public static final int FaceFailure = 95;
        @AttrRes
        public static final int FacePlaceholder = 97;
        @AttrRes
        public static final int FaceScaleType = 105;
        @AttrRes
        public static final int actionBarDivider = 106;
        @AttrRes
        public static final int actionBarItemBackground = 107;
        @AttrRes
        public static final int actionBarPopupTheme = 108;
        @AttrRes
        public static final int actionBarSize = 109;
        @AttrRes
        public static final int actionBarSplitStyle = 110;
        @AttrRes
        public static final int actionBarStyle = 111;
        @AttrRes
        public static final int actionBarTabBarStyle = 112;
        @AttrRes
        public static final int actionBarTabStyle = 113;
        @AttrRes
        public static final int actionBarTabTextStyle = 114;
        @AttrRes
        public static final int actionBarTheme = 115;
        @AttrRes
        public static final int actionBarWidgetTheme = 116;
        @AttrRes
        public static final int actionButtonStyle = 117;
        @AttrRes
        public static final int actionDropDownStyle = 118;
        @AttrRes
        public static final int actionLayout = 119;
        @AttrRes
        public static final int actionMenuTextAppearance = 120;
        @AttrRes
        public static final int actionMenuTextColor = 121;
        @AttrRes
        public static final int actionModeBackground = 122;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 123;
        @AttrRes
        public static final int actionModeCloseDrawable = 124;
        @AttrRes
        public static final int actionModeCopyDrawable = 125;
        @AttrRes
        public static final int actionModeCutDrawable = 126;
        @AttrRes
        public static final int actionModeFindDrawable = 127;
        @AttrRes
        public static final int actionModePasteDrawable = 128;
        @AttrRes
        public static final int actionModePopupWindowStyle = 129;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 130;
        @AttrRes
        public static final int actionModeShareDrawable = 131;
        @AttrRes
        public static final int actionModeSplitBackground = 132;
        @AttrRes
        public static final int actionModeStyle = 133;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 134;
        @AttrRes
        public static final int actionOverflowButtonStyle = 135;
        @AttrRes
        public static final int actionOverflowMenuStyle = 136;
        @AttrRes
        public static final int actionProviderClass = 137;
        @AttrRes
        public static final int actionTextColorAlpha = 138;
        @AttrRes
        public static final int actionViewClass = 139;
        @AttrRes
        public static final int action_enable = 140;
        @AttrRes
        public static final int activityChooserViewStyle = 141;
        @AttrRes
        public static final int actualImageResource = 142;
        @AttrRes
        public static final int actualImageScaleType = 143;
        @AttrRes
        public static final int actualImageUri = 144;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 145;
        @AttrRes
        public static final int alertDialogCenterButtons = 146;
        @AttrRes
        public static final int alertDialogStyle = 147;
        @AttrRes
        public static final int alertDialogTheme = 148;
        @AttrRes
        public static final int allowStacking = 149;
        @AttrRes
        public static final int alpha = 150;
        /**
         * The values jump here from 150 to 157 and then to 159 and 160. The names ranked 151 to
         * 156 and 158 are declared just below, so a reader scanning for free numbers should check
         * the whole class before assuming one is unused.
         */
        @AttrRes
        public static final int appBarLayoutStyle = 157;
        @AttrRes
        public static final int arcMode = 159;
        @AttrRes
        public static final int arrowHeadLength = 160;
        /**
         * The value for actionViewClass is 139 and for action_enable is 140 because 'V' (0x56)
         * sorts before '_' (0x5F). Both come before activityChooserViewStyle (141), since "actio"
         * sorts before "activ".
         */
        @AttrRes
        public static final int alphabeticModifiers = 151;
        @AttrRes
        public static final int altSrc = 152;
        @AttrRes
        public static final int animMode = 153;
        /**
         * Here animMode is 153 and animate_relativeTo is 154 because uppercase 'M' (0x4D) sorts
         * before lowercase 'a' at the same position. Likewise appBarLayoutStyle (157) comes before
         * applyMotionScene (158), since 'B' precedes 'l'.
         */
        @AttrRes
        public static final int animate_relativeTo = 154;
        @AttrRes
        public static final int animationMode = 155;
        @AttrRes
        public static final int antiAlias = 156;
        @AttrRes
        public static final int applyMotionScene = 158;
        /**
         * The Face names declared from here to the end of the class take the numbers left open
         * among 90 to 105 above. Each value still matches its ASCII rank: FacePlaceholderScaleType
         * (98) sits between FacePlaceholder (97) and FaceProcessor (99).
         */
        @AttrRes
        public static final int FaceRoundingBorderPadding = 104;
        @AttrRes
        public static final int FacePlaceholderScaleType = 98;
        @AttrRes
        public static final int FaceRatio = 100;
        @AttrRes
        public static final int FaceRoundRectRadius = 103;
        @AttrRes
        public static final int FaceResizeHeight = 101;
        @AttrRes
        public static final int FaceResizeWidth = 102;
        @AttrRes
        public static final int FaceProcessor = 99;
        @AttrRes
        public static final int FaceFailureScaleType = 96;
        /**
         * This is declared last but holds 93. In ASCII order it falls between FaceBlueRadus (92)
         * and FaceBorderWidth (94), since "FaceBl" precedes "FaceBo" and "BorderC" precedes
         * "BorderW".
         */
        @AttrRes
        public static final int FaceBorderColor = 93;
    }

    /**
     * These 233 names fill 1691 to 1923 with no gap and no repeat (1923 - 1691 + 1 = 233). As in
     * attr, each value is the name's ASCII rank plus 1691, while declaration order wanders. Look a
     * color up by name, not by its place in the list.
     */
    public static final class color {
        @ColorRes
        public static final int conversation_bg = 1691;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 1692;
        @ColorRes
        public static final int design_box_stroke_color = 1693;
        @ColorRes
        public static final int design_dark_default_color_background = 1694;
        @ColorRes
        public static final int design_dark_default_color_error = 1695;
        @ColorRes
        public static final int design_dark_default_color_on_background = 1696;
        @ColorRes
        public static final int design_dark_default_color_on_error = 1697;
        @ColorRes
        public static final int design_dark_default_color_on_primary = 1698;
        @ColorRes
        public static final int design_dark_default_color_on_secondary = 1699;
        @ColorRes
        public static final int design_dark_default_color_on_surface = 1700;
        @ColorRes
        public static final int design_dark_default_color_primary = 1701;
        @ColorRes
        public static final int design_dark_default_color_primary_dark = 1702;
        @ColorRes
        public static final int design_dark_default_color_primary_variant = 1703;
        @ColorRes
        public static final int design_dark_default_color_secondary = 1704;
        @ColorRes
        public static final int design_dark_default_color_secondary_variant = 1705;
        @ColorRes
        public static final int design_dark_default_color_surface = 1706;
        @ColorRes
        public static final int design_default_color_background = 1707;
        @ColorRes
        public static final int design_default_color_error = 1708;
        @ColorRes
        public static final int design_default_color_on_background = 1709;
        @ColorRes
        public static final int design_default_color_on_error = 1710;
        @ColorRes
        public static final int design_default_color_on_primary = 1711;
        @ColorRes
        public static final int design_default_color_on_secondary = 1712;
        @ColorRes
        public static final int design_default_color_on_surface = 1713;
        @ColorRes
        public static final int design_default_color_primary = 1714;
        @ColorRes
        public static final int design_default_color_primary_dark = 1715;
        @ColorRes
        public static final int design_default_color_primary_variant = 1716;
        @ColorRes
        public static final int design_default_color_secondary = 1717;
        @ColorRes
        public static final int design_default_color_secondary_variant = 1718;
        @ColorRes
        public static final int design_default_color_surface = 1719;
        @ColorRes
        public static final int design_error = 1720;
        @ColorRes
        public static final int design_fab_shadow_end_color = 1721;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 1722;
        @ColorRes
        public static final int design_fab_shadow_start_color = 1723;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 1724;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 1725;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 1726;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 1727;
        @ColorRes
        public static final int design_icon_tint = 1728;
        @ColorRes
        public static final int design_snackbar_background_color = 1729;
        /**
         * The values jump from 1729 to 1843 here. The names ranked 1730 to 1842 (dim_, error_,
         * faceUnityYellow through notification_) are declared further down and complete the run.
         */
        @ColorRes
        public static final int percent50translucentBlack = 1843;
        @ColorRes
        public static final int pickerview_bgColor_default = 1844;
        @ColorRes
        public static final int pickerview_bgColor_overlay = 1845;
        @ColorRes
        public static final int pickerview_bg_topbar = 1846;
        @ColorRes
        public static final int pickerview_timebtn_nor = 1847;
        @ColorRes
        public static final int pickerview_timebtn_pre = 1848;
        @ColorRes
        public static final int pickerview_topbar_title = 1849;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 1850;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 1851;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 1852;
        /**
         * The primary_ names take 1853 to 1860. In ASCII order they fall after pickerview_ (ending
         * 1852), since 'r' follows 'i', and before radiobutton_themeable_attribute_color (1861).
         */
        @ColorRes
        public static final int primary_dark_material_dark = 1853;
        @ColorRes
        public static final int primary_dark_material_light = 1854;
        @ColorRes
        public static final int primary_material_dark = 1855;
        @ColorRes
        public static final int primary_material_light = 1856;
        @ColorRes
        public static final int primary_text_default_material_dark = 1857;
        @ColorRes
        public static final int primary_text_default_material_light = 1858;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 1859;
        @ColorRes
        public static final int primary_text_disabled_material_light = 1860;
        @ColorRes
        public static final int radiobutton_themeable_attribute_color = 1861;
        /**
         * The value 1736 follows error_color_material_light (1735) because 'f' follows 'e'. It
         * precedes foreground_material_dark (1737) because "fa" sorts before "fo".
         */
        @ColorRes
        public static final int faceUnityYellow = 1736;
        @ColorRes
        public static final int foreground_material_dark = 1737;
        @ColorRes
        public static final int foreground_material_light = 1738;
        @ColorRes
        public static final int gray = 1739;
        @ColorRes
        public static final int highlight_color = 1740;
        @ColorRes
        public static final int highlighted_text_material_dark = 1741;
        @ColorRes
        public static final int highlighted_text_material_light = 1742;
        @ColorRes
        public static final int login_btn_default = 1743;
        @ColorRes
        public static final int login_btn_pressed = 1744;
        @ColorRes
        public static final int login_hint_color = 1745;
        @ColorRes
        public static final int login_input_hint_color = 1746;
        @ColorRes
        public static final int login_light_color = 1747;
        @ColorRes
        public static final int login_line_color = 1748;
        @ColorRes
        public static final int login_protocol_txt = 1749;
        @ColorRes
        public static final int login_protocol_url = 1750;
        @ColorRes
        public static final int login_text_color = 1751;
        @ColorRes
        public static final int login_title_color = 1752;
        @ColorRes
        public static final int material_blue_grey_800 = 1753;
        @ColorRes
        public static final int material_blue_grey_900 = 1754;
        @ColorRes
        public static final int material_blue_grey_950 = 1755;
        @ColorRes
        public static final int material_cursor_color = 1756;
        @ColorRes
        public static final int material_deep_teal_200 = 1757;
        @ColorRes
        public static final int material_deep_teal_500 = 1758;
        @ColorRes
        public static final int material_grey_100 = 1759;
        @ColorRes
        public static final int material_grey_300 = 1760;
        @ColorRes
        public static final int material_grey_50 = 1761;
        @ColorRes
        public static final int material_grey_600 = 1762;
        @ColorRes
        public static final int material_grey_800 = 1763;
        @ColorRes
        public static final int material_grey_850 = 1764;
        @ColorRes
        public static final int material_grey_900 = 1765;
        @ColorRes
        public static final int material_on_background_disabled = 1766;
        @ColorRes
        public static final int material_on_background_emphasis_high_type = 1767;
        @ColorRes
        public static final int material_on_background_emphasis_medium = 1768;
        @ColorRes
        public static final int material_on_primary_disabled = 1769;
        @ColorRes
        public static final int material_on_primary_emphasis_high_type = 1770;
        @ColorRes
        public static final int material_on_primary_emphasis_medium = 1771;
        @ColorRes
        public static final int material_on_surface_disabled = 1772;
        @ColorRes
        public static final int material_on_surface_emphasis_high_type = 1773;
        @ColorRes
        public static final int material_on_surface_emphasis_medium = 1774;
        @ColorRes
        public static final int material_on_surface_stroke = 1775;
        @ColorRes
        public static final int material_slider_active_tick_marks_color = 1776;
        @ColorRes
        public static final int material_slider_active_track_color = 1777;
        @ColorRes
        public static final int material_slider_halo_color = 1778;
        @ColorRes
        public static final int material_slider_inactive_tick_marks_color = 1779;
        @ColorRes
        public static final int material_slider_inactive_track_color = 1780;
        @ColorRes
        public static final int material_slider_thumb_color = 1781;
        @ColorRes
        public static final int material_timepicker_button_background = 1782;
        @ColorRes
        public static final int material_timepicker_button_stroke = 1783;
        @ColorRes
        public static final int material_timepicker_clock_text_color = 1784;
        @ColorRes
        public static final int material_timepicker_clockface = 1785;
        @ColorRes
        public static final int material_timepicker_modebutton_tint = 1786;
        @ColorRes
        public static final int media_invalid = 1787;
        @ColorRes
        public static final int meme_gif_holder_color = 1788;
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 1789;
        @ColorRes
        public static final int mtrl_bottom_nav_colored_ripple_color = 1790;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 1791;
        @ColorRes
        public static final int mtrl_bottom_nav_ripple_color = 1792;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 1793;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 1794;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 1795;
        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 1796;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 1797;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 1798;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 1799;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 1800;
        @ColorRes
        public static final int mtrl_calendar_item_stroke_color = 1801;
        @ColorRes
        public static final int mtrl_calendar_selected_range = 1802;
        @ColorRes
        public static final int mtrl_card_view_foreground = 1803;
        @ColorRes
        public static final int mtrl_card_view_ripple = 1804;
        @ColorRes
        public static final int mtrl_chip_background_color = 1805;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 1806;
        @ColorRes
        public static final int mtrl_chip_surface_color = 1807;
        @ColorRes
        public static final int mtrl_chip_text_color = 1808;
        @ColorRes
        public static final int mtrl_choice_chip_background_color = 1809;
        @ColorRes
        public static final int mtrl_choice_chip_ripple_color = 1810;
        @ColorRes
        public static final int mtrl_choice_chip_text_color = 1811;
        @ColorRes
        public static final int mtrl_error = 1812;
        @ColorRes
        public static final int mtrl_fab_bg_color_selector = 1813;
        @ColorRes
        public static final int mtrl_fab_icon_text_color_selector = 1814;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 1815;
        @ColorRes
        public static final int mtrl_filled_background_color = 1816;
        @ColorRes
        public static final int mtrl_filled_icon_tint = 1817;
        @ColorRes
        public static final int mtrl_filled_stroke_color = 1818;
        @ColorRes
        public static final int mtrl_indicator_text_color = 1819;
        @ColorRes
        public static final int mtrl_navigation_item_background_color = 1820;
        @ColorRes
        public static final int mtrl_navigation_item_icon_tint = 1821;
        @ColorRes
        public static final int mtrl_navigation_item_text_color = 1822;
        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1823;
        @ColorRes
        public static final int mtrl_on_surface_ripple_color = 1824;
        @ColorRes
        public static final int mtrl_outlined_icon_tint = 1825;
        @ColorRes
        public static final int mtrl_outlined_stroke_color = 1826;
        @ColorRes
        public static final int mtrl_popupmenu_overlay_color = 1827;
        @ColorRes
        public static final int mtrl_scrim_color = 1828;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 1829;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 1830;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 1831;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 1832;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 1833;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 1834;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 1835;
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 1836;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 1837;
        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color = 1838;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 1839;
        @ColorRes
        public static final int notification_action_color_filter = 1840;
        @ColorRes
        public static final int notification_icon_bg_color = 1841;
        @ColorRes
        public static final int notification_material_background_media_default_color = 1842;
        /**
         * The rpsdk_ names take 1864 to 1887 and come after ripple_material_light (1863), because
         * "ri" sorts before "rp". The two ripple_ entries are declared after this block but keep
         * the lower numbers.
         */
        @ColorRes
        public static final int rpsdk_ab_face_color_alpha40white = 1864;
        @ColorRes
        public static final int rpsdk_ab_face_dialog_negative = 1865;
        @ColorRes
        public static final int rpsdk_ab_face_dialog_positive = 1866;
        @ColorRes
        public static final int rpsdk_color_333333 = 1867;
        @ColorRes
        public static final int rpsdk_common_text = 1868;
        @ColorRes
        public static final int rpsdk_common_text_light_dark_color = 1869;
        @ColorRes
        public static final int rpsdk_detile_parent_normalbg = 1870;
        @ColorRes
        public static final int rpsdk_gap_line = 1871;
        @ColorRes
        public static final int rpsdk_gray_light = 1872;
        @ColorRes
        public static final int rpsdk_guide_desc = 1873;
        @ColorRes
        public static final int rpsdk_guide_info = 1874;
        @ColorRes
        public static final int rpsdk_guide_title = 1875;
        @ColorRes
        public static final int rpsdk_identity_primary = 1876;
        @ColorRes
        public static final int rpsdk_orange = 1877;
        @ColorRes
        public static final int rpsdk_privacy_statement = 1878;
        @ColorRes
        public static final int rpsdk_privacy_title = 1879;
        @ColorRes
        public static final int rpsdk_progress_bar_bg = 1880;
        @ColorRes
        public static final int rpsdk_progress_error = 1881;
        @ColorRes
        public static final int rpsdk_progress_gradient_end = 1882;
        @ColorRes
        public static final int rpsdk_progress_gradient_start = 1883;
        @ColorRes
        public static final int rpsdk_progress_text = 1884;
        @ColorRes
        public static final int rpsdk_top_bar_title_color = 1885;
        @ColorRes
        public static final int rpsdk_transparency_65 = 1886;
        @ColorRes
        public static final int rpsdk_white = 1887;
        /**
         * These two entries are declared after the rpsdk_ block but hold 1862 and 1863. They close
         * the gap between radiobutton_themeable_attribute_color (1861) and
         * rpsdk_ab_face_color_alpha40white (1864).
         */
        @ColorRes
        public static final int ripple_material_dark = 1862;
        @ColorRes
        public static final int ripple_material_light = 1863;
        @ColorRes
        public static final int sec_verify_background_transparent = 1888;
        @ColorRes
        public static final int sec_verify_common_bg = 1889;
        @ColorRes
        public static final int sec_verify_gui_text_color_common_gray_lighter = 1890;
        @ColorRes
        public static final int sec_verify_main_color = 1891;
        @ColorRes
        public static final int sec_verify_text_color_blue = 1892;
        @ColorRes
        public static final int sec_verify_text_color_common_black = 1893;
        @ColorRes
        public static final int sec_verify_text_color_common_gray = 1894;
        @ColorRes
        public static final int sec_verify_text_color_common_gray_light = 1895;
        @ColorRes
        public static final int sec_verify_text_color_common_red = 1896;
        @ColorRes
        public static final int sec_verify_text_color_common_white = 1897;
        @ColorRes
        public static final int secondary_text_default_material_dark = 1898;
        @ColorRes
        public static final int secondary_text_default_material_light = 1899;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 1900;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 1901;
        /**
         * The value for select_color_white_red is 1902, before the selector_ names, because '_'
         * (0x5F) sorts before 'o' (0x6F) at the seventh character.
         */
        @ColorRes
        public static final int select_color_white_red = 1902;
        @ColorRes
        public static final int selector_color_beauty_item = 1903;
        @ColorRes
        public static final int selector_color_beauty_title = 1904;
        /**
         * The value for selector_color_intimate_degree_grade_desc is 1905, one below
         * selector_self_intro_edit_done_color (1906). At the tenth character 'c' sorts before 's',
         * even though the second name is longer.
         */
        @ColorRes
        public static final int selector_color_intimate_degree_grade_desc = 1905;
        @ColorRes
        public static final int selector_self_intro_edit_done_color = 1906;
        @ColorRes
        public static final int selector_tab_text_color = 1907;
        @ColorRes
        public static final int selector_tag_color = 1908;
        @ColorRes
        public static final int selector_tag_text_color = 1909;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 1910;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 1911;
        @ColorRes
        public static final int switch_thumb_material_dark = 1912;
        @ColorRes
        public static final int switch_thumb_material_light = 1913;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 1914;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 1915;
        @ColorRes
        public static final int test_mtrl_calendar_day = 1916;
        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 1917;
        @ColorRes
        public static final int tooltip_background_dark = 1918;
        @ColorRes
        public static final int tooltip_background_light = 1919;
        /**
         * The name trans (1920) ranks just before transparent (1921) because a name that is a
         * prefix of another sorts first. The same rule puts white (1922) before white_90 (1923).
         */
        @ColorRes
        public static final int trans = 1920;
        @ColorRes
        public static final int transparent = 1921;
        /**
         * These six entries are declared here but hold 1730 to 1735. They fill the space between
         * design_snackbar_background_color (1729) and faceUnityYellow (1736), with dim_ before
         * error_ since 'd' precedes 'e'.
         */
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 1730;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 1731;
        @ColorRes
        public static final int dim_foreground_material_dark = 1732;
        @ColorRes
        public static final int dim_foreground_material_light = 1733;
        @ColorRes
        public static final int error_color_material_dark = 1734;
        @ColorRes
        public static final int error_color_material_light = 1735;
        /**
         * This block ends at 1923, the highest number in the class. A new color that sorts after
         * white_90 would take 1924, while one that sorts earlier would shift every later color
         * value.
         */
        @ColorRes
        public static final int white = 1922;
        @ColorRes
        public static final int white_90 = 1923;
    }
}
