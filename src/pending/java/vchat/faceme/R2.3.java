package vchat.faceme;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds int constants grouped by resource kind, with one nested class per kind. Every field is
 * static final with a constant initializer, so Java copies the value into any class that reads it.
 * Changing a number here does not reach already compiled callers until they are rebuilt as well.
 */
public final class R2 {
	/**
	 * Entries are listed by name, not by value. The values here cover 0x280a through 0x28ed with
	 * no gap and no repeat, 228 in all. A new entry needs a number outside that span, or the
	 * others must shift. Two names sharing a value could not be told apart by anything that
	 * compares ints, and a switch using both would fail to compile on the duplicate case label.
	 */
	public static final class styleable {
		@StyleableRes
		public static final int TextAppearance_textLocale = 0x280a;
		@StyleableRes
		public static final int TextDrawable_leftDrawable = 0x280b;
		@StyleableRes
		public static final int TextDrawable_leftDrawableHeight = 0x280c;
		@StyleableRes
		public static final int TextDrawable_leftDrawableWidth = 0x280d;
		@StyleableRes
		public static final int TextDrawable_rightDrawable = 0x280e;
		@StyleableRes
		public static final int TextDrawable_rightDrawableHeight = 0x280f;
		@StyleableRes
		public static final int TextDrawable_rightDrawableWidth = 0x2810;
		@StyleableRes
		public static final int TextDrawable_topDrawable = 0x2811;
		@StyleableRes
		public static final int TextDrawable_topDrawableHeight = 0x2812;
		@StyleableRes
		public static final int TextDrawable_topDrawableWidth = 0x2813;
		@StyleableRes
		public static final int TextImageView_drawableBottomHeight = 0x2814;
		@StyleableRes
		public static final int TextImageView_drawableBottomWidth = 0x2815;
		@StyleableRes
		public static final int TextImageView_drawableLeftHeight = 0x2816;
		@StyleableRes
		public static final int TextImageView_drawableLeftWidth = 0x2817;
		@StyleableRes
		public static final int TextImageView_drawableRightHeight = 0x2818;
		@StyleableRes
		public static final int TextImageView_drawableRightWidth = 0x2819;
		@StyleableRes
		public static final int TextImageView_drawableTopHeight = 0x281a;
		@StyleableRes
		public static final int TextImageView_drawableTopWidth = 0x281b;
		@StyleableRes
		public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 0x281c;
		/**
		 * Name order and value order part here. android_enabled is 0x281d, android_textColorHint
		 * is 0x281e and android_hint is 0x281f, though hint is listed before textColorHint. Code
		 * that walks these constants by position, or assumes a later name has a larger value, will
		 * pair the wrong attribute.
		 */
		@StyleableRes
		public static final int TextInputLayout_android_enabled = 0x281d;
		@StyleableRes
		public static final int TextInputLayout_android_hint = 0x281f;
		@StyleableRes
		public static final int TextInputLayout_android_textColorHint = 0x281e;
		@StyleableRes
		public static final int TextInputLayout_boxBackgroundColor = 0x2820;
		@StyleableRes
		public static final int TextInputLayout_boxBackgroundMode = 0x2821;
		@StyleableRes
		public static final int TextInputLayout_boxCollapsedPaddingTop = 0x2822;
		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x2823;
		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x2824;
		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x2825;
		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusTopStart = 0x2826;
		@StyleableRes
		public static final int TextInputLayout_boxStrokeColor = 0x2827;
		@StyleableRes
		public static final int TextInputLayout_boxStrokeErrorColor = 0x2828;
		@StyleableRes
		public static final int TextInputLayout_boxStrokeWidth = 0x2829;
		@StyleableRes
		public static final int TextInputLayout_boxStrokeWidthFocused = 0x282a;
		@StyleableRes
		public static final int TextInputLayout_counterEnabled = 0x282b;
		@StyleableRes
		public static final int TextInputLayout_counterMaxLength = 0x282c;
		@StyleableRes
		public static final int TextInputLayout_counterOverflowTextAppearance = 0x282d;
		@StyleableRes
		public static final int TextInputLayout_counterOverflowTextColor = 0x282e;
		@StyleableRes
		public static final int TextInputLayout_counterTextAppearance = 0x282f;
		@StyleableRes
		public static final int TextInputLayout_counterTextColor = 0x2830;
		@StyleableRes
		public static final int TextInputLayout_endIconCheckable = 0x2831;
		@StyleableRes
		public static final int TextInputLayout_endIconContentDescription = 0x2832;
		@StyleableRes
		public static final int TextInputLayout_endIconDrawable = 0x2833;
		@StyleableRes
		public static final int TextInputLayout_endIconMode = 0x2834;
		@StyleableRes
		public static final int TextInputLayout_endIconTint = 0x2835;
		@StyleableRes
		public static final int TextInputLayout_endIconTintMode = 0x2836;
		@StyleableRes
		public static final int TextInputLayout_errorContentDescription = 0x2837;
		@StyleableRes
		public static final int TextInputLayout_errorEnabled = 0x2838;
		@StyleableRes
		public static final int TextInputLayout_errorIconDrawable = 0x2839;
		@StyleableRes
		public static final int TextInputLayout_errorIconTint = 0x283a;
		@StyleableRes
		public static final int TextInputLayout_errorIconTintMode = 0x283b;
		@StyleableRes
		public static final int TextInputLayout_errorTextAppearance = 0x283c;
		@StyleableRes
		public static final int TextInputLayout_errorTextColor = 0x283d;
		@StyleableRes
		public static final int TextInputLayout_expandedHintEnabled = 0x283e;
		@StyleableRes
		public static final int TextInputLayout_helperText = 0x283f;
		@StyleableRes
		public static final int TextInputLayout_helperTextEnabled = 0x2840;
		@StyleableRes
		public static final int TextInputLayout_helperTextTextAppearance = 0x2841;
		@StyleableRes
		public static final int TextInputLayout_helperTextTextColor = 0x2842;
		@StyleableRes
		public static final int TextInputLayout_hintAnimationEnabled = 0x2843;
		@StyleableRes
		public static final int TextInputLayout_hintEnabled = 0x2844;
		@StyleableRes
		public static final int TextInputLayout_hintTextAppearance = 0x2845;
		@StyleableRes
		public static final int TextInputLayout_hintTextColor = 0x2846;
		@StyleableRes
		public static final int TextInputLayout_passwordToggleContentDescription = 0x2847;
		@StyleableRes
		public static final int TextInputLayout_passwordToggleDrawable = 0x2848;
		@StyleableRes
		public static final int TextInputLayout_passwordToggleEnabled = 0x2849;
		@StyleableRes
		public static final int TextInputLayout_passwordToggleTint = 0x284a;
		@StyleableRes
		public static final int TextInputLayout_passwordToggleTintMode = 0x284b;
		@StyleableRes
		public static final int TextInputLayout_placeholderText = 0x284c;
		@StyleableRes
		public static final int TextInputLayout_placeholderTextAppearance = 0x284d;
		@StyleableRes
		public static final int TextInputLayout_placeholderTextColor = 0x284e;
		@StyleableRes
		public static final int TextInputLayout_prefixText = 0x284f;
		@StyleableRes
		public static final int TextInputLayout_prefixTextAppearance = 0x2850;
		@StyleableRes
		public static final int TextInputLayout_prefixTextColor = 0x2851;
		@StyleableRes
		public static final int TextInputLayout_shapeAppearance = 0x2852;
		@StyleableRes
		public static final int TextInputLayout_shapeAppearanceOverlay = 0x2853;
		@StyleableRes
		public static final int TextInputLayout_startIconCheckable = 0x2854;
		@StyleableRes
		public static final int TextInputLayout_startIconContentDescription = 0x2855;
		@StyleableRes
		public static final int TextInputLayout_startIconDrawable = 0x2856;
		@StyleableRes
		public static final int TextInputLayout_startIconTint = 0x2857;
		@StyleableRes
		public static final int TextInputLayout_startIconTintMode = 0x2858;
		@StyleableRes
		public static final int TextInputLayout_suffixText = 0x2859;
		@StyleableRes
		public static final int TextInputLayout_suffixTextAppearance = 0x285a;
		@StyleableRes
		public static final int TextInputLayout_suffixTextColor = 0x285b;
		/**
		 * The ThemeEnforcement entries start at 0x285d, while Theme_discreteSeekBarStyle, listed
		 * after them, holds 0x285c. The listing follows a case-sensitive sort where 'E' comes
		 * before '_', but the values put Theme_ first.
		 */
		@StyleableRes
		public static final int ThemeEnforcement_android_textAppearance = 0x285d;
		@StyleableRes
		public static final int ThemeEnforcement_enforceMaterialTheme = 0x285e;
		@StyleableRes
		public static final int ThemeEnforcement_enforceTextAppearance = 0x285f;
		@StyleableRes
		public static final int Theme_discreteSeekBarStyle = 0x285c;
		@StyleableRes
		public static final int TimeCountView_colorFilter = 0x2860;
		@StyleableRes
		public static final int TimeCountView_show_des = 0x2861;
		@StyleableRes
		public static final int TimeCountView_show_hour = 0x2862;
		@StyleableRes
		public static final int Toolbar_android_gravity = 0x2863;
		@StyleableRes
		public static final int Toolbar_android_minHeight = 0x2864;
		@StyleableRes
		public static final int Toolbar_buttonGravity = 0x2865;
		@StyleableRes
		public static final int Toolbar_collapseContentDescription = 0x2866;
		@StyleableRes
		public static final int Toolbar_collapseIcon = 0x2867;
		@StyleableRes
		public static final int Toolbar_contentInsetEnd = 0x2868;
		@StyleableRes
		public static final int Toolbar_contentInsetEndWithActions = 0x2869;
		@StyleableRes
		public static final int Toolbar_contentInsetLeft = 0x286a;
		@StyleableRes
		public static final int Toolbar_contentInsetRight = 0x286b;
		@StyleableRes
		public static final int Toolbar_contentInsetStart = 0x286c;
		@StyleableRes
		public static final int Toolbar_contentInsetStartWithNavigation = 0x286d;
		@StyleableRes
		public static final int Toolbar_logo = 0x286e;
		@StyleableRes
		public static final int Toolbar_logoDescription = 0x286f;
		@StyleableRes
		public static final int Toolbar_maxButtonHeight = 0x2870;
		@StyleableRes
		public static final int Toolbar_menu = 0x2871;
		@StyleableRes
		public static final int Toolbar_navigationContentDescription = 0x2872;
		@StyleableRes
		public static final int Toolbar_navigationIcon = 0x2873;
		@StyleableRes
		public static final int Toolbar_popupTheme = 0x2874;
		@StyleableRes
		public static final int Toolbar_subtitle = 0x2875;
		@StyleableRes
		public static final int Toolbar_subtitleTextAppearance = 0x2876;
		@StyleableRes
		public static final int Toolbar_subtitleTextColor = 0x2877;
		@StyleableRes
		public static final int Toolbar_title = 0x2878;
		@StyleableRes
		public static final int Toolbar_titleMargin = 0x2879;
		@StyleableRes
		public static final int Toolbar_titleMarginBottom = 0x287a;
		@StyleableRes
		public static final int Toolbar_titleMarginEnd = 0x287b;
		@StyleableRes
		public static final int Toolbar_titleMarginStart = 0x287c;
		@StyleableRes
		public static final int Toolbar_titleMarginTop = 0x287d;
		@StyleableRes
		public static final int Toolbar_titleMargins = 0x287e;
		@StyleableRes
		public static final int Toolbar_titleTextAppearance = 0x287f;
		@StyleableRes
		public static final int Toolbar_titleTextColor = 0x2880;
		/**
		 * The six Tooltip android_ entries run from 0x2881 to 0x2886 in an order unrelated to
		 * their names: textAppearance 0x2881, padding 0x2882, layout_margin 0x2883, minWidth
		 * 0x2884, minHeight 0x2885 and text 0x2886. backgroundTint follows at 0x2887.
		 */
		@StyleableRes
		public static final int Tooltip_android_layout_margin = 0x2883;
		@StyleableRes
		public static final int Tooltip_android_minHeight = 0x2885;
		@StyleableRes
		public static final int Tooltip_android_minWidth = 0x2884;
		@StyleableRes
		public static final int Tooltip_android_padding = 0x2882;
		@StyleableRes
		public static final int Tooltip_android_text = 0x2886;
		@StyleableRes
		public static final int Tooltip_android_textAppearance = 0x2881;
		@StyleableRes
		public static final int Tooltip_backgroundTint = 0x2887;
		/**
		 * Transform values also run in a fixed order that is not alphabetical. It goes
		 * transformPivotX/Y 0x2888-0x2889, translationX/Y 0x288a-0x288b, scaleX/Y 0x288c-0x288d,
		 * rotation/X/Y 0x288e-0x2890, translationZ 0x2891 and elevation 0x2892. Refer to each
		 * constant by name only.
		 */
		@StyleableRes
		public static final int Transform_android_elevation = 0x2892;
		@StyleableRes
		public static final int Transform_android_rotation = 0x288e;
		@StyleableRes
		public static final int Transform_android_rotationX = 0x288f;
		@StyleableRes
		public static final int Transform_android_rotationY = 0x2890;
		@StyleableRes
		public static final int Transform_android_scaleX = 0x288c;
		@StyleableRes
		public static final int Transform_android_scaleY = 0x288d;
		@StyleableRes
		public static final int Transform_android_transformPivotX = 0x2888;
		@StyleableRes
		public static final int Transform_android_transformPivotY = 0x2889;
		@StyleableRes
		public static final int Transform_android_translationX = 0x288a;
		@StyleableRes
		public static final int Transform_android_translationY = 0x288b;
		@StyleableRes
		public static final int Transform_android_translationZ = 0x2891;
		@StyleableRes
		public static final int Transition_android_id = 0x2893;
		@StyleableRes
		public static final int Transition_autoTransition = 0x2894;
		@StyleableRes
		public static final int Transition_constraintSetEnd = 0x2895;
		@StyleableRes
		public static final int Transition_constraintSetStart = 0x2896;
		@StyleableRes
		public static final int Transition_duration = 0x2897;
		@StyleableRes
		public static final int Transition_layoutDuringTransition = 0x2898;
		@StyleableRes
		public static final int Transition_motionInterpolator = 0x2899;
		@StyleableRes
		public static final int Transition_pathMotionArc = 0x289a;
		@StyleableRes
		public static final int Transition_staggered = 0x289b;
		@StyleableRes
		public static final int Transition_transitionDisable = 0x289c;
		@StyleableRes
		public static final int Transition_transitionFlags = 0x289d;
		@StyleableRes
		public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 0x289e;
		@StyleableRes
		public static final int TwoLevelHeader_srlEnableTwoLevel = 0x289f;
		@StyleableRes
		public static final int TwoLevelHeader_srlFloorDuration = 0x28a0;
		@StyleableRes
		public static final int TwoLevelHeader_srlFloorRage = 0x28a1;
		@StyleableRes
		public static final int TwoLevelHeader_srlMaxRage = 0x28a2;
		@StyleableRes
		public static final int TwoLevelHeader_srlRefreshRage = 0x28a3;
		@StyleableRes
		public static final int Variant_constraints = 0x28a4;
		@StyleableRes
		public static final int Variant_region_heightLessThan = 0x28a5;
		@StyleableRes
		public static final int Variant_region_heightMoreThan = 0x28a6;
		@StyleableRes
		public static final int Variant_region_widthLessThan = 0x28a7;
		@StyleableRes
		public static final int Variant_region_widthMoreThan = 0x28a8;
		@StyleableRes
		public static final int VerifyCommonButton_vcombtn_bg = 0x28a9;
		@StyleableRes
		public static final int VerifyCommonButton_vcombtn_text = 0x28aa;
		@StyleableRes
		public static final int VerifyCommonButton_vcombtn_textColor = 0x28ab;
		@StyleableRes
		public static final int VerifyCommonButton_vcombtn_textSize = 0x28ac;
		@StyleableRes
		public static final int ViewBackgroundHelper_android_background = 0x28b2;
		@StyleableRes
		public static final int ViewBackgroundHelper_backgroundTint = 0x28b3;
		@StyleableRes
		public static final int ViewBackgroundHelper_backgroundTintMode = 0x28b4;
		@StyleableRes
		public static final int ViewPager2_android_orientation = 0x28b5;
		/**
		 * android_layout is 0x28b7 and android_inflatedId is 0x28b8, the reverse of their listed
		 * order.
		 */
		@StyleableRes
		public static final int ViewStubCompat_android_id = 0x28b6;
		@StyleableRes
		public static final int ViewStubCompat_android_inflatedId = 0x28b8;
		@StyleableRes
		public static final int ViewStubCompat_android_layout = 0x28b7;
		/**
		 * View_android_theme holds 0x28ad, one below View_android_focusable, even though it is
		 * listed second. The View block as a whole (0x28ad-0x28b1) also sits below
		 * ViewBackgroundHelper (from 0x28b2), which is listed earlier.
		 */
		@StyleableRes
		public static final int View_android_focusable = 0x28ae;
		@StyleableRes
		public static final int View_android_theme = 0x28ad;
		@StyleableRes
		public static final int View_paddingEnd = 0x28af;
		@StyleableRes
		public static final int View_paddingStart = 0x28b0;
		@StyleableRes
		public static final int View_theme = 0x28b1;
		@StyleableRes
		public static final int WaveSwipeHeader_wshAccentColor = 0x28b9;
		@StyleableRes
		public static final int WaveSwipeHeader_wshPrimaryColor = 0x28ba;
		@StyleableRes
		public static final int WaveSwipeHeader_wshShadowColor = 0x28bb;
		@StyleableRes
		public static final int WaveSwipeHeader_wshShadowRadius = 0x28bc;
		@StyleableRes
		public static final int XEditText_x_clearDrawable = 0x28bd;
		@StyleableRes
		public static final int XEditText_x_clearDrawableTint = 0x28be;
		@StyleableRes
		public static final int XEditText_x_disableClear = 0x28bf;
		@StyleableRes
		public static final int XEditText_x_disableEmoji = 0x28c0;
		@StyleableRes
		public static final int XEditText_x_hidePwdDrawable = 0x28c1;
		@StyleableRes
		public static final int XEditText_x_interactionPadding = 0x28c2;
		@StyleableRes
		public static final int XEditText_x_pattern = 0x28c3;
		@StyleableRes
		public static final int XEditText_x_separator = 0x28c4;
		@StyleableRes
		public static final int XEditText_x_showPwdDrawable = 0x28c5;
		@StyleableRes
		public static final int XEditText_x_togglePwdDrawableEnable = 0x28c6;
		@StyleableRes
		public static final int XEditText_x_togglePwdDrawableTint = 0x28c7;
		/**
		 * Names with a lowercase prefix (pickerview_, stl_, xfermode_) come last because uppercase
		 * letters sort first. Their values continue the sequence without a gap from 0x28c8 to
		 * 0x28ed.
		 */
		@StyleableRes
		public static final int pickerview_wheelview_dividerColor = 0x28c8;
		@StyleableRes
		public static final int pickerview_wheelview_dividerWidth = 0x28c9;
		@StyleableRes
		public static final int pickerview_wheelview_gravity = 0x28ca;
		@StyleableRes
		public static final int pickerview_wheelview_lineSpacingMultiplier = 0x28cb;
		@StyleableRes
		public static final int pickerview_wheelview_textColorCenter = 0x28cc;
		@StyleableRes
		public static final int pickerview_wheelview_textColorOut = 0x28cd;
		@StyleableRes
		public static final int pickerview_wheelview_textSize = 0x28ce;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_clickable = 0x28cf;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 0x28d0;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_customTabTextViewId = 0x28d1;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_defaultTabBackground = 0x28d2;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 0x28d3;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 0x28d4;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 0x28d5;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 0x28d6;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 0x28d7;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_distributeEvenly = 0x28d8;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_dividerColor = 0x28d9;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_dividerColors = 0x28da;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_dividerThickness = 0x28db;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 0x28dc;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0x28dd;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_indicatorColor = 0x28de;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_indicatorColors = 0x28df;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 0x28e0;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_indicatorGravity = 0x28e1;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_indicatorInFront = 0x28e2;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 0x28e3;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_indicatorThickness = 0x28e4;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_indicatorWidth = 0x28e5;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 0x28e6;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_overlineColor = 0x28e7;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_overlineThickness = 0x28e8;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_titleOffset = 0x28e9;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_underlineColor = 0x28ea;
		@StyleableRes
		public static final int stl_SmartTabLayout_stl_underlineThickness = 0x28eb;
		@StyleableRes
		public static final int xfermode_radio_btn_text_size_xfermode = 0x28ec;
		@StyleableRes
		public static final int xfermode_radio_btn_text_xfermode = 0x28ed;
	}

	/**
	 * Values here run from 0x1e04 through 0x1e24 with no gap or repeat, 33 in all. They do not
	 * overlap the styleable range, so within this file an int alone tells which nested class it
	 * came from.
	 */
	public static final class style {
		@StyleRes
		public static final int AVLoadingIndicatorView = 0x1e04;
		@StyleRes
		public static final int AVLoadingIndicatorView_Large = 0x1e05;
		@StyleRes
		public static final int AVLoadingIndicatorView_Small = 0x1e06;
		@StyleRes
		public static final int ActivityTranslucent = 0x1e07;
		@StyleRes
		public static final int AlertDialog_AppCompat = 0x1e08;
		@StyleRes
		public static final int AlertDialog_AppCompat_Light = 0x1e09;
		@StyleRes
		public static final int AndroidThemeColorAccentYellow = 0x1e0a;
		@StyleRes
		public static final int Animation_AppCompat_Dialog = 0x1e0b;
		@StyleRes
		public static final int Animation_AppCompat_DropDownUp = 0x1e0c;
		@StyleRes
		public static final int Animation_AppCompat_Tooltip = 0x1e0d;
		@StyleRes
		public static final int Animation_Design_BottomSheetDialog = 0x1e0e;
		@StyleRes
		public static final int Animation_MaterialComponents_BottomSheetDialog = 0x1e0f;
		@StyleRes
		public static final int Base_AlertDialog_AppCompat = 0x1e10;
		@StyleRes
		public static final int Base_AlertDialog_AppCompat_Light = 0x1e11;
		@StyleRes
		public static final int Base_Animation_AppCompat_Dialog = 0x1e12;
		@StyleRes
		public static final int Base_Animation_AppCompat_DropDownUp = 0x1e13;
		@StyleRes
		public static final int Base_Animation_AppCompat_Tooltip = 0x1e14;
		@StyleRes
		public static final int Base_CardView = 0x1e15;
		/**
		 * Base_DialogWindowTitleBackground_AppCompat is 0x1e17 and
		 * Base_DialogWindowTitle_AppCompat is 0x1e16. The shorter name is listed second but has
		 * the lower value.
		 */
		@StyleRes
		public static final int Base_DialogWindowTitleBackground_AppCompat = 0x1e17;
		@StyleRes
		public static final int Base_DialogWindowTitle_AppCompat = 0x1e16;
		@StyleRes
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x1e18;
		@StyleRes
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x1e19;
		@StyleRes
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x1e1a;
		@StyleRes
		public static final int Base_TextAppearance_AppCompat = 0x1e1b;
		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Body1 = 0x1e1c;
		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Body2 = 0x1e1d;
		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Button = 0x1e1e;
		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Caption = 0x1e1f;
		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Display1 = 0x1e20;
		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Display2 = 0x1e21;
		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Display3 = 0x1e22;
		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Display4 = 0x1e23;
		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Headline = 0x1e24;
	}

}
