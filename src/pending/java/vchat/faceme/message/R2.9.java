package vchat.faceme.message;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant. It can
 * appear in annotation arguments and in switch case labels. Java also copies the value into every
 * class that reads it, so a class compiled against an older number keeps using that number until
 * it is recompiled.
 */
public final class R2 {
  /**
   * Attribute identifiers. Values run from 76 to 383 with no gap and no repeat, and they follow
   * the sort order of the names. Code should refer to the names and never to the numbers, since
   * any added or removed name would shift the values after it.
   */
  public static final class attr {

    @AttrRes public static final int FaceAsCircle = 76;
    @AttrRes public static final int FaceAsRoundRect = 77;
    @AttrRes public static final int FaceBlueRadus = 78;
    @AttrRes public static final int FaceBorderColor = 79;
    @AttrRes public static final int FaceBorderWidth = 80;
    @AttrRes public static final int FaceFailure = 81;
    @AttrRes public static final int FaceFailureScaleType = 82;
    @AttrRes public static final int FacePlaceholder = 83;
    @AttrRes public static final int FacePlaceholderScaleType = 84;
    @AttrRes public static final int FaceProcessor = 85;
    @AttrRes public static final int FaceRatio = 86;
    @AttrRes public static final int FaceResizeHeight = 87;
    @AttrRes public static final int FaceResizeWidth = 88;
    @AttrRes public static final int FaceRoundRectRadius = 89;
    @AttrRes public static final int FaceRoundingBorderPadding = 90;
    @AttrRes public static final int FaceScaleType = 91;
    /**
     * The first lowercase name continues straight on from the last uppercase one: FaceScaleType is
     * 91 and actionBarDivider is 92. This shows a single sorted sequence, not separate blocks for
     * each letter case.
     */
    @AttrRes public static final int actionBarDivider = 92;
    @AttrRes public static final int actionBarItemBackground = 93;
    @AttrRes public static final int actionBarPopupTheme = 94;
    @AttrRes public static final int actionBarSize = 95;
    @AttrRes public static final int actionBarSplitStyle = 96;
    @AttrRes public static final int actionBarStyle = 97;
    @AttrRes public static final int actionBarTabBarStyle = 98;
    @AttrRes public static final int actionBarTabStyle = 99;
    @AttrRes public static final int actionBarTabTextStyle = 100;
    @AttrRes public static final int actionBarTheme = 101;
    @AttrRes public static final int actionBarWidgetTheme = 102;
    @AttrRes public static final int actionButtonStyle = 103;
    @AttrRes public static final int actionDropDownStyle = 104;
    @AttrRes public static final int actionLayout = 105;
    @AttrRes public static final int actionMenuTextAppearance = 106;
    @AttrRes public static final int actionMenuTextColor = 107;
    @AttrRes public static final int actionModeBackground = 108;
    @AttrRes public static final int actionModeCloseButtonStyle = 109;
    @AttrRes public static final int actionModeCloseDrawable = 110;
    @AttrRes public static final int actionModeCopyDrawable = 111;
    @AttrRes public static final int actionModeCutDrawable = 112;
    @AttrRes public static final int actionModeFindDrawable = 113;
    @AttrRes public static final int actionModePasteDrawable = 114;
    @AttrRes public static final int actionModePopupWindowStyle = 115;
    @AttrRes public static final int actionModeSelectAllDrawable = 116;
    @AttrRes public static final int actionModeShareDrawable = 117;
    @AttrRes public static final int actionModeSplitBackground = 118;
    @AttrRes public static final int actionModeStyle = 119;
    @AttrRes public static final int actionModeWebSearchDrawable = 120;
    @AttrRes public static final int actionOverflowButtonStyle = 121;
    @AttrRes public static final int actionOverflowMenuStyle = 122;
    @AttrRes public static final int actionProviderClass = 123;
    @AttrRes public static final int actionTextColorAlpha = 124;
    @AttrRes public static final int actionViewClass = 125;
    @AttrRes public static final int activityChooserViewStyle = 126;
    @AttrRes public static final int actualImageResource = 127;
    @AttrRes public static final int actualImageScaleType = 128;
    @AttrRes public static final int actualImageUri = 129;
    @AttrRes public static final int alertDialogButtonGroupStyle = 130;
    @AttrRes public static final int alertDialogCenterButtons = 131;
    @AttrRes public static final int alertDialogStyle = 132;
    @AttrRes public static final int alertDialogTheme = 133;
    @AttrRes public static final int allowStacking = 134;
    @AttrRes public static final int alpha = 135;
    @AttrRes public static final int alphabeticModifiers = 136;
    @AttrRes public static final int altSrc = 137;
    @AttrRes public static final int animMode = 138;
    @AttrRes public static final int animate_relativeTo = 139;
    @AttrRes public static final int animationMode = 140;
    @AttrRes public static final int antiAlias = 141;
    @AttrRes public static final int appBarLayoutStyle = 142;
    @AttrRes public static final int applyMotionScene = 143;
    @AttrRes public static final int arcMode = 144;
    @AttrRes public static final int arrowHeadLength = 145;
    @AttrRes public static final int arrowShaftLength = 146;
    @AttrRes public static final int aspectRatio = 147;
    /**
     * A name that extends another name sorts right after it, so aspectRatio is 147 and
     * aspectRatio2 is 148. The trailing digit is part of the name as it stands.
     */
    @AttrRes public static final int aspectRatio2 = 148;
    @AttrRes public static final int attributeName = 149;
    @AttrRes public static final int autoCompleteTextViewStyle = 150;
    @AttrRes public static final int autoFocus = 151;
    @AttrRes public static final int autoPlay = 152;
    @AttrRes public static final int autoSizeMaxTextSize = 153;
    @AttrRes public static final int autoSizeMinTextSize = 154;
    @AttrRes public static final int autoSizePresetSizes = 155;
    @AttrRes public static final int autoSizeStepGranularity = 156;
    @AttrRes public static final int autoSizeTextType = 157;
    @AttrRes public static final int autoTransition = 158;
    @AttrRes public static final int autoTurningTime = 159;
    @AttrRes public static final int backColor = 160;
    @AttrRes public static final int backGroundColor = 161;
    @AttrRes public static final int backWidth = 162;
    /**
     * background is 163, just before backgroundColor at 164, because a shorter name sorts ahead of
     * the longer names it prefixes.
     */
    @AttrRes public static final int background = 163;
    @AttrRes public static final int backgroundColor = 164;
    @AttrRes public static final int backgroundDrawable = 165;
    @AttrRes public static final int backgroundImage = 166;
    @AttrRes public static final int backgroundInsetBottom = 167;
    @AttrRes public static final int backgroundInsetEnd = 168;
    @AttrRes public static final int backgroundInsetStart = 169;
    @AttrRes public static final int backgroundInsetTop = 170;
    @AttrRes public static final int backgroundOverlayColorAlpha = 171;
    @AttrRes public static final int backgroundSplit = 172;
    @AttrRes public static final int backgroundStacked = 173;
    @AttrRes public static final int backgroundTint = 174;
    @AttrRes public static final int backgroundTintMode = 175;
    @AttrRes public static final int badgeGravity = 176;
    @AttrRes public static final int badgeStyle = 177;
    @AttrRes public static final int badgeTextColor = 178;
    /**
     * The underscore-style names keep their place in the same ordering. Mixed naming styles do not
     * start a separate range.
     */
    @AttrRes public static final int banner_auto_play = 179;
    @AttrRes public static final int banner_interval = 180;
    @AttrRes public static final int banner_loop = 181;
    @AttrRes public static final int banner_min_loop = 182;
    @AttrRes public static final int banner_orientation = 183;
    @AttrRes public static final int banner_scroll = 184;
    @AttrRes public static final int barColor = 185;
    @AttrRes public static final int barDrawable = 186;
    @AttrRes public static final int barLength = 187;
    @AttrRes public static final int barrierAllowsGoneWidgets = 188;
    @AttrRes public static final int barrierDirection = 189;
    @AttrRes public static final int barrierMargin = 190;
    @AttrRes public static final int behavior_autoHide = 191;
    @AttrRes public static final int behavior_autoShrink = 192;
    @AttrRes public static final int behavior_expandedOffset = 193;
    @AttrRes public static final int behavior_fitToContents = 194;
    @AttrRes public static final int behavior_halfExpandedRatio = 195;
    @AttrRes public static final int behavior_hideable = 196;
    @AttrRes public static final int behavior_overlapTop = 197;
    @AttrRes public static final int behavior_peekHeight = 198;
    @AttrRes public static final int behavior_saveFlags = 199;
    @AttrRes public static final int behavior_skipCollapsed = 200;
    @AttrRes public static final int bgColor = 201;
    @AttrRes public static final int borderWidth = 202;
    @AttrRes public static final int border_color = 203;
    @AttrRes public static final int border_width = 204;
    @AttrRes public static final int borderlessButtonStyle = 205;
    @AttrRes public static final int bottomAppBarStyle = 206;
    @AttrRes public static final int bottomNavigationStyle = 207;
    @AttrRes public static final int bottomSheetDialogTheme = 208;
    @AttrRes public static final int bottomSheetStyle = 209;
    @AttrRes public static final int boxBackgroundColor = 210;
    @AttrRes public static final int boxBackgroundMode = 211;
    @AttrRes public static final int boxCollapsedPaddingTop = 212;
    @AttrRes public static final int boxCornerRadiusBottomEnd = 213;
    @AttrRes public static final int boxCornerRadiusBottomStart = 214;
    @AttrRes public static final int boxCornerRadiusTopEnd = 215;
    @AttrRes public static final int boxCornerRadiusTopStart = 216;
    @AttrRes public static final int boxStrokeColor = 217;
    @AttrRes public static final int boxStrokeWidth = 218;
    @AttrRes public static final int boxStrokeWidthFocused = 219;
    @AttrRes public static final int brightness = 220;
    @AttrRes public static final int btn_text = 221;
    @AttrRes public static final int buttonBarButtonStyle = 222;
    @AttrRes public static final int buttonBarNegativeButtonStyle = 223;
    @AttrRes public static final int buttonBarNeutralButtonStyle = 224;
    @AttrRes public static final int buttonBarPositiveButtonStyle = 225;
    @AttrRes public static final int buttonBarStyle = 226;
    @AttrRes public static final int buttonCompat = 227;
    @AttrRes public static final int buttonGravity = 228;
    @AttrRes public static final int buttonIconDimen = 229;
    @AttrRes public static final int buttonPanelSideLayout = 230;
    @AttrRes public static final int buttonStyle = 231;
    @AttrRes public static final int buttonStyleSmall = 232;
    @AttrRes public static final int buttonTint = 233;
    @AttrRes public static final int buttonTintMode = 234;
    @AttrRes public static final int canLoop = 235;
    @AttrRes public static final int cardBackgroundColor = 236;
    @AttrRes public static final int cardCornerRadius = 237;
    @AttrRes public static final int cardElevation = 238;
    @AttrRes public static final int cardForegroundColor = 239;
    @AttrRes public static final int cardMaxElevation = 240;
    @AttrRes public static final int cardPreventCornerOverlap = 241;
    @AttrRes public static final int cardUseCompatPadding = 242;
    @AttrRes public static final int cardViewStyle = 243;
    @AttrRes public static final int chainUseRtl = 244;
    @AttrRes public static final int checkboxStyle = 245;
    @AttrRes public static final int checked = 246;
    @AttrRes public static final int checkedButton = 247;
    @AttrRes public static final int checkedChip = 248;
    @AttrRes public static final int checkedIcon = 249;
    @AttrRes public static final int checkedIconEnabled = 250;
    @AttrRes public static final int checkedIconTint = 251;
    @AttrRes public static final int checkedIconVisible = 252;
    @AttrRes public static final int checkedTextViewStyle = 253;
    @AttrRes public static final int checked_model = 254;
    @AttrRes public static final int chipBackgroundColor = 255;
    @AttrRes public static final int chipCornerRadius = 256;
    @AttrRes public static final int chipEndPadding = 257;
    @AttrRes public static final int chipGroupStyle = 258;
    @AttrRes public static final int chipIcon = 259;
    @AttrRes public static final int chipIconEnabled = 260;
    @AttrRes public static final int chipIconSize = 261;
    @AttrRes public static final int chipIconTint = 262;
    @AttrRes public static final int chipIconVisible = 263;
    @AttrRes public static final int chipMinHeight = 264;
    @AttrRes public static final int chipMinTouchTargetSize = 265;
    @AttrRes public static final int chipSpacing = 266;
    @AttrRes public static final int chipSpacingHorizontal = 267;
    @AttrRes public static final int chipSpacingVertical = 268;
    @AttrRes public static final int chipStandaloneStyle = 269;
    @AttrRes public static final int chipStartPadding = 270;
    @AttrRes public static final int chipStrokeColor = 271;
    @AttrRes public static final int chipStrokeWidth = 272;
    @AttrRes public static final int chipStyle = 273;
    @AttrRes public static final int chipSurfaceColor = 274;
    @AttrRes public static final int circleRadius = 275;
    @AttrRes public static final int clearIcon = 276;
    @AttrRes public static final int clearsAfterStop = 277;
    @AttrRes public static final int clickAction = 278;
    @AttrRes public static final int clip_background = 279;
    @AttrRes public static final int closeIcon = 280;
    @AttrRes public static final int closeIconEnabled = 281;
    @AttrRes public static final int closeIconEndPadding = 282;
    @AttrRes public static final int closeIconSize = 283;
    @AttrRes public static final int closeIconStartPadding = 284;
    @AttrRes public static final int closeIconTint = 285;
    @AttrRes public static final int closeIconVisible = 286;
    @AttrRes public static final int closeItemLayout = 287;
    @AttrRes public static final int collapseContentDescription = 288;
    @AttrRes public static final int collapseIcon = 289;
    @AttrRes public static final int collapsedTitleGravity = 290;
    @AttrRes public static final int collapsedTitleTextAppearance = 291;
    /**
     * This int field named color lives inside R2.attr and is separate from the nested class
     * R2.color. Java keeps field and type names apart, so R2.attr.color and R2.color.white resolve
     * independently.
     */
    @AttrRes public static final int color = 292;
    @AttrRes public static final int colorAccent = 293;
    @AttrRes public static final int colorBackgroundFloating = 294;
    @AttrRes public static final int colorButtonNormal = 295;
    @AttrRes public static final int colorControlActivated = 296;
    @AttrRes public static final int colorControlHighlight = 297;
    @AttrRes public static final int colorControlNormal = 298;
    @AttrRes public static final int colorError = 299;
    @AttrRes public static final int colorFilter = 300;
    @AttrRes public static final int colorOnBackground = 301;
    @AttrRes public static final int colorOnError = 302;
    @AttrRes public static final int colorOnPrimary = 303;
    @AttrRes public static final int colorOnPrimarySurface = 304;
    @AttrRes public static final int colorOnSecondary = 305;
    @AttrRes public static final int colorOnSurface = 306;
    @AttrRes public static final int colorPrimary = 307;
    @AttrRes public static final int colorPrimaryDark = 308;
    @AttrRes public static final int colorPrimarySurface = 309;
    @AttrRes public static final int colorPrimaryVariant = 310;
    @AttrRes public static final int colorSecondary = 311;
    @AttrRes public static final int colorSecondaryVariant = 312;
    @AttrRes public static final int colorSurface = 313;
    @AttrRes public static final int colorSwitchThumbNormal = 314;
    @AttrRes public static final int commitIcon = 315;
    /**
     * common_* sorts after commitIcon at 315 because "comme" is compared with "commo" and 'e'
     * comes before 'o'.
     */
    @AttrRes public static final int common_attr_color_accent = 316;
    @AttrRes public static final int common_attr_color_primary = 317;
    @AttrRes public static final int common_awv_centerTextColor = 318;
    @AttrRes public static final int common_awv_dividerTextColor = 319;
    @AttrRes public static final int common_awv_initialPosition = 320;
    @AttrRes public static final int common_awv_isLoop = 321;
    @AttrRes public static final int common_awv_itemsVisibleCount = 322;
    @AttrRes public static final int common_awv_lineSpace = 323;
    @AttrRes public static final int common_awv_outerTextColor = 324;
    @AttrRes public static final int common_awv_scaleX = 325;
    @AttrRes public static final int common_awv_textsize = 326;
    @AttrRes public static final int common_civ_border_color = 327;
    @AttrRes public static final int common_civ_border_overlay = 328;
    @AttrRes public static final int common_civ_border_width = 329;
    @AttrRes public static final int common_civ_circle_background_color = 330;
    @AttrRes public static final int common_icv_et_bg_focus = 331;
    @AttrRes public static final int common_icv_et_bg_normal = 332;
    @AttrRes public static final int common_icv_et_divider_drawable = 333;
    @AttrRes public static final int common_icv_et_number = 334;
    @AttrRes public static final int common_icv_et_text_color = 335;
    @AttrRes public static final int common_icv_et_text_size = 336;
    @AttrRes public static final int common_icv_et_width = 337;
    @AttrRes public static final int constraintSet = 338;
    @AttrRes public static final int constraintSetEnd = 339;
    @AttrRes public static final int constraintSetStart = 340;
    /**
     * constraint_referenced_ids (341) follows constraintSetStart (340). The sort compares
     * characters by code, and '_' has a higher code than any uppercase letter. The same rule puts
     * corner_* after cornerSize*.
     */
    @AttrRes public static final int constraint_referenced_ids = 341;
    @AttrRes public static final int constraints = 342;
    @AttrRes public static final int content = 343;
    @AttrRes public static final int contentDescription = 344;
    @AttrRes public static final int contentInsetEnd = 345;
    @AttrRes public static final int contentInsetEndWithActions = 346;
    @AttrRes public static final int contentInsetLeft = 347;
    @AttrRes public static final int contentInsetRight = 348;
    @AttrRes public static final int contentInsetStart = 349;
    @AttrRes public static final int contentInsetStartWithNavigation = 350;
    @AttrRes public static final int contentPadding = 351;
    @AttrRes public static final int contentPaddingBottom = 352;
    @AttrRes public static final int contentPaddingLeft = 353;
    @AttrRes public static final int contentPaddingRight = 354;
    @AttrRes public static final int contentPaddingTop = 355;
    @AttrRes public static final int contentScrim = 356;
    @AttrRes public static final int contrast = 357;
    @AttrRes public static final int controlBackground = 358;
    @AttrRes public static final int coordinatorLayoutStyle = 359;
    @AttrRes public static final int cornerFamily = 360;
    @AttrRes public static final int cornerFamilyBottomLeft = 361;
    @AttrRes public static final int cornerFamilyBottomRight = 362;
    @AttrRes public static final int cornerFamilyTopLeft = 363;
    @AttrRes public static final int cornerFamilyTopRight = 364;
    @AttrRes public static final int cornerRadius = 365;
    @AttrRes public static final int cornerSize = 366;
    @AttrRes public static final int cornerSizeBottomLeft = 367;
    @AttrRes public static final int cornerSizeBottomRight = 368;
    @AttrRes public static final int cornerSizeTopLeft = 369;
    @AttrRes public static final int cornerSizeTopRight = 370;
    /**
     * corner_bottom_left_radius is 371, right after cornerSizeTopRight at 370. The underscore
     * sorts after 'S', as with constraint_referenced_ids.
     */
    @AttrRes public static final int corner_bottom_left_radius = 371;
    @AttrRes public static final int corner_bottom_right_radius = 372;
    @AttrRes public static final int corner_radius = 373;
    @AttrRes public static final int corner_top_left_radius = 374;
    @AttrRes public static final int corner_top_right_radius = 375;
    @AttrRes public static final int counterEnabled = 376;
    @AttrRes public static final int counterMaxLength = 377;
    @AttrRes public static final int counterOverflowTextAppearance = 378;
    @AttrRes public static final int counterOverflowTextColor = 379;
    @AttrRes public static final int counterTextAppearance = 380;
    @AttrRes public static final int counterTextColor = 381;
    @AttrRes public static final int crossfade = 382;
    @AttrRes public static final int currentState = 383;
  }
  /**
   * Identifiers of boolean resources. The fields are ints that name a resource; the true/false
   * value is read from resources at runtime by id, not from these constants. Values run from 1325
   * to 1333 and do not overlap the attr or color ranges here.
   */
  public static final class bool {

    @BoolRes public static final int abc_action_bar_embed_tabs = 1325;
    @BoolRes public static final int abc_action_bar_embed_tabs_pre_jb = 1326;
    @BoolRes public static final int abc_action_bar_expanded_action_views_exclusive = 1327;
    @BoolRes public static final int abc_allow_stacked_button_bar = 1328;
    @BoolRes public static final int abc_config_actionMenuItemAllCaps = 1329;
    @BoolRes public static final int abc_config_allowActionMenuItemTextWithIcon = 1330;
    @BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 1331;
    @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1332;
    @BoolRes public static final int mtrl_btn_textappearance_all_caps = 1333;
  }
  /**
   * Color resource identifiers, running from 1704 to 1728 in name order. Like the others, each is
   * an id to look up, not a packed color value. Treating one of these ints as ARGB would produce
   * an unrelated color.
   */
  public static final class color {

    @ColorRes public static final int rpsdk_transparency_65 = 1704;
    @ColorRes public static final int rpsdk_white = 1705;
    @ColorRes public static final int secondary_text_default_material_dark = 1706;
    @ColorRes public static final int secondary_text_default_material_light = 1707;
    @ColorRes public static final int secondary_text_disabled_material_dark = 1708;
    @ColorRes public static final int secondary_text_disabled_material_light = 1709;
    @ColorRes public static final int select_color_white_red = 1710;
    @ColorRes public static final int selector_color_beauty_item = 1711;
    @ColorRes public static final int selector_color_beauty_title = 1712;
    @ColorRes public static final int selector_color_intimate_degree_grade_desc = 1713;
    @ColorRes public static final int selector_tag_color = 1714;
    @ColorRes public static final int switch_thumb_disabled_material_dark = 1715;
    @ColorRes public static final int switch_thumb_disabled_material_light = 1716;
    @ColorRes public static final int switch_thumb_material_dark = 1717;
    @ColorRes public static final int switch_thumb_material_light = 1718;
    @ColorRes public static final int switch_thumb_normal_material_dark = 1719;
    @ColorRes public static final int switch_thumb_normal_material_light = 1720;
    @ColorRes public static final int test_mtrl_calendar_day = 1721;
    @ColorRes public static final int test_mtrl_calendar_day_selected = 1722;
    @ColorRes public static final int tooltip_background_dark = 1723;
    @ColorRes public static final int tooltip_background_light = 1724;
    /**
     * trans (1725) and transparent (1726) are separate entries with separate ids. Nothing in this
     * class links them, so changing the resource behind one leaves the other as it was.
     */
    @ColorRes public static final int trans = 1725;
    @ColorRes public static final int transparent = 1726;
    /**
     * white (1727) and white_90 (1728) are also independent ids. The suffix is part of the name
     * only, and nothing here derives one value from the other.
     */
    @ColorRes public static final int white = 1727;
    @ColorRes public static final int white_90 = 1728;
  }
}
