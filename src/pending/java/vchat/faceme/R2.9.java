package vchat.faceme;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * That lets it stand in annotation arguments and switch case labels, where a plain static field
 * could not. Java copies such values into the classes that use them at compile time. If a number
 * here changes, those classes keep the old number until they are recompiled too.
 */
public final class R2 {
    /**
     * The nested class names are lowercase and match resource kinds, so callers write R2.array.x,
     * R2.attr.x and R2.anim.x. Renaming a nested class or moving a field between them breaks every
     * such reference. No two constants across the three nested classes share a value. A switch
     * that mixes kinds relies on that, because duplicate case labels do not compile.
     */
    public static final class array {
        /**
         * say_hello_content follows directly after the last anim value, 88. Any change to the anim
         * list's length moves this number.
         */
        @ArrayRes
        public static final int say_hello_content = 89;
    }
    /**
     * The 243 attribute constants run from 1220 to 1462 with no gaps. Their order follows the
     * names in plain character order, so uppercase letters sort before '_'. That is why
     * strokeColor (1237) and strokeWidth (1238) come before stroke_color (1239). A name added in
     * the middle takes the next slot and pushes every later entry up by one. For example, a name
     * sorting between strokeWidth and stroke_color would take 1239, and the last entry would
     * become 1463. Removing one shifts the rest down the same way.
     */
    public static final class attr {
        @AttrRes
        public static final int stl_dividerThickness = 1220;
        @AttrRes
        public static final int stl_drawDecorationAfterTab = 1221;
        @AttrRes
        public static final int stl_indicatorAlwaysInCenter = 1222;
        @AttrRes
        public static final int stl_indicatorColor = 1223;
        @AttrRes
        public static final int stl_indicatorColors = 1224;
        @AttrRes
        public static final int stl_indicatorCornerRadius = 1225;
        @AttrRes
        public static final int stl_indicatorGravity = 1226;
        @AttrRes
        public static final int stl_indicatorInFront = 1227;
        @AttrRes
        public static final int stl_indicatorInterpolation = 1228;
        @AttrRes
        public static final int stl_indicatorThickness = 1229;
        @AttrRes
        public static final int stl_indicatorWidth = 1230;
        @AttrRes
        public static final int stl_indicatorWithoutPadding = 1231;
        @AttrRes
        public static final int stl_overlineColor = 1232;
        @AttrRes
        public static final int stl_overlineThickness = 1233;
        @AttrRes
        public static final int stl_titleOffset = 1234;
        @AttrRes
        public static final int stl_underlineColor = 1235;
        @AttrRes
        public static final int stl_underlineThickness = 1236;
        /**
         * strokeColor and stroke_color, like strokeWidth and stroke_width, are separate entries
         * with separate values, not aliases. Code that reads one does not see the other, so pick
         * the name that matches the attribute actually declared.
         */
        @AttrRes
        public static final int strokeColor = 1237;
        @AttrRes
        public static final int strokeWidth = 1238;
        @AttrRes
        public static final int stroke_color = 1239;
        @AttrRes
        public static final int stroke_width = 1240;
        @AttrRes
        public static final int subMenuArrow = 1241;
        @AttrRes
        public static final int submitBackground = 1242;
        @AttrRes
        public static final int subtitle = 1243;
        @AttrRes
        public static final int subtitleTextAppearance = 1244;
        @AttrRes
        public static final int subtitleTextColor = 1245;
        @AttrRes
        public static final int subtitleTextStyle = 1246;
        @AttrRes
        public static final int suffixText = 1247;
        @AttrRes
        public static final int suffixTextAppearance = 1248;
        @AttrRes
        public static final int suffixTextColor = 1249;
        @AttrRes
        public static final int suggestionRowLayout = 1250;
        @AttrRes
        public static final int summary_gravity = 1251;
        @AttrRes
        public static final int summary_text_color = 1252;
        @AttrRes
        public static final int summary_type = 1253;
        @AttrRes
        public static final int swipeEnable = 1254;
        @AttrRes
        public static final int switchMinWidth = 1255;
        @AttrRes
        public static final int switchPadding = 1256;
        @AttrRes
        public static final int switchStyle = 1257;
        @AttrRes
        public static final int switchTextAppearance = 1258;
        @AttrRes
        public static final int tabBackground = 1259;
        @AttrRes
        public static final int tabContentStart = 1260;
        @AttrRes
        public static final int tabGravity = 1261;
        @AttrRes
        public static final int tabIconTint = 1262;
        @AttrRes
        public static final int tabIconTintMode = 1263;
        @AttrRes
        public static final int tabIndicator = 1264;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 1265;
        @AttrRes
        public static final int tabIndicatorAnimationMode = 1266;
        @AttrRes
        public static final int tabIndicatorColor = 1267;
        @AttrRes
        public static final int tabIndicatorFullWidth = 1268;
        @AttrRes
        public static final int tabIndicatorGravity = 1269;
        @AttrRes
        public static final int tabIndicatorHeight = 1270;
        @AttrRes
        public static final int tabInlineLabel = 1271;
        @AttrRes
        public static final int tabMaxWidth = 1272;
        @AttrRes
        public static final int tabMinWidth = 1273;
        @AttrRes
        public static final int tabMode = 1274;
        @AttrRes
        public static final int tabPadding = 1275;
        @AttrRes
        public static final int tabPaddingBottom = 1276;
        @AttrRes
        public static final int tabPaddingEnd = 1277;
        @AttrRes
        public static final int tabPaddingStart = 1278;
        @AttrRes
        public static final int tabPaddingTop = 1279;
        @AttrRes
        public static final int tabRippleColor = 1280;
        @AttrRes
        public static final int tabSelectedTextColor = 1281;
        @AttrRes
        public static final int tabStyle = 1282;
        @AttrRes
        public static final int tabTextAppearance = 1283;
        @AttrRes
        public static final int tabTextColor = 1284;
        @AttrRes
        public static final int tabUnboundedRipple = 1285;
        @AttrRes
        public static final int tag_gravity = 1286;
        @AttrRes
        public static final int targetId = 1287;
        @AttrRes
        public static final int task_btn_text = 1288;
        @AttrRes
        public static final int task_des = 1289;
        @AttrRes
        public static final int task_logo = 1290;
        @AttrRes
        public static final int task_title = 1291;
        @AttrRes
        public static final int telltales_tailColor = 1292;
        @AttrRes
        public static final int telltales_tailScale = 1293;
        @AttrRes
        public static final int telltales_velocityMode = 1294;
        /**
         * Short names such as text, theme, title, tint and values are ordinary identifiers inside
         * the attr class. They do not collide with same-named members elsewhere, because callers
         * always qualify them as R2.attr.name.
         */
        @AttrRes
        public static final int text = 1295;
        @AttrRes
        public static final int textAllCaps = 1296;
        @AttrRes
        public static final int textAppearanceBody1 = 1297;
        @AttrRes
        public static final int textAppearanceBody2 = 1298;
        @AttrRes
        public static final int textAppearanceButton = 1299;
        @AttrRes
        public static final int textAppearanceCaption = 1300;
        @AttrRes
        public static final int textAppearanceHeadline1 = 1301;
        @AttrRes
        public static final int textAppearanceHeadline2 = 1302;
        @AttrRes
        public static final int textAppearanceHeadline3 = 1303;
        @AttrRes
        public static final int textAppearanceHeadline4 = 1304;
        @AttrRes
        public static final int textAppearanceHeadline5 = 1305;
        @AttrRes
        public static final int textAppearanceHeadline6 = 1306;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 1307;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 1308;
        @AttrRes
        public static final int textAppearanceListItem = 1309;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 1310;
        @AttrRes
        public static final int textAppearanceListItemSmall = 1311;
        @AttrRes
        public static final int textAppearanceOverline = 1312;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 1313;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 1314;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 1315;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 1316;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 1317;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 1318;
        @AttrRes
        public static final int textColorAlertDialogListItem = 1319;
        @AttrRes
        public static final int textColorSearchUrl = 1320;
        /**
         * textColor_checked and textColor_normal come after textColorSearchUrl because '_' sorts
         * after every uppercase letter. Keep this rule in mind when placing any mixed-case name.
         */
        @AttrRes
        public static final int textColor_checked = 1321;
        @AttrRes
        public static final int textColor_normal = 1322;
        @AttrRes
        public static final int textEndPadding = 1323;
        @AttrRes
        public static final int textInputLayoutFocusedRectEnabled = 1324;
        @AttrRes
        public static final int textInputStyle = 1325;
        @AttrRes
        public static final int textLocale = 1326;
        @AttrRes
        public static final int textStartPadding = 1327;
        /**
         * text_color (1328) and textColor_checked / textColor_normal (1321, 1322) differ only in
         * case and underscore placement. They are unrelated values, so a typo between them still
         * compiles but refers to a different attribute.
         */
        @AttrRes
        public static final int text_color = 1328;
        @AttrRes
        public static final int text_double = 1329;
        @AttrRes
        public static final int text_normal = 1330;
        @AttrRes
        public static final int text_size_xfermode = 1331;
        @AttrRes
        public static final int text_xfermode = 1332;
        @AttrRes
        public static final int thPrimaryColor = 1333;
        /**
         * theme sits between thPrimaryColor and themeLineHeight because 'P' sorts before 'e',
         * which keeps the numbering continuous at 1333 to 1335.
         */
        @AttrRes
        public static final int theme = 1334;
        @AttrRes
        public static final int themeLineHeight = 1335;
        @AttrRes
        public static final int thickness = 1336;
        @AttrRes
        public static final int thumbColor = 1337;
        @AttrRes
        public static final int thumbElevation = 1338;
        @AttrRes
        public static final int thumbRadius = 1339;
        @AttrRes
        public static final int thumbStrokeColor = 1340;
        @AttrRes
        public static final int thumbStrokeWidth = 1341;
        @AttrRes
        public static final int thumbTextPadding = 1342;
        @AttrRes
        public static final int thumbTint = 1343;
        @AttrRes
        public static final int thumbTintMode = 1344;
        /**
         * thumb_radius (1345) and thumbRadius (1339) are two distinct constants. The underscore
         * places thumb_radius after all the thumbT... names in the ordering.
         */
        @AttrRes
        public static final int thumb_radius = 1345;
        @AttrRes
        public static final int tickColor = 1346;
        @AttrRes
        public static final int tickColorActive = 1347;
        @AttrRes
        public static final int tickColorInactive = 1348;
        @AttrRes
        public static final int tickMark = 1349;
        @AttrRes
        public static final int tickMarkTint = 1350;
        @AttrRes
        public static final int tickMarkTintMode = 1351;
        @AttrRes
        public static final int tickVisible = 1352;
        @AttrRes
        public static final int tint = 1353;
        @AttrRes
        public static final int tintMode = 1354;
        @AttrRes
        public static final int title = 1355;
        @AttrRes
        public static final int titleEnabled = 1356;
        @AttrRes
        public static final int titleMargin = 1357;
        @AttrRes
        public static final int titleMarginBottom = 1358;
        @AttrRes
        public static final int titleMarginEnd = 1359;
        @AttrRes
        public static final int titleMarginStart = 1360;
        @AttrRes
        public static final int titleMarginTop = 1361;
        @AttrRes
        public static final int titleMargins = 1362;
        @AttrRes
        public static final int titleTextAppearance = 1363;
        @AttrRes
        public static final int titleTextColor = 1364;
        @AttrRes
        public static final int titleTextStyle = 1365;
        @AttrRes
        public static final int toolbarId = 1366;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 1367;
        @AttrRes
        public static final int toolbarStyle = 1368;
        @AttrRes
        public static final int tooltipForegroundColor = 1369;
        @AttrRes
        public static final int tooltipFrameBackground = 1370;
        @AttrRes
        public static final int tooltipStyle = 1371;
        @AttrRes
        public static final int tooltipText = 1372;
        @AttrRes
        public static final int topDrawable = 1373;
        @AttrRes
        public static final int topDrawableHeight = 1374;
        @AttrRes
        public static final int topDrawableWidth = 1375;
        @AttrRes
        public static final int touchAnchorId = 1376;
        @AttrRes
        public static final int touchAnchorSide = 1377;
        @AttrRes
        public static final int touchRegionId = 1378;
        @AttrRes
        public static final int track = 1379;
        @AttrRes
        public static final int trackColor = 1380;
        @AttrRes
        public static final int trackColorActive = 1381;
        @AttrRes
        public static final int trackColorInactive = 1382;
        @AttrRes
        public static final int trackCornerRadius = 1383;
        @AttrRes
        public static final int trackHeight = 1384;
        @AttrRes
        public static final int trackThickness = 1385;
        @AttrRes
        public static final int trackTint = 1386;
        @AttrRes
        public static final int trackTintMode = 1387;
        @AttrRes
        public static final int transitionDisable = 1388;
        @AttrRes
        public static final int transitionEasing = 1389;
        @AttrRes
        public static final int transitionFlags = 1390;
        @AttrRes
        public static final int transitionPathRotate = 1391;
        @AttrRes
        public static final int transitionShapeAppearance = 1392;
        @AttrRes
        public static final int triggerId = 1393;
        @AttrRes
        public static final int triggerOffset = 1394;
        @AttrRes
        public static final int triggerReceiver = 1395;
        @AttrRes
        public static final int triggerSlack = 1396;
        @AttrRes
        public static final int ttcIndex = 1397;
        @AttrRes
        public static final int umanoAnchorPoint = 1398;
        @AttrRes
        public static final int umanoClipPanel = 1399;
        @AttrRes
        public static final int umanoDragView = 1400;
        @AttrRes
        public static final int umanoFadeColor = 1401;
        @AttrRes
        public static final int umanoFlingVelocity = 1402;
        @AttrRes
        public static final int umanoInitialState = 1403;
        @AttrRes
        public static final int umanoOverlay = 1404;
        @AttrRes
        public static final int umanoPanelHeight = 1405;
        @AttrRes
        public static final int umanoParallaxOffset = 1406;
        @AttrRes
        public static final int umanoScrollInterpolator = 1407;
        @AttrRes
        public static final int umanoScrollableView = 1408;
        @AttrRes
        public static final int umanoShadowHeight = 1409;
        @AttrRes
        public static final int useCompatPadding = 1410;
        @AttrRes
        public static final int useMaterialThemeColors = 1411;
        @AttrRes
        public static final int values = 1412;
        @AttrRes
        public static final int vcombtn_bg = 1413;
        @AttrRes
        public static final int vcombtn_text = 1414;
        @AttrRes
        public static final int vcombtn_textColor = 1415;
        @AttrRes
        public static final int vcombtn_textSize = 1416;
        @AttrRes
        public static final int verticalOffset = 1417;
        @AttrRes
        public static final int viewAspectRatio = 1418;
        @AttrRes
        public static final int viewInflaterClass = 1419;
        @AttrRes
        public static final int visibilityMode = 1420;
        @AttrRes
        public static final int voiceIcon = 1421;
        @AttrRes
        public static final int warmth = 1422;
        @AttrRes
        public static final int waveDecay = 1423;
        @AttrRes
        public static final int waveOffset = 1424;
        @AttrRes
        public static final int wavePeriod = 1425;
        @AttrRes
        public static final int waveShape = 1426;
        @AttrRes
        public static final int waveVariesBy = 1427;
        @AttrRes
        public static final int wheelview_dividerColor = 1428;
        @AttrRes
        public static final int wheelview_dividerWidth = 1429;
        @AttrRes
        public static final int wheelview_gravity = 1430;
        @AttrRes
        public static final int wheelview_lineSpacingMultiplier = 1431;
        @AttrRes
        public static final int wheelview_textColorCenter = 1432;
        @AttrRes
        public static final int wheelview_textColorOut = 1433;
        @AttrRes
        public static final int wheelview_textSize = 1434;
        /**
         * The window... entries (1435 to 1444) are ordinary int constants like the rest. Their
         * position in the count depends only on name order, not on where they are used.
         */
        @AttrRes
        public static final int windowActionBar = 1435;
        @AttrRes
        public static final int windowActionBarOverlay = 1436;
        @AttrRes
        public static final int windowActionModeOverlay = 1437;
        @AttrRes
        public static final int windowFixedHeightMajor = 1438;
        @AttrRes
        public static final int windowFixedHeightMinor = 1439;
        @AttrRes
        public static final int windowFixedWidthMajor = 1440;
        @AttrRes
        public static final int windowFixedWidthMinor = 1441;
        @AttrRes
        public static final int windowMinWidthMajor = 1442;
        @AttrRes
        public static final int windowMinWidthMinor = 1443;
        @AttrRes
        public static final int windowNoTitle = 1444;
        /**
         * wshAccentColor through wshShadowRadius (1445 to 1448) come before every x_ name, since
         * 'w' sorts before 'x'.
         */
        @AttrRes
        public static final int wshAccentColor = 1445;
        @AttrRes
        public static final int wshPrimaryColor = 1446;
        @AttrRes
        public static final int wshShadowColor = 1447;
        @AttrRes
        public static final int wshShadowRadius = 1448;
        /**
         * The x_ entries (1449 to 1459) keep their underscore prefix as written. Only
         * yearSelectedStyle, yearStyle and yearTodayStyle follow them, ending the attribute range
         * at 1462.
         */
        @AttrRes
        public static final int x_clearDrawable = 1449;
        @AttrRes
        public static final int x_clearDrawableTint = 1450;
        @AttrRes
        public static final int x_disableClear = 1451;
        @AttrRes
        public static final int x_disableEmoji = 1452;
        @AttrRes
        public static final int x_hidePwdDrawable = 1453;
        @AttrRes
        public static final int x_interactionPadding = 1454;
        @AttrRes
        public static final int x_pattern = 1455;
        @AttrRes
        public static final int x_separator = 1456;
        @AttrRes
        public static final int x_showPwdDrawable = 1457;
        @AttrRes
        public static final int x_togglePwdDrawableEnable = 1458;
        @AttrRes
        public static final int x_togglePwdDrawableTint = 1459;
        @AttrRes
        public static final int yearSelectedStyle = 1460;
        @AttrRes
        public static final int yearStyle = 1461;
        /**
         * yearTodayStyle holds the highest value in this class, 1462. A new attribute sorting
         * after it would take 1463 without disturbing any earlier number.
         */
        @AttrRes
        public static final int yearTodayStyle = 1462;
    }
    /**
     * The 88 animation constants run from 1 to 88, also in plain character order of their names.
     * So abc_fade_in is 1 and v_fragment_pop_exit is 88. The single array constant continues that
     * sequence at 89. Adding an animation therefore changes say_hello_content as well as every
     * later anim entry.
     */
    public static final class anim {
        /**
         * abc_fade_in holds 1, the lowest value in the file. No constant here is 0.
         */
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
        /**
         * The btn_checkbox_... and btn_radio_... names (17 to 28) are long but still follow the
         * same character ordering. btn_checkbox_to_checked_... precedes
         * btn_checkbox_to_unchecked_... because 'c' sorts before 'u'.
         */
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
        /**
         * h_fragment_enter through h_fragment_pop_exit (52 to 55) and v_fragment_enter through
         * v_fragment_pop_exit (85 to 88) are parallel sets of four. Each set lands where its
         * one-letter prefix sorts, not next to the other.
         */
        @AnimRes
        public static final int h_fragment_enter = 52;
        @AnimRes
        public static final int h_fragment_exit = 53;
        @AnimRes
        public static final int h_fragment_pop_enter = 54;
        @AnimRes
        public static final int h_fragment_pop_exit = 55;
        @AnimRes
        public static final int lure_dialog_in = 56;
        @AnimRes
        public static final int lure_dialog_out = 57;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 58;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 59;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 60;
        /**
         * no_anim (61) and pop_exit_no_anim (66) are separate entries placed by their own names.
         * They are not grouped together.
         */
        @AnimRes
        public static final int no_anim = 61;
        @AnimRes
        public static final int pickerview_dialog_scale_in = 62;
        @AnimRes
        public static final int pickerview_dialog_scale_out = 63;
        @AnimRes
        public static final int pickerview_slide_in_bottom = 64;
        @AnimRes
        public static final int pickerview_slide_out_bottom = 65;
        @AnimRes
        public static final int pop_exit_no_anim = 66;
        @AnimRes
        public static final int rp_anim_face_bottom_in = 67;
        @AnimRes
        public static final int rp_anim_face_bottom_out = 68;
        @AnimRes
        public static final int rp_anim_face_left_in = 69;
        @AnimRes
        public static final int rp_anim_face_left_out = 70;
        @AnimRes
        public static final int rp_anim_face_right_in = 71;
        @AnimRes
        public static final int rp_anim_face_right_out = 72;
        @AnimRes
        public static final int rp_anim_face_top_in = 73;
        @AnimRes
        public static final int rp_anim_face_top_out = 74;
        @AnimRes
        public static final int sec_verify_fade_in = 75;
        @AnimRes
        public static final int sec_verify_fade_out = 76;
        @AnimRes
        public static final int sec_verify_translate_bottom_in = 77;
        @AnimRes
        public static final int sec_verify_translate_bottom_out = 78;
        @AnimRes
        public static final int sec_verify_translate_in = 79;
        @AnimRes
        public static final int sec_verify_translate_left_out = 80;
        @AnimRes
        public static final int sec_verify_translate_out = 81;
        @AnimRes
        public static final int sec_verify_translate_right_in = 82;
        @AnimRes
        public static final int sec_verify_zoom_in = 83;
        @AnimRes
        public static final int sec_verify_zoom_out = 84;
        @AnimRes
        public static final int v_fragment_enter = 85;
        @AnimRes
        public static final int v_fragment_exit = 86;
        @AnimRes
        public static final int v_fragment_pop_enter = 87;
        /**
         * v_fragment_pop_exit is the last anim entry at 88. The next value in the file, 89,
         * belongs to the array class, so anim and array share one continuous run.
         */
        @AnimRes
        public static final int v_fragment_pop_exit = 88;
    }
}
