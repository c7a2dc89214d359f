package vchat.faceme.message;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds int constants that name resource entries by number. Every field is static final with a
 * literal initializer, so each is a compile-time constant that javac copies into any class that
 * reads it. A changed value here reaches already-compiled callers only after they are rebuilt too.
 */
public final class R2 {
    /**
     * Styleable entries, numbered 8119 to 8329 and ordered by name. Names with an uppercase first
     * letter sort before those starting in lowercase ("stl_", "xfermode_"), as plain character
     * order puts them, so a new entry's position follows from its name.
     */
    public static final class styleable {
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
        /**
         * The "android_" part is kept in the name as it stands. It sorts among the "Theme_a..."
         * entries by the same character order as the rest.
         */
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
        /**
         * Last Theme_ entry at 8211; the next field starts at 8215.
         */
        @StyleableRes
        public static final int Theme_windowNoTitle = 8211;
        /**
         * Numbering skips from 8211 to 8215. No field here holds 8212, 8213 or 8214, so code that
         * walks these values must not assume the range has no holes.
         */
        @StyleableRes
        public static final int TimeCountView_colorFilter = 8215;
        @StyleableRes
        public static final int TimeCountView_show_des = 8216;
        @StyleableRes
        public static final int TimeCountView_show_hour = 8217;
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
        @StyleableRes
        public static final int Transform_pivotAnchor = 8259;
        @StyleableRes
        public static final int Transform_pivotX = 8260;
        @StyleableRes
        public static final int Transform_pivotY = 8261;
        /**
         * Transition_android_id and ViewStubCompat_android_id share a suffix but have distinct
         * values (8262 and 8292). Each is reached only through its full name.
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
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 8288;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 8289;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 8290;
        @StyleableRes
        public static final int ViewPager2_android_orientation = 8291;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 8292;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 8293;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 8294;
        @StyleableRes
        public static final int WaveSwipeHeader_wshAccentColor = 8295;
        @StyleableRes
        public static final int WaveSwipeHeader_wshPrimaryColor = 8296;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowColor = 8297;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowRadius = 8298;
        /**
         * Lowercase-prefixed entries begin here and run to the end of the class. Their values
         * continue the same sequence without a gap, 8299 onward.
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
         * Last two styleable entries, 8328 and 8329. An entry appended after them by name order
         * would take 8330 only if nothing else shifts.
         */
        @StyleableRes
        public static final int xfermode_radio_btn_text_size_xfermode = 8328;
        @StyleableRes
        public static final int xfermode_radio_btn_text_xfermode = 8329;
    }

    /**
     * Style entries, numbered 5629 to 5678, a range below the styleable one, so no value shown
     * here is shared between the two nested classes. Dots in a style name appear as underscores in
     * its field name, so "Base_TextAppearance_AppCompat_Body1" stands for a dotted style name.
     */
    public static final class style {
        @StyleRes
        public static final int AVLoadingIndicatorView = 5629;
        @StyleRes
        public static final int AVLoadingIndicatorView_Large = 5630;
        @StyleRes
        public static final int AVLoadingIndicatorView_Small = 5631;
        /**
         * The only entry between the AVLoadingIndicatorView group and the AlertDialog group, at
         * 5632. Its neighbours fix its value at one above 5631 and one below 5633.
         */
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
         * "Base_" entries follow the "Animation_" ones, each one above the last. A style inserted
         * by name here would move every later value by one.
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
        /**
         * "Base_DialogWindowTitleBackground_AppCompat" (5646) comes before
         * "Base_DialogWindowTitle_AppCompat" (5647). 'B' sorts before '_' in character order, so
         * the longer name is first.
         */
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
         * The Base_TextAppearance_AppCompat group spans 5651 to 5678. Its plain form is first,
         * then variants in name order.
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
        /**
         * The "Light_Widget_PopupMenu" variants sit between "Large_Inverse" and "Medium". Order
         * follows the characters after the shared prefix, not how the styles relate.
         */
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
         * Last style entry at 5678. The gap from here to the first styleable value (8119) holds no
         * field in this class.
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5678;
    }
}
