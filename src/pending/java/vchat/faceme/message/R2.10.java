package vchat.faceme.message;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Every value here is a plain small integer, not a resource id the platform packs at build time.
 * Passing one of these to a Resources or Context lookup would resolve to the wrong resource or
 * fail. Because every field is a compile-time constant, the values can appear where Java requires
 * constants, such as annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * Numbered 1 through 74 in ASCII name order, so the value tracks the name's position, not the
     * resource itself. Inserting a name in the middle shifts every later value by one. Store or
     * send the name, never the number.
     */
    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        @AnimRes
        public static final int anim_loading = 13;
        @AnimRes
        public static final int anim_marquee_in = 14;
        @AnimRes
        public static final int anim_marquee_out = 15;
        @AnimRes
        public static final int anim_rotate_loop = 16;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 17;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 18;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 19;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 20;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 21;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 22;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 23;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 24;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 25;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 26;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 27;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 28;
        @AnimRes
        public static final int common_anim_right_to_center = 29;
        @AnimRes
        public static final int common_bottom_dialog_slide_hide = 30;
        @AnimRes
        public static final int common_bottom_dialog_slide_show = 31;
        @AnimRes
        public static final int common_top_dialog_slide_hide = 32;
        @AnimRes
        public static final int common_top_dialog_slide_show = 33;
        @AnimRes
        public static final int core_anim_alpha_one_zero = 34;
        @AnimRes
        public static final int core_anim_alpha_zero_one = 35;
        @AnimRes
        public static final int core_anim_center_to_left = 36;
        @AnimRes
        public static final int core_anim_center_to_right = 37;
        @AnimRes
        public static final int core_anim_left_to_center = 38;
        @AnimRes
        public static final int dchlib_anim_alpha_out_long_time = 39;
        /**
         * An anim is still a separate entry with its own value even when its name suggests it does
         * nothing. Code that tests for "no animation" must compare against this constant, not
         * against 0, because 0 is unused in every class here.
         */
        @AnimRes
        public static final int dchlib_anim_empty = 40;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 41;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 42;
        @AnimRes
        public static final int design_snackbar_in = 43;
        @AnimRes
        public static final int design_snackbar_out = 44;
        @AnimRes
        public static final int fragment_close_enter = 45;
        @AnimRes
        public static final int fragment_close_exit = 46;
        @AnimRes
        public static final int fragment_fade_enter = 47;
        @AnimRes
        public static final int fragment_fade_exit = 48;
        @AnimRes
        public static final int fragment_fast_out_extra_slow_in = 49;
        @AnimRes
        public static final int fragment_open_enter = 50;
        @AnimRes
        public static final int fragment_open_exit = 51;
        @AnimRes
        public static final int h_fragment_enter = 52;
        @AnimRes
        public static final int h_fragment_exit = 53;
        @AnimRes
        public static final int h_fragment_pop_enter = 54;
        @AnimRes
        public static final int h_fragment_pop_exit = 55;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 56;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 57;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 58;
        @AnimRes
        public static final int no_anim = 59;
        @AnimRes
        public static final int pickerview_slide_in_bottom = 60;
        @AnimRes
        public static final int pickerview_slide_out_bottom = 61;
        @AnimRes
        public static final int pop_exit_no_anim = 62;
        @AnimRes
        public static final int rp_anim_face_bottom_in = 63;
        @AnimRes
        public static final int rp_anim_face_bottom_out = 64;
        @AnimRes
        public static final int rp_anim_face_left_in = 65;
        @AnimRes
        public static final int rp_anim_face_left_out = 66;
        @AnimRes
        public static final int rp_anim_face_right_in = 67;
        @AnimRes
        public static final int rp_anim_face_right_out = 68;
        @AnimRes
        public static final int rp_anim_face_top_in = 69;
        @AnimRes
        public static final int rp_anim_face_top_out = 70;
        @AnimRes
        public static final int v_fragment_enter = 71;
        @AnimRes
        public static final int v_fragment_exit = 72;
        @AnimRes
        public static final int v_fragment_pop_enter = 73;
        @AnimRes
        public static final int v_fragment_pop_exit = 74;
    }

    /**
     * Continues the anim numbering with 75. Values stay unique across anim and array, so a map
     * keyed only by the integer will not mix these two kinds up.
     */
    public static final class array {
        /**
         * This is the only array entry. Adding another array would take 76, which is still free,
         * but the numbering must stay clear of the attr range below.
         */
        @ArrayRes
        public static final int say_hello_content = 75;
    }

    /**
     * Starts at 1076, not 76. The same rules as anim apply: values are distinct, ascending in
     * ASCII name order, and one apart. Because no value here repeats one from anim or array, a
     * switch over values from mixed classes compiles without duplicate case labels.
     */
    public static final class attr {
        /**
         * The first attr is 1076 and the last is 1324, giving 249 consecutive entries. A range
         * check such as value >= 1076 && value <= 1324 covers exactly the attr constants listed
         * here. That check breaks as soon as an entry is added or removed.
         */
        @AttrRes
        public static final int srlFooterHeight = 1076;
        @AttrRes
        public static final int srlFooterInsetStart = 1077;
        @AttrRes
        public static final int srlFooterMaxDragRate = 1078;
        @AttrRes
        public static final int srlFooterTranslationViewId = 1079;
        @AttrRes
        public static final int srlFooterTriggerRate = 1080;
        @AttrRes
        public static final int srlHeaderHeight = 1081;
        @AttrRes
        public static final int srlHeaderInsetStart = 1082;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 1083;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 1084;
        @AttrRes
        public static final int srlHeaderTriggerRate = 1085;
        @AttrRes
        public static final int srlMaxRage = 1086;
        @AttrRes
        public static final int srlNormalColor = 1087;
        @AttrRes
        public static final int srlPrimaryColor = 1088;
        @AttrRes
        public static final int srlReboundDuration = 1089;
        @AttrRes
        public static final int srlRefreshRage = 1090;
        @AttrRes
        public static final int srlTextFailed = 1091;
        @AttrRes
        public static final int srlTextFinish = 1092;
        @AttrRes
        public static final int srlTextLoading = 1093;
        @AttrRes
        public static final int srlTextNothing = 1094;
        @AttrRes
        public static final int srlTextPulling = 1095;
        @AttrRes
        public static final int srlTextRefreshing = 1096;
        @AttrRes
        public static final int srlTextRelease = 1097;
        @AttrRes
        public static final int srlTextSecondary = 1098;
        @AttrRes
        public static final int srlTextSizeTime = 1099;
        @AttrRes
        public static final int srlTextSizeTitle = 1100;
        @AttrRes
        public static final int srlTextTimeMarginTop = 1101;
        @AttrRes
        public static final int srlTextUpdate = 1102;
        /**
         * Uppercase letters sort before lowercase in ASCII, which is why mixed-case names
         * interleave the way they do. For example, thPrimaryColor (1237) comes before theme (1238)
         * because 'P' is less than 'e'. Keep this ordering if entries are edited by hand.
         */
        @AttrRes
        public static final int stackFromEnd = 1103;
        @AttrRes
        public static final int staggered = 1104;
        @AttrRes
        public static final int startIconCheckable = 1105;
        @AttrRes
        public static final int startIconContentDescription = 1106;
        @AttrRes
        public static final int startIconDrawable = 1107;
        @AttrRes
        public static final int startIconTint = 1108;
        @AttrRes
        public static final int startIconTintMode = 1109;
        @AttrRes
        public static final int startNumber = 1110;
        @AttrRes
        public static final int startSpace = 1111;
        @AttrRes
        public static final int state_above_anchor = 1112;
        @AttrRes
        public static final int state_collapsed = 1113;
        @AttrRes
        public static final int state_collapsible = 1114;
        @AttrRes
        public static final int state_dragged = 1115;
        @AttrRes
        public static final int state_liftable = 1116;
        @AttrRes
        public static final int state_lifted = 1117;
        @AttrRes
        public static final int statusBarBackground = 1118;
        @AttrRes
        public static final int statusBarForeground = 1119;
        @AttrRes
        public static final int statusBarScrim = 1120;
        @AttrRes
        public static final int stl_clickable = 1121;
        @AttrRes
        public static final int stl_customTabTextLayoutId = 1122;
        @AttrRes
        public static final int stl_customTabTextViewId = 1123;
        @AttrRes
        public static final int stl_defaultTabBackground = 1124;
        @AttrRes
        public static final int stl_defaultTabTextAllCaps = 1125;
        @AttrRes
        public static final int stl_defaultTabTextColor = 1126;
        @AttrRes
        public static final int stl_defaultTabTextHorizontalPadding = 1127;
        @AttrRes
        public static final int stl_defaultTabTextMinWidth = 1128;
        @AttrRes
        public static final int stl_defaultTabTextSize = 1129;
        @AttrRes
        public static final int stl_distributeEvenly = 1130;
        @AttrRes
        public static final int stl_dividerColor = 1131;
        @AttrRes
        public static final int stl_dividerColors = 1132;
        @AttrRes
        public static final int stl_dividerThickness = 1133;
        @AttrRes
        public static final int stl_drawDecorationAfterTab = 1134;
        @AttrRes
        public static final int stl_indicatorAlwaysInCenter = 1135;
        @AttrRes
        public static final int stl_indicatorColor = 1136;
        @AttrRes
        public static final int stl_indicatorColors = 1137;
        @AttrRes
        public static final int stl_indicatorCornerRadius = 1138;
        @AttrRes
        public static final int stl_indicatorGravity = 1139;
        @AttrRes
        public static final int stl_indicatorInFront = 1140;
        @AttrRes
        public static final int stl_indicatorInterpolation = 1141;
        @AttrRes
        public static final int stl_indicatorThickness = 1142;
        @AttrRes
        public static final int stl_indicatorWidth = 1143;
        @AttrRes
        public static final int stl_indicatorWithoutPadding = 1144;
        @AttrRes
        public static final int stl_overlineColor = 1145;
        @AttrRes
        public static final int stl_overlineThickness = 1146;
        @AttrRes
        public static final int stl_titleOffset = 1147;
        @AttrRes
        public static final int stl_underlineColor = 1148;
        @AttrRes
        public static final int stl_underlineThickness = 1149;
        /**
         * strokeColor/stroke_color and strokeWidth/stroke_width are four separate constants: 1150,
         * 1152, 1151 and 1153. They are not aliases. Code that handles one spelling does not see
         * values keyed by the other.
         */
        @AttrRes
        public static final int strokeColor = 1150;
        @AttrRes
        public static final int strokeWidth = 1151;
        @AttrRes
        public static final int stroke_color = 1152;
        @AttrRes
        public static final int stroke_width = 1153;
        @AttrRes
        public static final int subMenuArrow = 1154;
        @AttrRes
        public static final int submitBackground = 1155;
        @AttrRes
        public static final int subtitle = 1156;
        @AttrRes
        public static final int subtitleTextAppearance = 1157;
        @AttrRes
        public static final int subtitleTextColor = 1158;
        @AttrRes
        public static final int subtitleTextStyle = 1159;
        @AttrRes
        public static final int suggestionRowLayout = 1160;
        @AttrRes
        public static final int swipeEnable = 1161;
        @AttrRes
        public static final int switchMinWidth = 1162;
        @AttrRes
        public static final int switchPadding = 1163;
        @AttrRes
        public static final int switchStyle = 1164;
        @AttrRes
        public static final int switchTextAppearance = 1165;
        @AttrRes
        public static final int tabBackground = 1166;
        @AttrRes
        public static final int tabContentStart = 1167;
        @AttrRes
        public static final int tabGravity = 1168;
        @AttrRes
        public static final int tabIconTint = 1169;
        @AttrRes
        public static final int tabIconTintMode = 1170;
        @AttrRes
        public static final int tabIndicator = 1171;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 1172;
        @AttrRes
        public static final int tabIndicatorColor = 1173;
        @AttrRes
        public static final int tabIndicatorFullWidth = 1174;
        @AttrRes
        public static final int tabIndicatorGravity = 1175;
        @AttrRes
        public static final int tabIndicatorHeight = 1176;
        @AttrRes
        public static final int tabInlineLabel = 1177;
        @AttrRes
        public static final int tabMaxWidth = 1178;
        @AttrRes
        public static final int tabMinWidth = 1179;
        @AttrRes
        public static final int tabMode = 1180;
        @AttrRes
        public static final int tabPadding = 1181;
        @AttrRes
        public static final int tabPaddingBottom = 1182;
        @AttrRes
        public static final int tabPaddingEnd = 1183;
        @AttrRes
        public static final int tabPaddingStart = 1184;
        @AttrRes
        public static final int tabPaddingTop = 1185;
        @AttrRes
        public static final int tabRippleColor = 1186;
        @AttrRes
        public static final int tabSelectedTextColor = 1187;
        @AttrRes
        public static final int tabStyle = 1188;
        @AttrRes
        public static final int tabTextAppearance = 1189;
        @AttrRes
        public static final int tabTextColor = 1190;
        @AttrRes
        public static final int tabUnboundedRipple = 1191;
        @AttrRes
        public static final int tag_gravity = 1192;
        @AttrRes
        public static final int targetId = 1193;
        @AttrRes
        public static final int task_btn_text = 1194;
        @AttrRes
        public static final int task_des = 1195;
        @AttrRes
        public static final int task_logo = 1196;
        @AttrRes
        public static final int task_title = 1197;
        @AttrRes
        public static final int telltales_tailColor = 1198;
        @AttrRes
        public static final int telltales_tailScale = 1199;
        @AttrRes
        public static final int telltales_velocityMode = 1200;
        /**
         * text (1201) and title (1250) are generic names that many views may declare. Here each
         * maps to exactly one constant, so every use of the name shares that value.
         */
        @AttrRes
        public static final int text = 1201;
        @AttrRes
        public static final int textAllCaps = 1202;
        @AttrRes
        public static final int textAppearanceBody1 = 1203;
        @AttrRes
        public static final int textAppearanceBody2 = 1204;
        @AttrRes
        public static final int textAppearanceButton = 1205;
        @AttrRes
        public static final int textAppearanceCaption = 1206;
        @AttrRes
        public static final int textAppearanceHeadline1 = 1207;
        @AttrRes
        public static final int textAppearanceHeadline2 = 1208;
        @AttrRes
        public static final int textAppearanceHeadline3 = 1209;
        @AttrRes
        public static final int textAppearanceHeadline4 = 1210;
        @AttrRes
        public static final int textAppearanceHeadline5 = 1211;
        @AttrRes
        public static final int textAppearanceHeadline6 = 1212;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 1213;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 1214;
        @AttrRes
        public static final int textAppearanceListItem = 1215;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 1216;
        @AttrRes
        public static final int textAppearanceListItemSmall = 1217;
        @AttrRes
        public static final int textAppearanceOverline = 1218;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 1219;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 1220;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 1221;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 1222;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 1223;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 1224;
        @AttrRes
        public static final int textColorAlertDialogListItem = 1225;
        @AttrRes
        public static final int textColorSearchUrl = 1226;
        /**
         * textColor_checked and textColor_normal sort after textColorSearchUrl because '_' follows
         * 'S' in ASCII. The names are used exactly as they stand.
         */
        @AttrRes
        public static final int textColor_checked = 1227;
        @AttrRes
        public static final int textColor_normal = 1228;
        @AttrRes
        public static final int textEndPadding = 1229;
        @AttrRes
        public static final int textInputStyle = 1230;
        @AttrRes
        public static final int textLocale = 1231;
        @AttrRes
        public static final int textStartPadding = 1232;
        /**
         * text_double, text_normal, text_size_xfermode and text_xfermode are distinct from
         * textColor_normal and textAllCaps. The similar prefixes share nothing but ordering.
         */
        @AttrRes
        public static final int text_double = 1233;
        @AttrRes
        public static final int text_normal = 1234;
        @AttrRes
        public static final int text_size_xfermode = 1235;
        @AttrRes
        public static final int text_xfermode = 1236;
        @AttrRes
        public static final int thPrimaryColor = 1237;
        @AttrRes
        public static final int theme = 1238;
        @AttrRes
        public static final int themeLineHeight = 1239;
        @AttrRes
        public static final int thickness = 1240;
        @AttrRes
        public static final int thumbTextPadding = 1241;
        @AttrRes
        public static final int thumbTint = 1242;
        @AttrRes
        public static final int thumbTintMode = 1243;
        @AttrRes
        public static final int thumb_radius = 1244;
        @AttrRes
        public static final int tickMark = 1245;
        @AttrRes
        public static final int tickMarkTint = 1246;
        @AttrRes
        public static final int tickMarkTintMode = 1247;
        @AttrRes
        public static final int tint = 1248;
        @AttrRes
        public static final int tintMode = 1249;
        @AttrRes
        public static final int title = 1250;
        @AttrRes
        public static final int titleEnabled = 1251;
        @AttrRes
        public static final int titleMargin = 1252;
        @AttrRes
        public static final int titleMarginBottom = 1253;
        @AttrRes
        public static final int titleMarginEnd = 1254;
        @AttrRes
        public static final int titleMarginStart = 1255;
        @AttrRes
        public static final int titleMarginTop = 1256;
        @AttrRes
        public static final int titleMargins = 1257;
        @AttrRes
        public static final int titleTextAppearance = 1258;
        @AttrRes
        public static final int titleTextColor = 1259;
        @AttrRes
        public static final int titleTextStyle = 1260;
        @AttrRes
        public static final int toolbarId = 1261;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 1262;
        @AttrRes
        public static final int toolbarStyle = 1263;
        @AttrRes
        public static final int tooltipForegroundColor = 1264;
        @AttrRes
        public static final int tooltipFrameBackground = 1265;
        @AttrRes
        public static final int tooltipText = 1266;
        @AttrRes
        public static final int topDrawable = 1267;
        @AttrRes
        public static final int topDrawableHeight = 1268;
        @AttrRes
        public static final int topDrawableWidth = 1269;
        @AttrRes
        public static final int touchAnchorId = 1270;
        @AttrRes
        public static final int touchAnchorSide = 1271;
        @AttrRes
        public static final int touchRegionId = 1272;
        @AttrRes
        public static final int track = 1273;
        @AttrRes
        public static final int trackTint = 1274;
        @AttrRes
        public static final int trackTintMode = 1275;
        @AttrRes
        public static final int transitionDisable = 1276;
        @AttrRes
        public static final int transitionEasing = 1277;
        @AttrRes
        public static final int transitionPathRotate = 1278;
        @AttrRes
        public static final int triggerId = 1279;
        @AttrRes
        public static final int triggerOffset = 1280;
        @AttrRes
        public static final int triggerReceiver = 1281;
        @AttrRes
        public static final int triggerSlack = 1282;
        @AttrRes
        public static final int ttcIndex = 1283;
        /**
         * The umano entries run 1284 through 1295 and are contiguous, but only because of
         * alphabetical order. Code should list each constant it needs rather than iterate over
         * that numeric span.
         */
        @AttrRes
        public static final int umanoAnchorPoint = 1284;
        @AttrRes
        public static final int umanoClipPanel = 1285;
        @AttrRes
        public static final int umanoDragView = 1286;
        @AttrRes
        public static final int umanoFadeColor = 1287;
        @AttrRes
        public static final int umanoFlingVelocity = 1288;
        @AttrRes
        public static final int umanoInitialState = 1289;
        @AttrRes
        public static final int umanoOverlay = 1290;
        @AttrRes
        public static final int umanoPanelHeight = 1291;
        @AttrRes
        public static final int umanoParallaxOffset = 1292;
        @AttrRes
        public static final int umanoScrollInterpolator = 1293;
        @AttrRes
        public static final int umanoScrollableView = 1294;
        @AttrRes
        public static final int umanoShadowHeight = 1295;
        @AttrRes
        public static final int useCompatPadding = 1296;
        @AttrRes
        public static final int useMaterialThemeColors = 1297;
        @AttrRes
        public static final int viewAspectRatio = 1298;
        @AttrRes
        public static final int viewInflaterClass = 1299;
        @AttrRes
        public static final int visibilityMode = 1300;
        @AttrRes
        public static final int voiceIcon = 1301;
        @AttrRes
        public static final int warmth = 1302;
        @AttrRes
        public static final int waveDecay = 1303;
        @AttrRes
        public static final int waveOffset = 1304;
        @AttrRes
        public static final int wavePeriod = 1305;
        @AttrRes
        public static final int waveShape = 1306;
        @AttrRes
        public static final int waveVariesBy = 1307;
        @AttrRes
        public static final int windowActionBar = 1308;
        @AttrRes
        public static final int windowActionBarOverlay = 1309;
        @AttrRes
        public static final int windowActionModeOverlay = 1310;
        @AttrRes
        public static final int windowFixedHeightMajor = 1311;
        @AttrRes
        public static final int windowFixedHeightMinor = 1312;
        @AttrRes
        public static final int windowFixedWidthMajor = 1313;
        @AttrRes
        public static final int windowFixedWidthMinor = 1314;
        @AttrRes
        public static final int windowMinWidthMajor = 1315;
        @AttrRes
        public static final int windowMinWidthMinor = 1316;
        @AttrRes
        public static final int windowNoTitle = 1317;
        /**
         * The wsh entries (1318 to 1321) sit between windowNoTitle and yearSelectedStyle purely by
         * sort order. A new attribute starting with "x" would land here and push the year entries
         * up by one.
         */
        @AttrRes
        public static final int wshAccentColor = 1318;
        @AttrRes
        public static final int wshPrimaryColor = 1319;
        @AttrRes
        public static final int wshShadowColor = 1320;
        @AttrRes
        public static final int wshShadowRadius = 1321;
        @AttrRes
        public static final int yearSelectedStyle = 1322;
        @AttrRes
        public static final int yearStyle = 1323;
        /**
         * yearTodayStyle is the highest value in this class at 1324. Anything that sizes a table
         * by the largest constant needs at least 1325 slots when indexing directly.
         */
        @AttrRes
        public static final int yearTodayStyle = 1324;
    }
}
