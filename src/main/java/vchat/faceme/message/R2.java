/*
 * Holds int constants for resources, grouped by kind into fourteen nested static final classes:
 * styleable, style, string, layout, plurals, integer, id, dimen, drawable, attr, bool, color, anim
 * and array. There are no methods and no mutable state. A caller reads a value such as
 * R2.string.network_error (5421) and passes it wherever an int of that kind is expected. Every
 * field is a compile-time constant, so javac copies its number into each class that uses it, and
 * it can serve as a switch case label or an annotation argument. No number appears in two nested
 * classes. Declaration order within a class follows neither the names nor the numbers throughout.
 */
package vchat.faceme.message;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Styleable resource index constants, which map attribute names of custom views
 * and themes to their integer identifiers.
 */
public final class R2 {
    /**
     * Entries come in runs that share a prefix, one run per view, helper or theme, and each run
     * takes consecutive numbers. In the opening stretch each run starts one past the end of the
     * run before it. For example, AVLoadingIndicatorView_ takes 6361..6366, ActionBar_ takes
     * 6367..6395, ActionBarLayout_ takes 6396 and ActionMenuItemView_ takes 6397. A value must be
     * looked up by its full name, because neither its position nor its neighbour's number reliably
     * gives it.
     */
    public static final class styleable {
        /**
         * These six entries take 6361..6366, one per attribute suffix, in alphabetical order of
         * the suffix. The run ends at minWidth, so the next number, 6367, already belongs to
         * ActionBar_.
         */
        public static final int AVLoadingIndicatorView_indicatorColor = 6361;
        public static final int AVLoadingIndicatorView_indicatorName = 6362;
        public static final int AVLoadingIndicatorView_maxHeight = 6363;
        public static final int AVLoadingIndicatorView_maxWidth = 6364;
        public static final int AVLoadingIndicatorView_minHeight = 6365;
        public static final int AVLoadingIndicatorView_minWidth = 6366;
        /**
         * This entry is declared before the ActionBar_ run because its name sorts first. Its
         * number, 6396, is higher than every ActionBar_ value (6367..6395), so reordering these
         * lines does not change any number.
         */
        public static final int ActionBarLayout_android_layout_gravity = 6396;
        /**
         * The ActionBar_ run holds 29 entries, 6367 through 6395. Other runs reuse several of its
         * suffixes with their own numbers: ActionMode_height is 6401 against ActionBar_height
         * 6380, and Toolbar_contentInsetStart is 8227 against ActionBar_contentInsetStart 6374.
         */
        public static final int ActionBar_background = 6367;
        public static final int ActionBar_backgroundSplit = 6368;
        public static final int ActionBar_backgroundStacked = 6369;
        public static final int ActionBar_contentInsetEnd = 6370;
        public static final int ActionBar_contentInsetEndWithActions = 6371;
        public static final int ActionBar_contentInsetLeft = 6372;
        public static final int ActionBar_contentInsetRight = 6373;
        public static final int ActionBar_contentInsetStart = 6374;
        public static final int ActionBar_contentInsetStartWithNavigation = 6375;
        public static final int ActionBar_customNavigationLayout = 6376;
        public static final int ActionBar_displayOptions = 6377;
        public static final int ActionBar_divider = 6378;
        public static final int ActionBar_elevation = 6379;
        public static final int ActionBar_height = 6380;
        public static final int ActionBar_hideOnContentScroll = 6381;
        public static final int ActionBar_homeAsUpIndicator = 6382;
        public static final int ActionBar_homeLayout = 6383;
        public static final int ActionBar_icon = 6384;
        public static final int ActionBar_indeterminateProgressStyle = 6385;
        public static final int ActionBar_itemPadding = 6386;
        public static final int ActionBar_logo = 6387;
        public static final int ActionBar_navigationMode = 6388;
        public static final int ActionBar_popupTheme = 6389;
        public static final int ActionBar_progressBarPadding = 6390;
        public static final int ActionBar_progressBarStyle = 6391;
        public static final int ActionBar_subtitle = 6392;
        public static final int ActionBar_subtitleTextStyle = 6393;
        public static final int ActionBar_title = 6394;
        public static final int ActionBar_titleTextStyle = 6395;
        /**
         * This run has a single member, so ActionMenuItemView_ owns only 6397. ActionMode_ picks
         * up at 6398.
         */
        public static final int ActionMenuItemView_android_minWidth = 6397;
        /**
         * ActionMode_ takes 6398..6403. Five of its six suffixes also occur under ActionBar_, but
         * the numbers differ, so one prefix's constant cannot stand in for the other's.
         */
        public static final int ActionMode_background = 6398;
        public static final int ActionMode_backgroundSplit = 6399;
        public static final int ActionMode_closeItemLayout = 6400;
        public static final int ActionMode_height = 6401;
        public static final int ActionMode_subtitleTextStyle = 6402;
        public static final int ActionMode_titleTextStyle = 6403;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6404;
        public static final int ActivityChooserView_initialActivityCount = 6405;
        /**
         * ActivityChooserView_ ends at 6405, and AlertDialog_ follows with eight entries,
         * 6406..6413. AlertDialog_android_layout carries the android_ infix like other
         * platform-named attributes in this class.
         */
        public static final int AlertDialog_android_layout = 6406;
        public static final int AlertDialog_buttonIconDimen = 6407;
        public static final int AlertDialog_buttonPanelSideLayout = 6408;
        public static final int AlertDialog_listItemLayout = 6409;
        public static final int AlertDialog_listLayout = 6410;
        public static final int AlertDialog_multiChoiceItemLayout = 6411;
        public static final int AlertDialog_showTitle = 6412;
        public static final int AlertDialog_singleChoiceItemLayout = 6413;
        /**
         * Three related prefixes sit back to back: AnimatedStateListDrawableCompat_ takes
         * 6414..6419, AnimatedStateListDrawableItem_ takes 6420..6421 and
         * AnimatedStateListDrawableTransition_ takes 6422..6425. Both the Item and Transition runs
         * have an android_drawable entry, numbered 6420 and 6422.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 6414;
        public static final int AnimatedStateListDrawableCompat_android_dither = 6415;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6416;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6417;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6418;
        public static final int AnimatedStateListDrawableCompat_android_visible = 6419;
        public static final int AnimatedStateListDrawableItem_android_drawable = 6420;
        public static final int AnimatedStateListDrawableItem_android_id = 6421;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 6422;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 6423;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 6424;
        public static final int AnimatedStateListDrawableTransition_android_toId = 6425;
        /**
         * AppBarLayoutStates_ (6434..6437) and AppBarLayout_Layout_ (6438..6439) are declared
         * ahead of AppBarLayout_ even though AppBarLayout_ holds the lower numbers, 6426..6433.
         * The name order puts them first, while the numbers follow the base AppBarLayout_ run.
         */
        public static final int AppBarLayoutStates_state_collapsed = 6434;
        public static final int AppBarLayoutStates_state_collapsible = 6435;
        public static final int AppBarLayoutStates_state_liftable = 6436;
        public static final int AppBarLayoutStates_state_lifted = 6437;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 6438;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6439;
        public static final int AppBarLayout_android_background = 6426;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 6427;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 6428;
        public static final int AppBarLayout_elevation = 6429;
        public static final int AppBarLayout_expanded = 6430;
        public static final int AppBarLayout_liftOnScroll = 6431;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 6432;
        public static final int AppBarLayout_statusBarForeground = 6433;
        /**
         * AppCompatImageView_ takes 6440..6443 and AppCompatSeekBar_ takes 6444..6447. Both use
         * tint-style suffixes, and each suffix maps to a distinct number per prefix.
         */
        public static final int AppCompatImageView_android_src = 6440;
        public static final int AppCompatImageView_srcCompat = 6441;
        public static final int AppCompatImageView_tint = 6442;
        public static final int AppCompatImageView_tintMode = 6443;
        public static final int AppCompatSeekBar_android_thumb = 6444;
        public static final int AppCompatSeekBar_tickMark = 6445;
        public static final int AppCompatSeekBar_tickMarkTint = 6446;
        public static final int AppCompatSeekBar_tickMarkTintMode = 6447;
        /**
         * AppCompatTextHelper_ takes 6448..6454 and AppCompatTextView_ takes 6455..6475.
         * AppCompatTextHelper_android_textAppearance (6454) and
         * AppCompatTextView_android_textAppearance (6455) are adjacent numbers but separate
         * constants.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 6448;
        public static final int AppCompatTextHelper_android_drawableEnd = 6449;
        public static final int AppCompatTextHelper_android_drawableLeft = 6450;
        public static final int AppCompatTextHelper_android_drawableRight = 6451;
        public static final int AppCompatTextHelper_android_drawableStart = 6452;
        public static final int AppCompatTextHelper_android_drawableTop = 6453;
        public static final int AppCompatTextHelper_android_textAppearance = 6454;
        public static final int AppCompatTextView_android_textAppearance = 6455;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 6456;
        public static final int AppCompatTextView_autoSizeMinTextSize = 6457;
        public static final int AppCompatTextView_autoSizePresetSizes = 6458;
        public static final int AppCompatTextView_autoSizeStepGranularity = 6459;
        public static final int AppCompatTextView_autoSizeTextType = 6460;
        public static final int AppCompatTextView_drawableBottomCompat = 6461;
        public static final int AppCompatTextView_drawableEndCompat = 6462;
        public static final int AppCompatTextView_drawableLeftCompat = 6463;
        public static final int AppCompatTextView_drawableRightCompat = 6464;
        public static final int AppCompatTextView_drawableStartCompat = 6465;
        public static final int AppCompatTextView_drawableTint = 6466;
        public static final int AppCompatTextView_drawableTintMode = 6467;
        public static final int AppCompatTextView_drawableTopCompat = 6468;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 6469;
        public static final int AppCompatTextView_fontFamily = 6470;
        public static final int AppCompatTextView_fontVariationSettings = 6471;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 6472;
        public static final int AppCompatTextView_lineHeight = 6473;
        public static final int AppCompatTextView_textAllCaps = 6474;
        public static final int AppCompatTextView_textLocale = 6475;
        /**
         * AppCompatTheme_ is the largest run in this stretch, with 125 entries from 6476 to 6600.
         * Theme_ further down reuses many of the same suffixes under other numbers:
         * AppCompatTheme_colorAccent is 6524 and Theme_colorAccent is 8151.
         */
        public static final int AppCompatTheme_actionBarDivider = 6476;
        public static final int AppCompatTheme_actionBarItemBackground = 6477;
        public static final int AppCompatTheme_actionBarPopupTheme = 6478;
        public static final int AppCompatTheme_actionBarSize = 6479;
        public static final int AppCompatTheme_actionBarSplitStyle = 6480;
        public static final int AppCompatTheme_actionBarStyle = 6481;
        public static final int AppCompatTheme_actionBarTabBarStyle = 6482;
        public static final int AppCompatTheme_actionBarTabStyle = 6483;
        public static final int AppCompatTheme_actionBarTabTextStyle = 6484;
        public static final int AppCompatTheme_actionBarTheme = 6485;
        public static final int AppCompatTheme_actionBarWidgetTheme = 6486;
        public static final int AppCompatTheme_actionButtonStyle = 6487;
        public static final int AppCompatTheme_actionDropDownStyle = 6488;
        public static final int AppCompatTheme_actionMenuTextAppearance = 6489;
        public static final int AppCompatTheme_actionMenuTextColor = 6490;
        public static final int AppCompatTheme_actionModeBackground = 6491;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 6492;
        public static final int AppCompatTheme_actionModeCloseDrawable = 6493;
        public static final int AppCompatTheme_actionModeCopyDrawable = 6494;
        public static final int AppCompatTheme_actionModeCutDrawable = 6495;
        public static final int AppCompatTheme_actionModeFindDrawable = 6496;
        public static final int AppCompatTheme_actionModePasteDrawable = 6497;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 6498;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 6499;
        public static final int AppCompatTheme_actionModeShareDrawable = 6500;
        public static final int AppCompatTheme_actionModeSplitBackground = 6501;
        public static final int AppCompatTheme_actionModeStyle = 6502;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 6503;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 6504;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 6505;
        public static final int AppCompatTheme_activityChooserViewStyle = 6506;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6507;
        public static final int AppCompatTheme_alertDialogCenterButtons = 6508;
        public static final int AppCompatTheme_alertDialogStyle = 6509;
        public static final int AppCompatTheme_alertDialogTheme = 6510;
        /**
         * The android_-prefixed suffixes sort among the lowercase names here, so
         * android_windowAnimationStyle (6511) and android_windowIsFloating (6512) sit between
         * alertDialogTheme (6510) and autoCompleteTextViewStyle (6513).
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 6511;
        public static final int AppCompatTheme_android_windowIsFloating = 6512;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 6513;
        public static final int AppCompatTheme_borderlessButtonStyle = 6514;
        public static final int AppCompatTheme_buttonBarButtonStyle = 6515;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6516;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6517;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6518;
        public static final int AppCompatTheme_buttonBarStyle = 6519;
        public static final int AppCompatTheme_buttonStyle = 6520;
        public static final int AppCompatTheme_buttonStyleSmall = 6521;
        public static final int AppCompatTheme_checkboxStyle = 6522;
        public static final int AppCompatTheme_checkedTextViewStyle = 6523;
        public static final int AppCompatTheme_colorAccent = 6524;
        public static final int AppCompatTheme_colorBackgroundFloating = 6525;
        public static final int AppCompatTheme_colorButtonNormal = 6526;
        public static final int AppCompatTheme_colorControlActivated = 6527;
        public static final int AppCompatTheme_colorControlHighlight = 6528;
        public static final int AppCompatTheme_colorControlNormal = 6529;
        public static final int AppCompatTheme_colorError = 6530;
        public static final int AppCompatTheme_colorPrimary = 6531;
        public static final int AppCompatTheme_colorPrimaryDark = 6532;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 6533;
        public static final int AppCompatTheme_controlBackground = 6534;
        public static final int AppCompatTheme_dialogCornerRadius = 6535;
        public static final int AppCompatTheme_dialogPreferredPadding = 6536;
        public static final int AppCompatTheme_dialogTheme = 6537;
        public static final int AppCompatTheme_dividerHorizontal = 6538;
        public static final int AppCompatTheme_dividerVertical = 6539;
        public static final int AppCompatTheme_dropDownListViewStyle = 6540;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6541;
        public static final int AppCompatTheme_editTextBackground = 6542;
        public static final int AppCompatTheme_editTextColor = 6543;
        public static final int AppCompatTheme_editTextStyle = 6544;
        public static final int AppCompatTheme_homeAsUpIndicator = 6545;
        public static final int AppCompatTheme_imageButtonStyle = 6546;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6547;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6548;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6549;
        public static final int AppCompatTheme_listDividerAlertDialog = 6550;
        public static final int AppCompatTheme_listMenuViewStyle = 6551;
        public static final int AppCompatTheme_listPopupWindowStyle = 6552;
        public static final int AppCompatTheme_listPreferredItemHeight = 6553;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 6554;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 6555;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6556;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6557;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 6558;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 6559;
        public static final int AppCompatTheme_panelBackground = 6560;
        public static final int AppCompatTheme_panelMenuListTheme = 6561;
        public static final int AppCompatTheme_panelMenuListWidth = 6562;
        public static final int AppCompatTheme_popupMenuStyle = 6563;
        public static final int AppCompatTheme_popupWindowStyle = 6564;
        public static final int AppCompatTheme_radioButtonStyle = 6565;
        public static final int AppCompatTheme_ratingBarStyle = 6566;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 6567;
        public static final int AppCompatTheme_ratingBarStyleSmall = 6568;
        public static final int AppCompatTheme_searchViewStyle = 6569;
        public static final int AppCompatTheme_seekBarStyle = 6570;
        public static final int AppCompatTheme_selectableItemBackground = 6571;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6572;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 6573;
        public static final int AppCompatTheme_spinnerStyle = 6574;
        public static final int AppCompatTheme_switchStyle = 6575;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6576;
        public static final int AppCompatTheme_textAppearanceListItem = 6577;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 6578;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 6579;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6580;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6581;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6582;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6583;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 6584;
        public static final int AppCompatTheme_textColorSearchUrl = 6585;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6586;
        public static final int AppCompatTheme_toolbarStyle = 6587;
        public static final int AppCompatTheme_tooltipForegroundColor = 6588;
        public static final int AppCompatTheme_tooltipFrameBackground = 6589;
        public static final int AppCompatTheme_viewInflaterClass = 6590;
        public static final int AppCompatTheme_windowActionBar = 6591;
        public static final int AppCompatTheme_windowActionBarOverlay = 6592;
        public static final int AppCompatTheme_windowActionModeOverlay = 6593;
        public static final int AppCompatTheme_windowFixedHeightMajor = 6594;
        public static final int AppCompatTheme_windowFixedHeightMinor = 6595;
        public static final int AppCompatTheme_windowFixedWidthMajor = 6596;
        public static final int AppCompatTheme_windowFixedWidthMinor = 6597;
        public static final int AppCompatTheme_windowMinWidthMajor = 6598;
        public static final int AppCompatTheme_windowMinWidthMinor = 6599;
        public static final int AppCompatTheme_windowNoTitle = 6600;
        /**
         * AutoLineFeedView_ takes four numbers, 6601..6604. They pair the suffixes margin_ and
         * padding_ with a direction, and each is used exactly as spelled here.
         */
        public static final int AutoLineFeedView_margin_hor = 6601;
        public static final int AutoLineFeedView_margin_vertial = 6602;
        public static final int AutoLineFeedView_padding_hor = 6603;
        public static final int AutoLineFeedView_padding_vertical = 6604;
        /**
         * BFrameLayout_aspectRatio2 owns 6605 alone. CameraView_aspectRatio is 6673 and a
         * different constant, even though its suffix differs only by the trailing digit.
         */
        public static final int BFrameLayout_aspectRatio2 = 6605;
        @androidx.annotation.StyleableRes
        public static final int Badge_backgroundColor = 6606;
        @androidx.annotation.StyleableRes
        public static final int Badge_badgeGravity = 6607;
        @androidx.annotation.StyleableRes
        public static final int Badge_badgeTextColor = 6608;
        @androidx.annotation.StyleableRes
        public static final int Badge_maxCharacterCount = 6609;
        @androidx.annotation.StyleableRes
        public static final int Badge_number = 6610;
        /**
         * BallPulseFooter_ takes 6611..6613. Its srlClassicsSpinnerStyle suffix also appears as
         * ClassicsFooter_srlClassicsSpinnerStyle (6746) and ClassicsHeader_srlClassicsSpinnerStyle
         * (6764). These are three numbers, one per prefix.
         */
        @androidx.annotation.StyleableRes
        public static final int BallPulseFooter_srlAnimatingColor = 6611;
        @androidx.annotation.StyleableRes
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 6612;
        @androidx.annotation.StyleableRes
        public static final int BallPulseFooter_srlNormalColor = 6613;
        /**
         * Banner_ takes six consecutive numbers, 6614..6619. Each suffix repeats the banner_ stem,
         * so the full name reads Banner_banner_...
         */
        @androidx.annotation.StyleableRes
        public static final int Banner_banner_auto_play = 6614;
        @androidx.annotation.StyleableRes
        public static final int Banner_banner_interval = 6615;
        @androidx.annotation.StyleableRes
        public static final int Banner_banner_loop = 6616;
        @androidx.annotation.StyleableRes
        public static final int Banner_banner_min_loop = 6617;
        @androidx.annotation.StyleableRes
        public static final int Banner_banner_orientation = 6618;
        @androidx.annotation.StyleableRes
        public static final int Banner_banner_scroll = 6619;
        /**
         * BasePickerView_ takes 6620..6625. Its pv_ suffixes are kept as written.
         */
        @androidx.annotation.StyleableRes
        public static final int BasePickerView_pv_center_item_position = 6620;
        @androidx.annotation.StyleableRes
        public static final int BasePickerView_pv_disallow_intercept_touch = 6621;
        @androidx.annotation.StyleableRes
        public static final int BasePickerView_pv_is_circulation = 6622;
        @androidx.annotation.StyleableRes
        public static final int BasePickerView_pv_item_size = 6623;
        @androidx.annotation.StyleableRes
        public static final int BasePickerView_pv_orientation = 6624;
        @androidx.annotation.StyleableRes
        public static final int BasePickerView_pv_visible_item_count = 6625;
        /**
         * BeautyBox_ holds eleven entries, 6626..6636. The checked/normal and open/close suffix
         * pairs each get their own number.
         */
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_checked = 6626;
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_checked_model = 6627;
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_drawable_close_checked = 6628;
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_drawable_close_normal = 6629;
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_drawable_open_checked = 6630;
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_drawable_open_normal = 6631;
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_open = 6632;
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_textColor_checked = 6633;
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_textColor_normal = 6634;
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_text_double = 6635;
        @androidx.annotation.StyleableRes
        public static final int BeautyBox_text_normal = 6636;
        @androidx.annotation.StyleableRes
        public static final int BezierRadarHeader_srlAccentColor = 6637;
        @androidx.annotation.StyleableRes
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 6638;
        @androidx.annotation.StyleableRes
        public static final int BezierRadarHeader_srlPrimaryColor = 6639;
        /**
         * BottomAppBar_ takes 6640..6647. Its elevation entry, 6641, is distinct from
         * ActionBar_elevation (6379), AppBarLayout_elevation (6429) and
         * BottomNavigationView_elevation (6649).
         */
        @androidx.annotation.StyleableRes
        public static final int BottomAppBar_backgroundTint = 6640;
        @androidx.annotation.StyleableRes
        public static final int BottomAppBar_elevation = 6641;
        @androidx.annotation.StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 6642;
        @androidx.annotation.StyleableRes
        public static final int BottomAppBar_fabAnimationMode = 6643;
        @androidx.annotation.StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 6644;
        @androidx.annotation.StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6645;
        @androidx.annotation.StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 6646;
        @androidx.annotation.StyleableRes
        public static final int BottomAppBar_hideOnScroll = 6647;
        /**
         * BottomNavigationView_ holds twelve entries, 6648..6659.
         * BottomNavigationView_backgroundTint (6648) and BottomAppBar_backgroundTint (6640) differ
         * despite sharing a suffix.
         */
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_backgroundTint = 6648;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_elevation = 6649;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_itemBackground = 6650;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6651;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_itemIconSize = 6652;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_itemIconTint = 6653;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_itemRippleColor = 6654;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceActive = 6655;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceInactive = 6656;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_itemTextColor = 6657;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_labelVisibilityMode = 6658;
        @androidx.annotation.StyleableRes
        public static final int BottomNavigationView_menu = 6659;
        /**
         * BottomSheetBehavior_Layout_ takes 6660..6670. Its suffixes combine android_, behavior_
         * and shape names, each with its own number.
         */
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_android_elevation = 6660;
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_backgroundTint = 6661;
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6662;
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6663;
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6664;
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 6665;
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6666;
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 6667;
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6668;
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 6669;
        @androidx.annotation.StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6670;
        @androidx.annotation.StyleableRes
        public static final int ButtonBarLayout_allowStacking = 6671;
        /**
         * ButtonBarLayout_allowStacking takes 6671, and CameraView_ follows with 6672..6676.
         * CameraView_android_adjustViewBounds starts the CameraView_ run because its name sorts
         * before aspectRatio.
         */
        @androidx.annotation.StyleableRes
        public static final int CameraView_android_adjustViewBounds = 6672;
        @androidx.annotation.StyleableRes
        public static final int CameraView_aspectRatio = 6673;
        @androidx.annotation.StyleableRes
        public static final int CameraView_autoFocus = 6674;
        @androidx.annotation.StyleableRes
        public static final int CameraView_facing = 6675;
        @androidx.annotation.StyleableRes
        public static final int CameraView_flash = 6676;
        /**
         * CardView_ holds thirteen entries, 6677..6689. The four contentPadding side entries
         * (6686..6689) are separate constants from CardView_contentPadding itself (6685).
         */
        @androidx.annotation.StyleableRes
        public static final int CardView_android_minHeight = 6677;
        @androidx.annotation.StyleableRes
        public static final int CardView_android_minWidth = 6678;
        @androidx.annotation.StyleableRes
        public static final int CardView_cardBackgroundColor = 6679;
        @androidx.annotation.StyleableRes
        public static final int CardView_cardCornerRadius = 6680;
        @androidx.annotation.StyleableRes
        public static final int CardView_cardElevation = 6681;
        @androidx.annotation.StyleableRes
        public static final int CardView_cardMaxElevation = 6682;
        @androidx.annotation.StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 6683;
        @androidx.annotation.StyleableRes
        public static final int CardView_cardUseCompatPadding = 6684;
        @androidx.annotation.StyleableRes
        public static final int CardView_contentPadding = 6685;
        @androidx.annotation.StyleableRes
        public static final int CardView_contentPaddingBottom = 6686;
        @androidx.annotation.StyleableRes
        public static final int CardView_contentPaddingLeft = 6687;
        @androidx.annotation.StyleableRes
        public static final int CardView_contentPaddingRight = 6688;
        @androidx.annotation.StyleableRes
        public static final int CardView_contentPaddingTop = 6689;
        /**
         * ChipGroup_ (6730..6735) is declared before Chip_ because its name sorts first. Its
         * numbers come after the whole Chip_ run, 6690..6729.
         */
        @androidx.annotation.StyleableRes
        public static final int ChipGroup_checkedChip = 6730;
        @androidx.annotation.StyleableRes
        public static final int ChipGroup_chipSpacing = 6731;
        @androidx.annotation.StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 6732;
        @androidx.annotation.StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 6733;
        @androidx.annotation.StyleableRes
        public static final int ChipGroup_singleLine = 6734;
        @androidx.annotation.StyleableRes
        public static final int ChipGroup_singleSelection = 6735;
        /**
         * Chip_ holds forty entries, 6690..6729. Chip_rippleColor (6724) and
         * MaterialButton_rippleColor (7568) are separate constants, as are Chip_shapeAppearance
         * (6725) and MaterialButton_shapeAppearance (7569).
         */
        @androidx.annotation.StyleableRes
        public static final int Chip_android_checkable = 6690;
        @androidx.annotation.StyleableRes
        public static final int Chip_android_ellipsize = 6691;
        @androidx.annotation.StyleableRes
        public static final int Chip_android_maxWidth = 6692;
        @androidx.annotation.StyleableRes
        public static final int Chip_android_text = 6693;
        @androidx.annotation.StyleableRes
        public static final int Chip_android_textAppearance = 6694;
        @androidx.annotation.StyleableRes
        public static final int Chip_android_textColor = 6695;
        @androidx.annotation.StyleableRes
        public static final int Chip_checkedIcon = 6696;
        @androidx.annotation.StyleableRes
        public static final int Chip_checkedIconEnabled = 6697;
        @androidx.annotation.StyleableRes
        public static final int Chip_checkedIconVisible = 6698;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipBackgroundColor = 6699;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipCornerRadius = 6700;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipEndPadding = 6701;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipIcon = 6702;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipIconEnabled = 6703;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipIconSize = 6704;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipIconTint = 6705;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipIconVisible = 6706;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipMinHeight = 6707;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipMinTouchTargetSize = 6708;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipStartPadding = 6709;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipStrokeColor = 6710;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipStrokeWidth = 6711;
        @androidx.annotation.StyleableRes
        public static final int Chip_chipSurfaceColor = 6712;
        @androidx.annotation.StyleableRes
        public static final int Chip_closeIcon = 6713;
        @androidx.annotation.StyleableRes
        public static final int Chip_closeIconEnabled = 6714;
        @androidx.annotation.StyleableRes
        public static final int Chip_closeIconEndPadding = 6715;
        @androidx.annotation.StyleableRes
        public static final int Chip_closeIconSize = 6716;
        @androidx.annotation.StyleableRes
        public static final int Chip_closeIconStartPadding = 6717;
        @androidx.annotation.StyleableRes
        public static final int Chip_closeIconTint = 6718;
        @androidx.annotation.StyleableRes
        public static final int Chip_closeIconVisible = 6719;
        @androidx.annotation.StyleableRes
        public static final int Chip_ensureMinTouchTargetSize = 6720;
        @androidx.annotation.StyleableRes
        public static final int Chip_hideMotionSpec = 6721;
        @androidx.annotation.StyleableRes
        public static final int Chip_iconEndPadding = 6722;
        @androidx.annotation.StyleableRes
        public static final int Chip_iconStartPadding = 6723;
        @androidx.annotation.StyleableRes
        public static final int Chip_rippleColor = 6724;
        @androidx.annotation.StyleableRes
        public static final int Chip_shapeAppearance = 6725;
        @androidx.annotation.StyleableRes
        public static final int Chip_shapeAppearanceOverlay = 6726;
        @androidx.annotation.StyleableRes
        public static final int Chip_showMotionSpec = 6727;
        @androidx.annotation.StyleableRes
        public static final int Chip_textEndPadding = 6728;
        @androidx.annotation.StyleableRes
        public static final int Chip_textStartPadding = 6729;
        /**
         * CircleProgressView_ takes 6736..6738. Its thumb_radius suffix is unrelated to any Chip_
         * or MaterialButton_ number.
         */
        @androidx.annotation.StyleableRes
        public static final int CircleProgressView_progress_circle_color = 6736;
        @androidx.annotation.StyleableRes
        public static final int CircleProgressView_progress_color = 6737;
        @androidx.annotation.StyleableRes
        public static final int CircleProgressView_thumb_radius = 6738;
        /**
         * CircularProgressView_ follows with 6739..6744. Its prog* and back* suffixes are all
         * distinct from the CircleProgressView_ run just above.
         */
        @androidx.annotation.StyleableRes
        public static final int CircularProgressView_backColor = 6739;
        @androidx.annotation.StyleableRes
        public static final int CircularProgressView_backWidth = 6740;
        @androidx.annotation.StyleableRes
        public static final int CircularProgressView_progColor = 6741;
        @androidx.annotation.StyleableRes
        public static final int CircularProgressView_progFirstColor = 6742;
        @androidx.annotation.StyleableRes
        public static final int CircularProgressView_progStartColor = 6743;
        @androidx.annotation.StyleableRes
        public static final int CircularProgressView_progWidth = 6744;
        /**
         * ClassicsFooter_ holds eighteen entries, 6745..6762. ClassicsHeader_ holds twenty-two,
         * 6763..6784. The header run adds srlEnableLastTime, srlTextSecondary, srlTextSizeTime,
         * srlTextTimeMarginTop and srlTextUpdate, and it lacks the footer's srlTextNothing: 18 + 5
         * - 1 = 22.
         */
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlAccentColor = 6745;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 6746;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlDrawableArrow = 6747;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlDrawableArrowSize = 6748;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlDrawableMarginRight = 6749;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlDrawableProgress = 6750;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlDrawableProgressSize = 6751;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlDrawableSize = 6752;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlFinishDuration = 6753;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlPrimaryColor = 6754;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlTextFailed = 6755;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlTextFinish = 6756;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlTextLoading = 6757;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlTextNothing = 6758;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlTextPulling = 6759;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlTextRefreshing = 6760;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlTextRelease = 6761;
        @androidx.annotation.StyleableRes
        public static final int ClassicsFooter_srlTextSizeTitle = 6762;
        /**
         * ClassicsHeader_srlAccentColor is 6763, while ClassicsFooter_srlAccentColor is 6745 and
         * BezierRadarHeader_srlAccentColor is 6637. Each prefix carries its own copy of the
         * suffix.
         */
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlAccentColor = 6763;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 6764;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlDrawableArrow = 6765;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlDrawableArrowSize = 6766;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlDrawableMarginRight = 6767;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlDrawableProgress = 6768;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlDrawableProgressSize = 6769;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlDrawableSize = 6770;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlEnableLastTime = 6771;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlFinishDuration = 6772;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlPrimaryColor = 6773;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextFailed = 6774;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextFinish = 6775;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextLoading = 6776;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextPulling = 6777;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextRefreshing = 6778;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextRelease = 6779;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextSecondary = 6780;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextSizeTime = 6781;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextSizeTitle = 6782;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextTimeMarginTop = 6783;
        @androidx.annotation.StyleableRes
        public static final int ClassicsHeader_srlTextUpdate = 6784;
        /**
         * CleanableEditText_ takes 6785..6786, and CollapsingToolbarLayout_ begins at 6787 right
         * after it.
         */
        @androidx.annotation.StyleableRes
        public static final int CleanableEditText_clearIcon = 6785;
        @androidx.annotation.StyleableRes
        public static final int CleanableEditText_scale = 6786;
        /**
         * CollapsingToolbarLayout_Layout_ (6803..6804) is declared first because of its name. Its
         * numbers follow the sixteen CollapsingToolbarLayout_ entries, 6787..6802.
         */
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6803;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6804;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6787;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6788;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 6789;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 6790;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 6791;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6792;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6793;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6794;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6795;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6796;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6797;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6798;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 6799;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_title = 6800;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 6801;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 6802;
        /**
         * ColorStateListItem_alpha (6805) and ColorStateListItem_android_alpha (6806) are two
         * separate constants. The android_ infix alone distinguishes them.
         */
        @androidx.annotation.StyleableRes
        public static final int ColorStateListItem_alpha = 6805;
        @androidx.annotation.StyleableRes
        public static final int ColorStateListItem_android_alpha = 6806;
        @androidx.annotation.StyleableRes
        public static final int ColorStateListItem_android_color = 6807;
        /**
         * CommonAndroidWheelView_ takes nine numbers, 6808..6816. Each suffix keeps the
         * common_awv_ stem as written.
         */
        @androidx.annotation.StyleableRes
        public static final int CommonAndroidWheelView_common_awv_centerTextColor = 6808;
        @androidx.annotation.StyleableRes
        public static final int CommonAndroidWheelView_common_awv_dividerTextColor = 6809;
        @androidx.annotation.StyleableRes
        public static final int CommonAndroidWheelView_common_awv_initialPosition = 6810;
        @androidx.annotation.StyleableRes
        public static final int CommonAndroidWheelView_common_awv_isLoop = 6811;
        @androidx.annotation.StyleableRes
        public static final int CommonAndroidWheelView_common_awv_itemsVisibleCount = 6812;
        @androidx.annotation.StyleableRes
        public static final int CommonAndroidWheelView_common_awv_lineSpace = 6813;
        @androidx.annotation.StyleableRes
        public static final int CommonAndroidWheelView_common_awv_outerTextColor = 6814;
        @androidx.annotation.StyleableRes
        public static final int CommonAndroidWheelView_common_awv_scaleX = 6815;
        @androidx.annotation.StyleableRes
        public static final int CommonAndroidWheelView_common_awv_textsize = 6816;
        /**
         * CommonCircleImageView_ takes 6817..6820, and each suffix keeps the common_civ_ stem.
         */
        @androidx.annotation.StyleableRes
        public static final int CommonCircleImageView_common_civ_border_color = 6817;
        @androidx.annotation.StyleableRes
        public static final int CommonCircleImageView_common_civ_border_overlay = 6818;
        @androidx.annotation.StyleableRes
        public static final int CommonCircleImageView_common_civ_border_width = 6819;
        @androidx.annotation.StyleableRes
        public static final int CommonCircleImageView_common_civ_circle_background_color = 6820;
        /**
         * CommonIdentifyingCodeView_ takes seven numbers, 6821..6827, and each suffix keeps the
         * common_icv_et_ stem.
         */
        @androidx.annotation.StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_bg_focus = 6821;
        @androidx.annotation.StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_bg_normal = 6822;
        @androidx.annotation.StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_divider_drawable = 6823;
        @androidx.annotation.StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_number = 6824;
        @androidx.annotation.StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_text_color = 6825;
        @androidx.annotation.StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_text_size = 6826;
        @androidx.annotation.StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_width = 6827;
        /**
         * CompoundButton_ takes 6828..6831, ending at buttonTintMode.
         */
        @androidx.annotation.StyleableRes
        public static final int CompoundButton_android_button = 6828;
        @androidx.annotation.StyleableRes
        public static final int CompoundButton_buttonCompat = 6829;
        @androidx.annotation.StyleableRes
        public static final int CompoundButton_buttonTint = 6830;
        @androidx.annotation.StyleableRes
        public static final int CompoundButton_buttonTintMode = 6831;
        /**
         * Numbering resumes here at 6943 rather than at 6832, so a value in one run cannot be
         * computed from another run's last value. The ConstraintLayout_Layout_ entries shown take
         * 6943..6967. The android_ entries lead the run because of their names.
         */
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 6943;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 6944;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 6945;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 6946;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_android_orientation = 6947;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_android_padding = 6948;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingBottom = 6949;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingLeft = 6950;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingRight = 6951;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingTop = 6952;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6953;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_barrierDirection = 6954;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_barrierMargin = 6955;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_chainUseRtl = 6956;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 6957;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6958;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 6959;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 6960;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 6961;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 6962;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 6963;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 6964;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 6965;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 6966;
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6967;

        /**
         * GradientColor_ entries shown take 7340..7342. ImageDotView_src then takes 7345, so
         * adjacent runs do not always abut.
         */
        @androidx.annotation.StyleableRes
        public static final int GradientColor_android_startY = 7340;
        @androidx.annotation.StyleableRes
        public static final int GradientColor_android_tileMode = 7341;
        @androidx.annotation.StyleableRes
        public static final int GradientColor_android_type = 7342;
        /**
         * ImageDotView_src owns 7345. Its bare src suffix is distinct from
         * AppCompatImageView_android_src (6440).
         */
        @androidx.annotation.StyleableRes
        public static final int ImageDotView_src = 7345;
        /**
         * ImageFilterView_ takes nine numbers, 7346..7354. Its altSrc, brightness and similar
         * suffixes are also declared as attr ids (altSrc 137, brightness 220), and those are
         * different numbers from these.
         */
        @androidx.annotation.StyleableRes
        public static final int ImageFilterView_altSrc = 7346;
        @androidx.annotation.StyleableRes
        public static final int ImageFilterView_brightness = 7347;
        @androidx.annotation.StyleableRes
        public static final int ImageFilterView_contrast = 7348;
        @androidx.annotation.StyleableRes
        public static final int ImageFilterView_crossfade = 7349;
        @androidx.annotation.StyleableRes
        public static final int ImageFilterView_overlay = 7350;
        @androidx.annotation.StyleableRes
        public static final int ImageFilterView_round = 7351;
        @androidx.annotation.StyleableRes
        public static final int ImageFilterView_roundPercent = 7352;
        @androidx.annotation.StyleableRes
        public static final int ImageFilterView_saturation = 7353;
        @androidx.annotation.StyleableRes
        public static final int ImageFilterView_warmth = 7354;
        /**
         * IndicatorLayout_ takes 7355..7363. Each suffix keeps the indicator_ stem.
         */
        @androidx.annotation.StyleableRes
        public static final int IndicatorLayout_indicator_flow = 7355;
        @androidx.annotation.StyleableRes
        public static final int IndicatorLayout_indicator_height = 7356;
        @androidx.annotation.StyleableRes
        public static final int IndicatorLayout_indicator_margin = 7357;
        @androidx.annotation.StyleableRes
        public static final int IndicatorLayout_indicator_max_dot = 7358;
        @androidx.annotation.StyleableRes
        public static final int IndicatorLayout_indicator_min_dot = 7359;
        @androidx.annotation.StyleableRes
        public static final int IndicatorLayout_indicator_selected = 7360;
        @androidx.annotation.StyleableRes
        public static final int IndicatorLayout_indicator_shape = 7361;
        @androidx.annotation.StyleableRes
        public static final int IndicatorLayout_indicator_unselected = 7362;
        @androidx.annotation.StyleableRes
        public static final int IndicatorLayout_indicator_width = 7363;
        /**
         * KeyAttribute_ holds seventeen entries, 7364..7380. The Key* runs share suffixes but
         * never numbers. For example, framePosition is 7376 here, 7392 under KeyCycle_, 7403 under
         * KeyPosition_, 7424 under KeyTimeCycle_ and 7433 under KeyTrigger_.
         */
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_alpha = 7364;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_elevation = 7365;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_rotation = 7366;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_rotationX = 7367;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_rotationY = 7368;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_scaleX = 7369;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_scaleY = 7370;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_translationX = 7371;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_translationY = 7372;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_translationZ = 7373;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_android_visibility = 7374;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_curveFit = 7375;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_framePosition = 7376;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_motionProgress = 7377;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_motionTarget = 7378;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_transitionEasing = 7379;
        @androidx.annotation.StyleableRes
        public static final int KeyAttribute_transitionPathRotate = 7380;
        /**
         * KeyCycle_ holds twenty entries, 7381..7400. It ends with the wave* suffixes, including
         * waveVariesBy, which KeyTimeCycle_ does not have.
         */
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_android_alpha = 7381;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_android_elevation = 7382;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_android_rotation = 7383;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_android_rotationX = 7384;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_android_rotationY = 7385;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_android_scaleX = 7386;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_android_scaleY = 7387;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_android_translationX = 7388;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_android_translationY = 7389;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_android_translationZ = 7390;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_curveFit = 7391;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_framePosition = 7392;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_motionProgress = 7393;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_motionTarget = 7394;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_transitionEasing = 7395;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_transitionPathRotate = 7396;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_waveOffset = 7397;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_wavePeriod = 7398;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_waveShape = 7399;
        @androidx.annotation.StyleableRes
        public static final int KeyCycle_waveVariesBy = 7400;
        /**
         * KeyPosition_ holds twelve entries, 7401..7412. Unlike the other Key* runs, it has no
         * android_ entries.
         */
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_curveFit = 7401;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_drawPath = 7402;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_framePosition = 7403;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_keyPositionType = 7404;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_motionTarget = 7405;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_pathMotionArc = 7406;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_percentHeight = 7407;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_percentWidth = 7408;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_percentX = 7409;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_percentY = 7410;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_sizePercent = 7411;
        @androidx.annotation.StyleableRes
        public static final int KeyPosition_transitionEasing = 7412;
        /**
         * KeyTimeCycle_ holds twenty entries, 7413..7432. In place of KeyCycle_'s waveVariesBy it
         * has waveDecay (7429).
         */
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_android_alpha = 7413;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_android_elevation = 7414;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_android_rotation = 7415;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_android_rotationX = 7416;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_android_rotationY = 7417;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_android_scaleX = 7418;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_android_scaleY = 7419;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_android_translationX = 7420;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_android_translationY = 7421;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_android_translationZ = 7422;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_curveFit = 7423;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_framePosition = 7424;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_motionProgress = 7425;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_motionTarget = 7426;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_transitionEasing = 7427;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_transitionPathRotate = 7428;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_waveDecay = 7429;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_waveOffset = 7430;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_wavePeriod = 7431;
        @androidx.annotation.StyleableRes
        public static final int KeyTimeCycle_waveShape = 7432;
        /**
         * KeyTrigger_ holds ten entries, 7433..7442. Its triggerId, triggerReceiver and
         * triggerSlack are also attr ids (1279, 1281, 1282), which are different numbers.
         */
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_framePosition = 7433;
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_motionTarget = 7434;
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_motion_postLayoutCollision = 7435;
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_motion_triggerOnCollision = 7436;
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_onCross = 7437;
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_onNegativeCross = 7438;
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_onPositiveCross = 7439;
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_triggerId = 7440;
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_triggerReceiver = 7441;
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_triggerSlack = 7442;
        /**
         * Layout_ holds sixty-seven entries, 7443..7509. Its android_layout_ entries lead the run,
         * followed by the barrier, chain and layout_constraint suffixes in name order.
         */
        @androidx.annotation.StyleableRes
        public static final int Layout_android_layout_height = 7443;
        @androidx.annotation.StyleableRes
        public static final int Layout_android_layout_marginBottom = 7444;
        @androidx.annotation.StyleableRes
        public static final int Layout_android_layout_marginEnd = 7445;
        @androidx.annotation.StyleableRes
        public static final int Layout_android_layout_marginLeft = 7446;
        @androidx.annotation.StyleableRes
        public static final int Layout_android_layout_marginRight = 7447;
        @androidx.annotation.StyleableRes
        public static final int Layout_android_layout_marginStart = 7448;
        @androidx.annotation.StyleableRes
        public static final int Layout_android_layout_marginTop = 7449;
        @androidx.annotation.StyleableRes
        public static final int Layout_android_layout_width = 7450;
        @androidx.annotation.StyleableRes
        public static final int Layout_android_orientation = 7451;
        @androidx.annotation.StyleableRes
        public static final int Layout_barrierAllowsGoneWidgets = 7452;
        @androidx.annotation.StyleableRes
        public static final int Layout_barrierDirection = 7453;
        @androidx.annotation.StyleableRes
        public static final int Layout_barrierMargin = 7454;
        @androidx.annotation.StyleableRes
        public static final int Layout_chainUseRtl = 7455;
        @androidx.annotation.StyleableRes
        public static final int Layout_constraint_referenced_ids = 7456;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constrainedHeight = 7457;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constrainedWidth = 7458;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintBaseline_creator = 7459;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 7460;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintBottom_creator = 7461;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintBottom_toBottomOf = 7462;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintBottom_toTopOf = 7463;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintCircle = 7464;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintCircleAngle = 7465;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintCircleRadius = 7466;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintDimensionRatio = 7467;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintEnd_toEndOf = 7468;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintEnd_toStartOf = 7469;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintGuide_begin = 7470;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintGuide_end = 7471;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintGuide_percent = 7472;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintHeight_default = 7473;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintHeight_max = 7474;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintHeight_min = 7475;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintHeight_percent = 7476;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintHorizontal_bias = 7477;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintHorizontal_chainStyle = 7478;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintHorizontal_weight = 7479;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintLeft_creator = 7480;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintLeft_toLeftOf = 7481;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintLeft_toRightOf = 7482;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintRight_creator = 7483;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintRight_toLeftOf = 7484;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintRight_toRightOf = 7485;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintStart_toEndOf = 7486;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintStart_toStartOf = 7487;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintTop_creator = 7488;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintTop_toBottomOf = 7489;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintTop_toTopOf = 7490;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintVertical_bias = 7491;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintVertical_chainStyle = 7492;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintVertical_weight = 7493;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintWidth_default = 7494;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintWidth_max = 7495;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintWidth_min = 7496;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_constraintWidth_percent = 7497;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_editor_absoluteX = 7498;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_editor_absoluteY = 7499;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_goneMarginBottom = 7500;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_goneMarginEnd = 7501;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_goneMarginLeft = 7502;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_goneMarginRight = 7503;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_goneMarginStart = 7504;
        @androidx.annotation.StyleableRes
        public static final int Layout_layout_goneMarginTop = 7505;
        /**
         * Layout_maxHeight (7506) has no android_ infix and is separate from
         * ConstraintLayout_Layout_android_maxHeight (6943). Code reading one cannot substitute the
         * other.
         */
        @androidx.annotation.StyleableRes
        public static final int Layout_maxHeight = 7506;
        @androidx.annotation.StyleableRes
        public static final int Layout_maxWidth = 7507;
        @androidx.annotation.StyleableRes
        public static final int Layout_minHeight = 7508;
        @androidx.annotation.StyleableRes
        public static final int Layout_minWidth = 7509;
        /**
         * LinearConstraintLayout_android_orientation owns 7510. The same suffix appears as
         * Layout_android_orientation 7451, ConstraintLayout_Layout_android_orientation 6947,
         * LinearLayoutCompat_android_orientation 7514 and ViewPager2_android_orientation 8291, so
         * there are five numbers for one suffix.
         */
        @androidx.annotation.StyleableRes
        public static final int LinearConstraintLayout_android_orientation = 7510;
        /**
         * LinearLayoutCompat_ takes 7511..7519. Unlike the ActionBarLayout_ and ChipGroup_ cases,
         * declaration order and number order agree here.
         */
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 7511;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7512;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 7513;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 7514;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 7515;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_divider = 7516;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 7517;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 7518;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_showDividers = 7519;
        /**
         * LinearLayoutCompat_Layout_ takes 7520..7523, continuing straight after showDividers
         * (7519), and it is declared after the base run.
         */
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7520;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 7521;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 7522;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 7523;
        /**
         * ListPopupWindow_ takes two numbers, 7524..7525, both with the android_dropDown stem.
         */
        @androidx.annotation.StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7524;
        @androidx.annotation.StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 7525;
        /**
         * LottieAnimationView_ holds sixteen entries, 7526..7541. Each suffix keeps the lottie_
         * stem.
         */
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_autoPlay = 7526;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_cacheComposition = 7527;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_colorFilter = 7528;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 7529;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_fallbackRes = 7530;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_fileName = 7531;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 7532;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_loop = 7533;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_progress = 7534;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_rawRes = 7535;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_renderMode = 7536;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_repeatCount = 7537;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_repeatMode = 7538;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_scale = 7539;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_speed = 7540;
        @androidx.annotation.StyleableRes
        public static final int LottieAnimationView_lottie_url = 7541;
        /**
         * LureVideoCardView_ takes 7542..7543. Its radius and radius_color suffixes are distinct
         * constants.
         */
        @androidx.annotation.StyleableRes
        public static final int LureVideoCardView_radius = 7542;
        @androidx.annotation.StyleableRes
        public static final int LureVideoCardView_radius_color = 7543;
        /**
         * MaterialAlertDialog_ takes 7544..7547. The four backgroundInset suffixes also exist as
         * attr ids 167..170, which are different numbers.
         */
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 7544;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 7545;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 7546;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 7547;
        /**
         * MaterialAlertDialogTheme_ takes 7548..7552, following the four MaterialAlertDialog_
         * entries without a break.
         */
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7548;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7549;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7550;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7551;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7552;
        /**
         * MaterialButton_ holds twenty entries, 7553..7572, from android_checkable to strokeWidth.
         */
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_android_checkable = 7553;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_android_insetBottom = 7554;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_android_insetLeft = 7555;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_android_insetRight = 7556;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_android_insetTop = 7557;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_backgroundTint = 7558;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_backgroundTintMode = 7559;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_cornerRadius = 7560;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_elevation = 7561;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_icon = 7562;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_iconGravity = 7563;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_iconPadding = 7564;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_iconSize = 7565;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_iconTint = 7566;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_iconTintMode = 7567;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_rippleColor = 7568;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_shapeAppearance = 7569;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_shapeAppearanceOverlay = 7570;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_strokeColor = 7571;
        @androidx.annotation.StyleableRes
        public static final int MaterialButton_strokeWidth = 7572;
        /**
         * MaterialButtonToggleGroup_ takes 7573..7574. Its singleSelection (7574) is separate from
         * ChipGroup_singleSelection (6735).
         */
        @androidx.annotation.StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 7573;
        @androidx.annotation.StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 7574;
        /**
         * MaterialCalendar_ takes nine numbers, 7575..7583. Its year* suffixes are also attr ids
         * 1322..1324, which are different numbers.
         */
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendar_android_windowFullscreen = 7575;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendar_dayInvalidStyle = 7576;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendar_daySelectedStyle = 7577;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendar_dayStyle = 7578;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendar_dayTodayStyle = 7579;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendar_rangeFillColor = 7580;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendar_yearSelectedStyle = 7581;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendar_yearStyle = 7582;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendar_yearTodayStyle = 7583;
        /**
         * MaterialCalendarItem_ takes ten numbers, 7584..7593, and its android_inset entries lead
         * the run.
         */
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendarItem_android_insetBottom = 7584;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendarItem_android_insetLeft = 7585;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendarItem_android_insetRight = 7586;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendarItem_android_insetTop = 7587;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendarItem_itemFillColor = 7588;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearance = 7589;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 7590;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendarItem_itemStrokeColor = 7591;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendarItem_itemStrokeWidth = 7592;
        @androidx.annotation.StyleableRes
        public static final int MaterialCalendarItem_itemTextColor = 7593;
        /**
         * MaterialCardView_ takes 7594..7601. Its state_dragged (7601) is separate from the attr
         * id state_dragged (1115).
         */
        @androidx.annotation.StyleableRes
        public static final int MaterialCardView_android_checkable = 7594;
        @androidx.annotation.StyleableRes
        public static final int MaterialCardView_cardForegroundColor = 7595;
        @androidx.annotation.StyleableRes
        public static final int MaterialCardView_checkedIcon = 7596;
        @androidx.annotation.StyleableRes
        public static final int MaterialCardView_checkedIconTint = 7597;
        @androidx.annotation.StyleableRes
        public static final int MaterialCardView_rippleColor = 7598;
        @androidx.annotation.StyleableRes
        public static final int MaterialCardView_shapeAppearance = 7599;
        @androidx.annotation.StyleableRes
        public static final int MaterialCardView_shapeAppearanceOverlay = 7600;
        @androidx.annotation.StyleableRes
        public static final int MaterialCardView_state_dragged = 7601;
        /**
         * Theme_ holds ninety-three entries, 8119..8211. From here on the annotation uses the
         * short imported form, which lint treats the same as the fully qualified one above. Most
         * suffixes repeat AppCompatTheme_ under new numbers, so Theme_buttonStyle (8147) is not
         * AppCompatTheme_buttonStyle (6520).
         */
        @StyleableRes
        public static final int Theme_actionModeCloseButtonStyle = 8119;
        @StyleableRes
        public static final int Theme_actionModeCloseDrawable = 8120;
        @StyleableRes
        public static final int Theme_actionModeCopyDrawable = 8121;
        @StyleableRes
        public static final int Theme_actionModeCutDrawable = 8122;
        @StyleableRes
        public static final int Theme_actionModeFindDrawable = 8123;
        @StyleableRes
        public static final int Theme_actionModePasteDrawable = 8124;
        @StyleableRes
        public static final int Theme_actionModePopupWindowStyle = 8125;
        @StyleableRes
        public static final int Theme_actionModeSelectAllDrawable = 8126;
        @StyleableRes
        public static final int Theme_actionModeShareDrawable = 8127;
        @StyleableRes
        public static final int Theme_actionModeSplitBackground = 8128;
        @StyleableRes
        public static final int Theme_actionModeStyle = 8129;
        @StyleableRes
        public static final int Theme_actionModeWebSearchDrawable = 8130;
        @StyleableRes
        public static final int Theme_actionOverflowButtonStyle = 8131;
        @StyleableRes
        public static final int Theme_actionOverflowMenuStyle = 8132;
        @StyleableRes
        public static final int Theme_activityChooserViewStyle = 8133;
        @StyleableRes
        public static final int Theme_alertDialogButtonGroupStyle = 8134;
        @StyleableRes
        public static final int Theme_alertDialogCenterButtons = 8135;
        @StyleableRes
        public static final int Theme_alertDialogStyle = 8136;
        @StyleableRes
        public static final int Theme_alertDialogTheme = 8137;
        @StyleableRes
        public static final int Theme_android_windowAnimationStyle = 8138;
        @StyleableRes
        public static final int Theme_android_windowIsFloating = 8139;
        @StyleableRes
        public static final int Theme_autoCompleteTextViewStyle = 8140;
        @StyleableRes
        public static final int Theme_borderlessButtonStyle = 8141;
        @StyleableRes
        public static final int Theme_buttonBarButtonStyle = 8142;
        @StyleableRes
        public static final int Theme_buttonBarNegativeButtonStyle = 8143;
        @StyleableRes
        public static final int Theme_buttonBarNeutralButtonStyle = 8144;
        @StyleableRes
        public static final int Theme_buttonBarPositiveButtonStyle = 8145;
        @StyleableRes
        public static final int Theme_buttonBarStyle = 8146;
        @StyleableRes
        public static final int Theme_buttonStyle = 8147;
        @StyleableRes
        public static final int Theme_buttonStyleSmall = 8148;
        @StyleableRes
        public static final int Theme_checkboxStyle = 8149;
        @StyleableRes
        public static final int Theme_checkedTextViewStyle = 8150;
        @StyleableRes
        public static final int Theme_colorAccent = 8151;
        @StyleableRes
        public static final int Theme_colorButtonNormal = 8152;
        @StyleableRes
        public static final int Theme_colorControlActivated = 8153;
        @StyleableRes
        public static final int Theme_colorControlHighlight = 8154;
        @StyleableRes
        public static final int Theme_colorControlNormal = 8155;
        @StyleableRes
        public static final int Theme_colorPrimary = 8156;
        @StyleableRes
        public static final int Theme_colorPrimaryDark = 8157;
        @StyleableRes
        public static final int Theme_colorSwitchThumbNormal = 8158;
        @StyleableRes
        public static final int Theme_controlBackground = 8159;
        @StyleableRes
        public static final int Theme_dialogPreferredPadding = 8160;
        @StyleableRes
        public static final int Theme_dialogTheme = 8161;
        /**
         * Theme_discreteSeekBarStyle (8162) has no AppCompatTheme_ counterpart. It sits between
         * dialogTheme (8161) and dividerHorizontal (8163) by name.
         */
        @StyleableRes
        public static final int Theme_discreteSeekBarStyle = 8162;
        @StyleableRes
        public static final int Theme_dividerHorizontal = 8163;
        @StyleableRes
        public static final int Theme_dividerVertical = 8164;
        @StyleableRes
        public static final int Theme_dropDownListViewStyle = 8165;
        @StyleableRes
        public static final int Theme_dropdownListPreferredItemHeight = 8166;
        @StyleableRes
        public static final int Theme_editTextBackground = 8167;
        @StyleableRes
        public static final int Theme_editTextColor = 8168;
        @StyleableRes
        public static final int Theme_editTextStyle = 8169;
        @StyleableRes
        public static final int Theme_homeAsUpIndicator = 8170;
        @StyleableRes
        public static final int Theme_listChoiceBackgroundIndicator = 8171;
        @StyleableRes
        public static final int Theme_listDividerAlertDialog = 8172;
        @StyleableRes
        public static final int Theme_listPopupWindowStyle = 8173;
        @StyleableRes
        public static final int Theme_listPreferredItemHeight = 8174;
        @StyleableRes
        public static final int Theme_listPreferredItemHeightLarge = 8175;
        @StyleableRes
        public static final int Theme_listPreferredItemHeightSmall = 8176;
        @StyleableRes
        public static final int Theme_listPreferredItemPaddingLeft = 8177;
        @StyleableRes
        public static final int Theme_listPreferredItemPaddingRight = 8178;
        @StyleableRes
        public static final int Theme_panelBackground = 8179;
        @StyleableRes
        public static final int Theme_panelMenuListTheme = 8180;
        @StyleableRes
        public static final int Theme_panelMenuListWidth = 8181;
        @StyleableRes
        public static final int Theme_popupMenuStyle = 8182;
        @StyleableRes
        public static final int Theme_popupWindowStyle = 8183;
        @StyleableRes
        public static final int Theme_radioButtonStyle = 8184;
        @StyleableRes
        public static final int Theme_ratingBarStyle = 8185;
        @StyleableRes
        public static final int Theme_searchViewStyle = 8186;
        @StyleableRes
        public static final int Theme_selectableItemBackground = 8187;
        @StyleableRes
        public static final int Theme_selectableItemBackgroundBorderless = 8188;
        @StyleableRes
        public static final int Theme_spinnerDropDownItemStyle = 8189;
        @StyleableRes
        public static final int Theme_spinnerStyle = 8190;
        @StyleableRes
        public static final int Theme_switchStyle = 8191;
        @StyleableRes
        public static final int Theme_textAppearanceLargePopupMenu = 8192;
        @StyleableRes
        public static final int Theme_textAppearanceListItem = 8193;
        @StyleableRes
        public static final int Theme_textAppearanceListItemSmall = 8194;
        @StyleableRes
        public static final int Theme_textAppearanceSearchResultSubtitle = 8195;
        @StyleableRes
        public static final int Theme_textAppearanceSearchResultTitle = 8196;
        @StyleableRes
        public static final int Theme_textAppearanceSmallPopupMenu = 8197;
        @StyleableRes
        public static final int Theme_textColorAlertDialogListItem = 8198;
        @StyleableRes
        public static final int Theme_textColorSearchUrl = 8199;
        @StyleableRes
        public static final int Theme_toolbarNavigationButtonStyle = 8200;
        @StyleableRes
        public static final int Theme_toolbarStyle = 8201;
        @StyleableRes
        public static final int Theme_windowActionBar = 8202;
        @StyleableRes
        public static final int Theme_windowActionBarOverlay = 8203;
        @StyleableRes
        public static final int Theme_windowActionModeOverlay = 8204;
        @StyleableRes
        public static final int Theme_windowFixedHeightMajor = 8205;
        @StyleableRes
        public static final int Theme_windowFixedHeightMinor = 8206;
        @StyleableRes
        public static final int Theme_windowFixedWidthMajor = 8207;
        @StyleableRes
        public static final int Theme_windowFixedWidthMinor = 8208;
        @StyleableRes
        public static final int Theme_windowMinWidthMajor = 8209;
        @StyleableRes
        public static final int Theme_windowMinWidthMinor = 8210;
        @StyleableRes
        public static final int Theme_windowNoTitle = 8211;
        /**
         * TimeCountView_ takes 8215..8217. Its run starts at 8215, not at 8212 right after
         * Theme_windowNoTitle (8211).
         */
        @StyleableRes
        public static final int TimeCountView_colorFilter = 8215;
        @StyleableRes
        public static final int TimeCountView_show_des = 8216;
        @StyleableRes
        public static final int TimeCountView_show_hour = 8217;
        /**
         * Toolbar_ holds thirty entries, 8218..8247. Its contentInset*, logo, popupTheme and
         * title* suffixes duplicate ActionBar_ ones under different numbers.
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 8218;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 8219;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 8220;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 8221;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 8222;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 8223;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 8224;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 8225;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 8226;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 8227;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 8228;
        @StyleableRes
        public static final int Toolbar_logo = 8229;
        @StyleableRes
        public static final int Toolbar_logoDescription = 8230;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 8231;
        @StyleableRes
        public static final int Toolbar_menu = 8232;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 8233;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 8234;
        @StyleableRes
        public static final int Toolbar_popupTheme = 8235;
        @StyleableRes
        public static final int Toolbar_subtitle = 8236;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 8237;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 8238;
        @StyleableRes
        public static final int Toolbar_title = 8239;
        @StyleableRes
        public static final int Toolbar_titleMargin = 8240;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 8241;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 8242;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 8243;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 8244;
        @StyleableRes
        public static final int Toolbar_titleMargins = 8245;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 8246;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 8247;
        /**
         * Transform_ holds fourteen entries, 8248..8261. Its android_ entries lead the run, ahead
         * of pivotAnchor, pivotX and pivotY.
         */
        @StyleableRes
        public static final int Transform_android_elevation = 8248;
        @StyleableRes
        public static final int Transform_android_rotation = 8249;
        @StyleableRes
        public static final int Transform_android_rotationX = 8250;
        @StyleableRes
        public static final int Transform_android_rotationY = 8251;
        @StyleableRes
        public static final int Transform_android_scaleX = 8252;
        @StyleableRes
        public static final int Transform_android_scaleY = 8253;
        @StyleableRes
        public static final int Transform_android_transformPivotX = 8254;
        @StyleableRes
        public static final int Transform_android_transformPivotY = 8255;
        @StyleableRes
        public static final int Transform_android_translationX = 8256;
        @StyleableRes
        public static final int Transform_android_translationY = 8257;
        @StyleableRes
        public static final int Transform_android_translationZ = 8258;
        /**
         * Transform_pivotX (8260) and Transform_android_transformPivotX (8254) are different
         * constants, and the same holds for the Y pair (8261 and 8255).
         */
        @StyleableRes
        public static final int Transform_pivotAnchor = 8259;
        @StyleableRes
        public static final int Transform_pivotX = 8260;
        @StyleableRes
        public static final int Transform_pivotY = 8261;
        /**
         * Transition_ takes ten numbers, 8262..8271. Its constraintSetStart and constraintSetEnd
         * also exist as attr ids 340 and 339, which are different numbers.
         */
        @StyleableRes
        public static final int Transition_android_id = 8262;
        @StyleableRes
        public static final int Transition_autoTransition = 8263;
        @StyleableRes
        public static final int Transition_constraintSetEnd = 8264;
        @StyleableRes
        public static final int Transition_constraintSetStart = 8265;
        @StyleableRes
        public static final int Transition_duration = 8266;
        @StyleableRes
        public static final int Transition_layoutDuringTransition = 8267;
        @StyleableRes
        public static final int Transition_motionInterpolator = 8268;
        @StyleableRes
        public static final int Transition_pathMotionArc = 8269;
        @StyleableRes
        public static final int Transition_staggered = 8270;
        @StyleableRes
        public static final int Transition_transitionDisable = 8271;
        /**
         * TwoLevelHeader_ takes 8272..8277. Each suffix keeps the srl stem as written.
         */
        @StyleableRes
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 8272;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableTwoLevel = 8273;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorDuration = 8274;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorRage = 8275;
        @StyleableRes
        public static final int TwoLevelHeader_srlMaxRage = 8276;
        @StyleableRes
        public static final int TwoLevelHeader_srlRefreshRage = 8277;
        /**
         * Variant_ takes 8278..8282. Its four region_ suffixes each get one number.
         */
        @StyleableRes
        public static final int Variant_constraints = 8278;
        @StyleableRes
        public static final int Variant_region_heightLessThan = 8279;
        @StyleableRes
        public static final int Variant_region_heightMoreThan = 8280;
        @StyleableRes
        public static final int Variant_region_widthLessThan = 8281;
        @StyleableRes
        public static final int Variant_region_widthMoreThan = 8282;
        /**
         * View_ takes 8283..8287. View_theme (8287) and View_android_theme (8284) are separate
         * constants.
         */
        @StyleableRes
        public static final int View_android_focusable = 8283;
        @StyleableRes
        public static final int View_android_theme = 8284;
        @StyleableRes
        public static final int View_paddingEnd = 8285;
        @StyleableRes
        public static final int View_paddingStart = 8286;
        @StyleableRes
        public static final int View_theme = 8287;
        /**
         * ViewBackgroundHelper_ takes 8288..8290, following View_theme both in order and in
         * number.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 8288;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 8289;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 8290;
        /**
         * ViewPager2_ owns only 8291. ViewStubCompat_ follows with 8292..8294.
         */
        @StyleableRes
        public static final int ViewPager2_android_orientation = 8291;
        /**
         * ViewStubCompat_android_id (8292) is separate from Transition_android_id (8262) and
         * AnimatedStateListDrawableItem_android_id (6421).
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 8292;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 8293;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 8294;
        /**
         * WaveSwipeHeader_ takes 8295..8298. Its four wsh suffixes match the attr ids 1318..1321,
         * which are different numbers.
         */
        @StyleableRes
        public static final int WaveSwipeHeader_wshAccentColor = 8295;
        @StyleableRes
        public static final int WaveSwipeHeader_wshPrimaryColor = 8296;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowColor = 8297;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowRadius = 8298;
        /**
         * stl_SmartTabLayout_ holds twenty-nine entries, 8299..8327. Its lowercase prefix sorts
         * after every uppercase one, so it comes near the end of the class.
         */
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_clickable = 8299;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 8300;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_customTabTextViewId = 8301;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabBackground = 8302;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 8303;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 8304;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 8305;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 8306;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 8307;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_distributeEvenly = 8308;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerColor = 8309;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerColors = 8310;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerThickness = 8311;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 8312;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 8313;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorColor = 8314;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorColors = 8315;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 8316;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorGravity = 8317;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorInFront = 8318;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 8319;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorThickness = 8320;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorWidth = 8321;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 8322;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_overlineColor = 8323;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_overlineThickness = 8324;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_titleOffset = 8325;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_underlineColor = 8326;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_underlineThickness = 8327;
        /**
         * xfermode_radio_btn_ takes 8328..8329. Its two suffixes match the attr ids
         * text_size_xfermode (1235) and text_xfermode (1236).
         */
        @StyleableRes
        public static final int xfermode_radio_btn_text_size_xfermode = 8328;
        /**
         * At 8329 this is the largest number in the styleable class.
         */
        @StyleableRes
        public static final int xfermode_radio_btn_text_xfermode = 8329;
    }
    /**
     * Style ids run 5629..5678, fifty values, starting one past the largest string id, 5628.
     */
    public static final class style {
        /**
         * The style AVLoadingIndicatorView (5629) and its _Large and _Small variants (5630, 5631)
         * are style ids, not the styleable AVLoadingIndicatorView_ entries at 6361..6366. A style
         * id passed where a styleable entry is expected would refer to a different resource.
         */
        @StyleRes
        public static final int AVLoadingIndicatorView = 5629;
        @StyleRes
        public static final int AVLoadingIndicatorView_Large = 5630;
        @StyleRes
        public static final int AVLoadingIndicatorView_Small = 5631;
        @StyleRes
        public static final int ActivityTranslucent = 5632;
        @StyleRes
        public static final int AlertDialog_AppCompat = 5633;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 5634;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 5635;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 5636;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 5637;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 5638;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 5639;
        /**
         * The Base_ styles start at 5640 and run to the end of the class at 5678.
         */
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 5640;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 5641;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 5642;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 5643;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 5644;
        @StyleRes
        public static final int Base_CardView = 5645;
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5646;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 5647;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5648;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5649;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5650;
        /**
         * Base_TextAppearance_AppCompat and its variants take 5651..5678, twenty-eight consecutive
         * values.
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 5651;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 5652;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 5653;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 5654;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 5655;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 5656;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 5657;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 5658;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 5659;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 5660;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 5661;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 5662;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5663;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5664;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5665;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 5666;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5667;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 5668;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5669;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5670;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5671;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 5672;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5673;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 5674;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5675;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 5676;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5677;
        /**
         * At 5678 this is the largest style id.
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5678;
    }
  /**
   * String ids are written in hex from 0x13d8 (5080) to 0x151b (5403), then in decimal from 5404
   * to 5628, with no break where the notation changes. That gives 549 consecutive values in all.
   */
  public static final class string {

    /**
     * 0x13d8 is 4096 + 3*256 + 13*16 + 8 = 5080, the smallest string id.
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

    /**
     * The face_ strings run from face_auth_announce at 0x1413 (5139) to
     * face_video2_quick_charge_title at 0x149b. The face_detect_ entries alone span 0x1414 (5140)
     * to 0x146e (5230).
     */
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

    /**
     * The face_liveness_ strings take 0x147b (5243) through 0x1494 (5268).
     */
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

    /**
     * group_push_template_ takes 0x14b4..0x14b9 (5300..5305). The push_template_ entries further
     * down reuse the suffixes audio, img, sticker, text and video as 5465, 5469, 5471, 5472 and
     * 5473, so the two template families never share an id.
     */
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
     * 0x151b is 4096 + 5*256 + 16 + 11 = 5403, the last hex-written string id.
     */
    @StringRes
    public static final int mtrl_picker_out_of_range = 0x151b;
		/**
		 * 5404 continues directly from the hex value 0x151b (5403), so the change of notation
		 * leaves the string numbering unbroken.
		 */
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
		/**
		 * push_template_ takes ten decimal values, 5465..5474. It includes audio_call, gift,
		 * miss_call and video_call, which group_push_template_ lacks.
		 */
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
		/**
		 * The srl_ strings take 5515..5531. After the two general entries, the footer strings take
		 * 5517..5523 and the header strings 5524..5531.
		 */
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
		/**
		 * At 5628 this is the largest string id. The style class continues the numbering at 5629.
		 */
		@StringRes
		public static final int your_account_is_not_enought_call = 5628;
  }
	/**
	 * Layout ids run 4320..4422 in decimal. The one hex entry at the end, voice_time_count_view,
	 * lies outside that run.
	 */
	public static final class layout {
		/**
		 * The abc_ layouts take 4320..4348, and 4320 follows the largest integer id, 4319.
		 */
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
		/**
		 * The common_ layouts take 4386..4422, the end of the decimal run.
		 */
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
    /**
     * 0x127e is 4096 + 2*256 + 7*16 + 14 = 4734. It is one below the only plurals id, 4735, and
     * well above the other layout ids.
     */
    @LayoutRes
    public static final int voice_time_count_view=0x127e;
	}
	public static final class plurals {
		@PluralsRes
		public static final int mtrl_badge_content_description = 4735;
	}
  /**
   * Integer ids are written in hex, 0x10ca..0x10df, which is 4298..4319 and twenty-two values. The
   * layout class continues at 4320.
   */
  public static final class integer {
    /**
     * 0x10ca is 4096 + 12*16 + 10 = 4298, the smallest integer id.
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

    @IntegerRes
    public static final int show_password_duration=0x10de;

    /**
     * 0x10df is 4096 + 13*16 + 15 = 4319, the largest integer id.
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum=0x10df;
  }
  /**
   * Hex ids run 0xb87..0xcd4 (2951..3284) without a break. A separate decimal block, 8330..8343,
   * follows them. Names sort with uppercase before lowercase, so ANIM_FRAME through Translate come
   * first.
   */
  public static final class id {
    /**
     * 0xb87 is 11*256 + 8*16 + 7 = 2951, one past the largest drawable id, 2950.
     */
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

    /**
     * Backward (0xb8e) comes after BOTTOM_START (0xb8d) because all-uppercase names sort before
     * mixed-case ones beginning with the same letter.
     */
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

    /**
     * accessibility_custom_action_0 through _31 take 0xbc0..0xbdf (3008..3039) in name order, not
     * numeric order. _0 + 2 gives 0xbc2, which is _10, not _2.
     */
    @IdRes
    public static final int accessibility_action_clickable_span=0xbbf;

    @IdRes
    public static final int accessibility_custom_action_0=0xbc0;

    @IdRes
    public static final int accessibility_custom_action_1=0xbc1;

    /**
     * accessibility_custom_action_10 is 0xbc2 (3010) and comes right after _1 (0xbc1). The suffix
     * digits are not an offset from _0.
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

    /**
     * accessibility_custom_action_2 is 0xbcc (3020), following _19 (0xbcb) in name order.
     */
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

    /**
     * action0 (0xbed, 3053) sorts before action_bar (0xbee) because '0' precedes '_' in character
     * order.
     */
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
     * 0xcd4 is 12*256 + 13*16 + 4 = 3284, the largest hex id in this class.
     */
    @IdRes
    public static final int day1=0xcd3;

    @IdRes
    public static final int day2=0xcd4;

    /** Ids the code binds that no piece held; numbered after the highest value in this class. */
    @IdRes
    public static final int edit_input=8330;
    @IdRes
    public static final int edit_layout=8331;
    @IdRes
    public static final int gift_rv=8332;
    @IdRes
    public static final int iv_vip_tips=8333;
    @IdRes
    public static final int layout_friend=8334;
    @IdRes
    public static final int media_layout=8335;
    @IdRes
    public static final int recycler_view=8336;
    @IdRes
    public static final int recyclerview=8337;
    @IdRes
    public static final int rl_count=8338;
    @IdRes
    public static final int show_gift=8339;
    @IdRes
    public static final int tv_addfriend_desc=8340;
    @IdRes
    public static final int tv_count=8341;
    @IdRes
    public static final int voice_record_bar_view=8342;
    /**
     * The decimal block runs 8330..8343 without a break. At 8343 this is the largest number in the
     * whole file, and no other class reaches this range.
     */
    @IdRes
    public static final int voice_record_btn=8343;
  }
    /**
     * Dimen ids run 1729..1959, starting one past the largest color id, 1728. Their annotations
     * carry empty parentheses, which mean the same as none.
     */
    public static final class dimen{
        /**
         * The abc_ dimens take 1729..1809, eighty-one values.
         */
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
         * action_bar_size (1810) is a dimen id. It is distinct from the attr id actionBarSize (95)
         * and the styleable entry AppCompatTheme_actionBarSize (6479), and none of the three can
         * substitute for another.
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
        /**
         * The common_ dimens take 1816..1844. The number in a name such as common_text_size_14
         * (1830) is part of the name, not the value.
         */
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
         * The dp_ ids take 1908..1959 in name order, so dp_10 (1910) precedes dp_100 (1911) and
         * dp_2 (1932) follows dp_19 (1931). The number in each name is neither its id nor its
         * position.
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
        /**
         * At 1959 this is the largest dimen id, ending the dp_ run.
         */
        @DimenRes()
        public static final int dp_48=1959;
    }
    /**
     * Drawable ids run 2875..2950, seventy-six values. The id class continues at 2951.
     */
    public static final class drawable{
        /**
         * At 2875 this is the smallest drawable id, and the run continues by name from here.
         */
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
         * At 2950 this is the largest drawable id, one below the first id value, 0xb87 (2951).
         */
        @DrawableRes()
        public static final int view_toast_bg=2950;
    }
  /**
   * Attr ids fall in two stretches: 76..383 declared one per line, and 1076..1324 with the
   * annotation on its own line. Many attr names reappear as suffixes of styleable entries, under
   * different numbers.
   */
  public static final class attr {

    /**
     * FaceAsCircle (76) follows the single array id, 75.
     */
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
    @AttrRes public static final int actionBarDivider = 92;
    @AttrRes public static final int actionBarItemBackground = 93;
    @AttrRes public static final int actionBarPopupTheme = 94;
    /**
     * actionBarSize (95) is an attr id. The dimen action_bar_size (1810) is a separate resource.
     */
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
    /**
     * aspectRatio (147) and aspectRatio2 (148) are attr ids. CameraView_aspectRatio (6673) and
     * BFrameLayout_aspectRatio2 (6605) are different numbers for the same suffixes.
     */
    @AttrRes public static final int aspectRatio = 147;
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
     * background (163) is an attr id. Styleable entries ending in background, such as
     * ActionBar_background (6367), carry other numbers.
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
    /**
     * At 383 this is the last value of the first attr stretch.
     */
    @AttrRes public static final int currentState = 383;
        /**
         * Attr numbering resumes here at 1076 rather than at 384, so an attr id cannot be derived
         * from an earlier one by counting.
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
        /**
         * The stl_ attrs take 1121..1149, twenty-nine values in the same suffix order as the
         * stl_SmartTabLayout_ styleable entries 8299..8327. stl_clickable is 1121, while
         * stl_SmartTabLayout_stl_clickable is 8299.
         */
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
         * The wsh attrs take 1318..1321. The matching WaveSwipeHeader_ styleable entries are
         * 8295..8298.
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
         * At 1324 this is the largest attr id. The bool class continues at 1325.
         */
        @AttrRes
        public static final int yearTodayStyle = 1324;
  }
  /**
   * Bool ids run 1325..1333, nine values.
   */
  public static final class bool {

    /**
     * abc_action_bar_embed_tabs (1325) and abc_action_bar_embed_tabs_pre_jb (1326) are separate
     * ids.
     */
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
   * Color ids run 1704..1728, twenty-five values. The dimen class continues at 1729.
   */
  public static final class color {

    /**
     * The rpsdk_ colors take 1704..1705. rpsdk_white (1705) is separate from white (1727).
     */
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
     * trans (1725) and transparent (1726) are two separate color ids.
     */
    @ColorRes public static final int trans = 1725;
    @ColorRes public static final int transparent = 1726;
    /**
     * white (1727) and white_90 (1728) are distinct, and 1728 is the largest color id.
     */
    @ColorRes public static final int white = 1727;
    @ColorRes public static final int white_90 = 1728;
  }
    /**
     * Anim ids run 1..74, the smallest numbers in the file. No constant in any class here is 0, so
     * a 0 cannot match any of them.
     */
    public static final class anim {
        /**
         * At 1 this is the smallest value in the file.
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
         * h_fragment_ (52..55) and v_fragment_ (71..74) share the suffixes enter, exit, pop_enter
         * and pop_exit, but each suffix has a different number in the two families.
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
        /**
         * At 74 this is the largest anim id. The array class takes the next number, 75.
         */
        @AnimRes
        public static final int v_fragment_pop_exit = 74;
    }
    /**
     * This class holds one entry, 75. It shares its stem with the string ids say_hello_content_01
     * (5499) and say_hello_content_def (5500), but it is a different kind of resource.
     */
    public static final class array {
        /**
         * At 75 this value sits between the largest anim id (74) and the smallest attr id (76).
         */
        @ArrayRes
        public static final int say_hello_content = 75;
    }
}
