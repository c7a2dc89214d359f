package vchat.faceme.message;

/**
 * Styleable resource index constants, which map attribute names of custom views
 * and themes to their integer identifiers.
 */
public final class R2 {
    /**
     * All fields here are compile-time constants, so Java copies each value into every class that
     * refers to it. Changing a number has no effect on callers that were already compiled until
     * they are rebuilt. Because they are constant expressions, these fields can also serve as
     * switch case labels and annotation values, which a non-final field could not. The values form
     * one unbroken run from 6361 to 6605, and each number is used exactly once.
     */
    public static final class styleable {
        /**
         * The AVLoadingIndicatorView group spans 6361 to 6366, which is six entries. In this group
         * the name order and the value order happen to agree.
         */
        public static final int AVLoadingIndicatorView_indicatorColor = 6361;
        public static final int AVLoadingIndicatorView_indicatorName = 6362;
        public static final int AVLoadingIndicatorView_maxHeight = 6363;
        public static final int AVLoadingIndicatorView_maxWidth = 6364;
        public static final int AVLoadingIndicatorView_minHeight = 6365;
        public static final int AVLoadingIndicatorView_minWidth = 6366;
        /**
         * This entry is listed before the ActionBar_ entries, yet its value of 6396 comes right
         * after ActionBar_titleTextStyle (6395). Names are sorted character by character, and 'L'
         * sorts before '_'. Numbers, however, are handed out one group at a time. Neither a
         * field's position in the file nor its neighbour's value plus or minus one gives its
         * index.
         */
        public static final int ActionBarLayout_android_layout_gravity = 6396;
        /**
         * The ActionBar group runs from 6367 to 6395, which is 29 entries.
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
         * A group can hold a single entry. ActionMenuItemView takes only 6397, and ActionBarLayout
         * before it takes only 6396.
         */
        public static final int ActionMenuItemView_android_minWidth = 6397;
        /**
         * ActionMode_background (6398) and ActionBar_background (6367) share an attribute name but
         * not an index. The group prefix is what tells them apart.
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
         * Names with an android_ segment sit inside the same numeric run as the rest of their
         * group. The AlertDialog group spans 6406 to 6413, and the prefix changes only where an
         * entry sorts.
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
         * The AnimatedStateListDrawableCompat group spans 6414 to 6419 (six entries). The Item
         * group follows at 6420 to 6421, and the Transition group at 6422 to 6425.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 6414;
        public static final int AnimatedStateListDrawableCompat_android_dither = 6415;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6416;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6417;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6418;
        public static final int AnimatedStateListDrawableCompat_android_visible = 6419;
        /**
         * AnimatedStateListDrawableItem_android_drawable (6420) and
         * AnimatedStateListDrawableTransition_android_drawable (6422) also repeat an attribute
         * name with different values. Always pick the constant whose group prefix matches the one
         * being read.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 6420;
        public static final int AnimatedStateListDrawableItem_android_id = 6421;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 6422;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 6423;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 6424;
        public static final int AnimatedStateListDrawableTransition_android_toId = 6425;
        /**
         * AppBarLayoutStates (6434 to 6437) and AppBarLayout_Layout (6438 to 6439) are listed
         * ahead of the plain AppBarLayout group, yet they are numbered after it. The same sort
         * rule applies: 'S' and 'L' sort before '_' and 'a'. The plain AppBarLayout group itself
         * spans 6426 to 6433, which is eight entries.
         */
        public static final int AppBarLayoutStates_state_collapsed = 6434;
        public static final int AppBarLayoutStates_state_collapsible = 6435;
        public static final int AppBarLayoutStates_state_liftable = 6436;
        public static final int AppBarLayoutStates_state_lifted = 6437;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 6438;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6439;
        /**
         * AppBarLayout_elevation (6429) and ActionBar_elevation (6379) are distinct indices for
         * the same attribute name in different groups.
         */
        public static final int AppBarLayout_android_background = 6426;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 6427;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 6428;
        public static final int AppBarLayout_elevation = 6429;
        public static final int AppBarLayout_expanded = 6430;
        public static final int AppBarLayout_liftOnScroll = 6431;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 6432;
        public static final int AppBarLayout_statusBarForeground = 6433;
        public static final int AppCompatImageView_android_src = 6440;
        public static final int AppCompatImageView_srcCompat = 6441;
        public static final int AppCompatImageView_tint = 6442;
        public static final int AppCompatImageView_tintMode = 6443;
        public static final int AppCompatSeekBar_android_thumb = 6444;
        public static final int AppCompatSeekBar_tickMark = 6445;
        public static final int AppCompatSeekBar_tickMarkTint = 6446;
        public static final int AppCompatSeekBar_tickMarkTintMode = 6447;
        /**
         * The AppCompatTextHelper group spans 6448 to 6454, which is seven entries.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 6448;
        public static final int AppCompatTextHelper_android_drawableEnd = 6449;
        public static final int AppCompatTextHelper_android_drawableLeft = 6450;
        public static final int AppCompatTextHelper_android_drawableRight = 6451;
        public static final int AppCompatTextHelper_android_drawableStart = 6452;
        public static final int AppCompatTextHelper_android_drawableTop = 6453;
        /**
         * AppCompatTextHelper_android_textAppearance (6454) and
         * AppCompatTextView_android_textAppearance (6455) share an attribute name but have
         * separate indices. Each belongs to its own group, so one cannot stand in for the other.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 6454;
        /**
         * The AppCompatTextView group spans 6455 to 6475, which is 21 entries.
         */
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
         * AppCompatTheme is the largest run here, from 6476 to 6600. That is 6600 - 6476 + 1 = 125
         * entries.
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
         * Field names must be spelled exactly as written wherever they are referenced, including
         * margin_vertial. Renaming a field breaks every source file that uses the old name. The
         * AutoLineFeedView group spans 6601 to 6604.
         */
        public static final int AutoLineFeedView_margin_hor = 6601;
        public static final int AutoLineFeedView_margin_vertial = 6602;
        public static final int AutoLineFeedView_padding_hor = 6603;
        public static final int AutoLineFeedView_padding_vertical = 6604;
        /**
         * 6605 is the highest value in the class. From 6361 through 6605 the run holds 6605 - 6361
         * + 1 = 245 entries, which matches the number of fields declared.
         */
        public static final int BFrameLayout_aspectRatio2 = 6605;
    }
}
