package vchat.faceme;

import androidx.annotation.StyleableRes;

/**
 * Holds compile-time int constants. Each field is static final with a literal initializer, so
 * javac copies the value into every class that reads it. Changing a number here has no effect on
 * callers that are already compiled until they are rebuilt, and a stale caller keeps the old value
 * without any error. Because they are constant expressions, these fields can also be used as
 * annotation arguments and switch case labels, which non-constant fields cannot.
 */
public final class R2 {
  /**
   * Each field names one attribute as Group_attribute. The values run from 0x2706 to 0x2809
   * without gaps or repeats, one per field, and any new or edited entry must keep that. If two
   * fields held the same number, the two attributes could not be told apart wherever these
   * constants are compared; in a switch, duplicate case labels do not compile. Declarations are
   * sorted by name, not by value, so a field's position in this list says nothing about its
   * number.
   */
  public static final class styleable {
    @StyleableRes
    public static final int SearchView_goIcon = 0x2706;
    @StyleableRes
    public static final int SearchView_iconifiedByDefault = 0x2707;
    @StyleableRes
    public static final int SearchView_layout = 0x2708;
    @StyleableRes
    public static final int SearchView_queryBackground = 0x2709;
    @StyleableRes
    public static final int SearchView_queryHint = 0x270a;
    @StyleableRes
    public static final int SearchView_searchHintIcon = 0x270b;
    @StyleableRes
    public static final int SearchView_searchIcon = 0x270c;
    @StyleableRes
    public static final int SearchView_submitBackground = 0x270d;
    @StyleableRes
    public static final int SearchView_suggestionRowLayout = 0x270e;
    @StyleableRes
    public static final int SearchView_voiceIcon = 0x270f;
    /**
     * The hex sequence carries over here: SearchView_voiceIcon is 0x270f, and the next value is
     * 0x2710.
     */
    @StyleableRes
    public static final int ShadowLayout_shadowColor = 0x2710;
    @StyleableRes
    public static final int ShadowLayout_shadowDx = 0x2711;
    @StyleableRes
    public static final int ShadowLayout_shadowDy = 0x2712;
    @StyleableRes
    public static final int ShadowLayout_shadowRadius = 0x2713;
    @StyleableRes
    public static final int ShadowLayout_shadowShape = 0x2714;
    @StyleableRes
    public static final int ShadowLayout_shadowShapeRad = 0x2715;
    @StyleableRes
    public static final int ShadowLayout_shadowSide = 0x2716;
    @StyleableRes
    public static final int ShapeAppearance_cornerFamily = 0x2717;
    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x2718;
    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyBottomRight = 0x2719;
    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyTopLeft = 0x271a;
    @StyleableRes
    public static final int ShapeAppearance_cornerFamilyTopRight = 0x271b;
    @StyleableRes
    public static final int ShapeAppearance_cornerSize = 0x271c;
    @StyleableRes
    public static final int ShapeAppearance_cornerSizeBottomLeft = 0x271d;
    @StyleableRes
    public static final int ShapeAppearance_cornerSizeBottomRight = 0x271e;
    @StyleableRes
    public static final int ShapeAppearance_cornerSizeTopLeft = 0x271f;
    @StyleableRes
    public static final int ShapeAppearance_cornerSizeTopRight = 0x2720;
    @StyleableRes
    public static final int ShapeableImageView_contentPadding = 0x2721;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingBottom = 0x2722;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingEnd = 0x2723;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingLeft = 0x2724;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingRight = 0x2725;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingStart = 0x2726;
    @StyleableRes
    public static final int ShapeableImageView_contentPaddingTop = 0x2727;
    @StyleableRes
    public static final int ShapeableImageView_shapeAppearance = 0x2728;
    @StyleableRes
    public static final int ShapeableImageView_shapeAppearanceOverlay = 0x2729;
    @StyleableRes
    public static final int ShapeableImageView_strokeColor = 0x272a;
    @StyleableRes
    public static final int ShapeableImageView_strokeWidth = 0x272b;
    @StyleableRes
    public static final int SignInButton_buttonSize = 0x272c;
    @StyleableRes
    public static final int SignInButton_colorScheme = 0x272d;
    @StyleableRes
    public static final int SignInButton_scopeUris = 0x272e;
    @StyleableRes
    public static final int SimpleDraweeView_actualImageResource = 0x272f;
    @StyleableRes
    public static final int SimpleDraweeView_actualImageScaleType = 0x2730;
    @StyleableRes
    public static final int SimpleDraweeView_actualImageUri = 0x2731;
    @StyleableRes
    public static final int SimpleDraweeView_backgroundImage = 0x2732;
    @StyleableRes
    public static final int SimpleDraweeView_fadeDuration = 0x2733;
    @StyleableRes
    public static final int SimpleDraweeView_failureImage = 0x2734;
    @StyleableRes
    public static final int SimpleDraweeView_failureImageScaleType = 0x2735;
    @StyleableRes
    public static final int SimpleDraweeView_overlayImage = 0x2736;
    @StyleableRes
    public static final int SimpleDraweeView_placeholderImage = 0x2737;
    @StyleableRes
    public static final int SimpleDraweeView_placeholderImageScaleType = 0x2738;
    @StyleableRes
    public static final int SimpleDraweeView_pressedStateOverlayImage = 0x2739;
    @StyleableRes
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 0x273a;
    @StyleableRes
    public static final int SimpleDraweeView_progressBarImage = 0x273b;
    @StyleableRes
    public static final int SimpleDraweeView_progressBarImageScaleType = 0x273c;
    @StyleableRes
    public static final int SimpleDraweeView_retryImage = 0x273d;
    @StyleableRes
    public static final int SimpleDraweeView_retryImageScaleType = 0x273e;
    @StyleableRes
    public static final int SimpleDraweeView_roundAsCircle = 0x273f;
    @StyleableRes
    public static final int SimpleDraweeView_roundBottomEnd = 0x2740;
    @StyleableRes
    public static final int SimpleDraweeView_roundBottomLeft = 0x2741;
    @StyleableRes
    public static final int SimpleDraweeView_roundBottomRight = 0x2742;
    @StyleableRes
    public static final int SimpleDraweeView_roundBottomStart = 0x2743;
    @StyleableRes
    public static final int SimpleDraweeView_roundTopEnd = 0x2744;
    @StyleableRes
    public static final int SimpleDraweeView_roundTopLeft = 0x2745;
    @StyleableRes
    public static final int SimpleDraweeView_roundTopRight = 0x2746;
    @StyleableRes
    public static final int SimpleDraweeView_roundTopStart = 0x2747;
    @StyleableRes
    public static final int SimpleDraweeView_roundWithOverlayColor = 0x2748;
    @StyleableRes
    public static final int SimpleDraweeView_roundedCornerRadius = 0x2749;
    @StyleableRes
    public static final int SimpleDraweeView_roundingBorderColor = 0x274a;
    @StyleableRes
    public static final int SimpleDraweeView_roundingBorderPadding = 0x274b;
    @StyleableRes
    public static final int SimpleDraweeView_roundingBorderWidth = 0x274c;
    @StyleableRes
    public static final int SimpleDraweeView_viewAspectRatio = 0x274d;
    /**
     * Within a group, the android_-prefixed attributes take the lowest values and the group's own
     * attributes follow, while the names sort alphabetically. For Slider that gives enabled
     * 0x274e, value 0x274f, stepSize 0x2750, valueFrom 0x2751, valueTo 0x2752, then haloColor
     * 0x2753, so stepSize and value appear swapped relative to the list order. Keep each number
     * attached to its name when moving lines.
     */
    @StyleableRes
    public static final int Slider_android_enabled = 0x274e;
    @StyleableRes
    public static final int Slider_android_stepSize = 0x2750;
    @StyleableRes
    public static final int Slider_android_value = 0x274f;
    @StyleableRes
    public static final int Slider_android_valueFrom = 0x2751;
    @StyleableRes
    public static final int Slider_android_valueTo = 0x2752;
    @StyleableRes
    public static final int Slider_haloColor = 0x2753;
    @StyleableRes
    public static final int Slider_haloRadius = 0x2754;
    @StyleableRes
    public static final int Slider_labelBehavior = 0x2755;
    @StyleableRes
    public static final int Slider_labelStyle = 0x2756;
    @StyleableRes
    public static final int Slider_thumbColor = 0x2757;
    @StyleableRes
    public static final int Slider_thumbElevation = 0x2758;
    @StyleableRes
    public static final int Slider_thumbRadius = 0x2759;
    @StyleableRes
    public static final int Slider_thumbStrokeColor = 0x275a;
    @StyleableRes
    public static final int Slider_thumbStrokeWidth = 0x275b;
    @StyleableRes
    public static final int Slider_tickColor = 0x275c;
    @StyleableRes
    public static final int Slider_tickColorActive = 0x275d;
    @StyleableRes
    public static final int Slider_tickColorInactive = 0x275e;
    @StyleableRes
    public static final int Slider_tickVisible = 0x275f;
    @StyleableRes
    public static final int Slider_trackColor = 0x2760;
    @StyleableRes
    public static final int Slider_trackColorActive = 0x2761;
    @StyleableRes
    public static final int Slider_trackColorInactive = 0x2762;
    @StyleableRes
    public static final int Slider_trackHeight = 0x2763;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoAnchorPoint = 0x2764;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoClipPanel = 0x2765;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoDragView = 0x2766;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoFadeColor = 0x2767;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoFlingVelocity = 0x2768;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoInitialState = 0x2769;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoOverlay = 0x276a;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoPanelHeight = 0x276b;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoParallaxOffset = 0x276c;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoScrollInterpolator = 0x276d;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoScrollableView = 0x276e;
    @StyleableRes
    public static final int SlidingUpPanelLayout_umanoShadowHeight = 0x276f;
    /**
     * The SmartRefreshLayout_Layout_* fields sort first by name but hold 0x2795 and 0x2796, after
     * every SmartRefreshLayout_* field (0x2770 to 0x2794). The two prefixes are separate groups,
     * and the Layout group's values follow the parent's.
     */
    @StyleableRes
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x2795;
    @StyleableRes
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x2796;
    @StyleableRes
    public static final int SmartRefreshLayout_android_clipChildren = 0x2770;
    @StyleableRes
    public static final int SmartRefreshLayout_android_clipToPadding = 0x2771;
    @StyleableRes
    public static final int SmartRefreshLayout_srlAccentColor = 0x2772;
    @StyleableRes
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 0x2773;
    @StyleableRes
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 0x2774;
    @StyleableRes
    public static final int SmartRefreshLayout_srlDragRate = 0x2775;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 0x2776;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 0x2777;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 0x2778;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 0x2779;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 0x277a;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 0x277b;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 0x277c;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableLoadMore = 0x277d;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 0x277e;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 0x277f;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 0x2780;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 0x2781;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 0x2782;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 0x2783;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableRefresh = 0x2784;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 0x2785;
    @StyleableRes
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 0x2786;
    @StyleableRes
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 0x2787;
    @StyleableRes
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 0x2788;
    @StyleableRes
    public static final int SmartRefreshLayout_srlFooterHeight = 0x2789;
    @StyleableRes
    public static final int SmartRefreshLayout_srlFooterInsetStart = 0x278a;
    @StyleableRes
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 0x278b;
    @StyleableRes
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 0x278c;
    @StyleableRes
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 0x278d;
    @StyleableRes
    public static final int SmartRefreshLayout_srlHeaderHeight = 0x278e;
    @StyleableRes
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 0x278f;
    @StyleableRes
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 0x2790;
    @StyleableRes
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 0x2791;
    @StyleableRes
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 0x2792;
    @StyleableRes
    public static final int SmartRefreshLayout_srlPrimaryColor = 0x2793;
    @StyleableRes
    public static final int SmartRefreshLayout_srlReboundDuration = 0x2794;
    @StyleableRes
    public static final int SmartStoreHouseHeader_smartBackgroundColor = 0x2797;
    @StyleableRes
    public static final int SmartStoreHouseHeader_smartDropHeight = 0x2798;
    @StyleableRes
    public static final int SmartStoreHouseHeader_smartEnableFadeAnimation = 0x2799;
    @StyleableRes
    public static final int SmartStoreHouseHeader_smartLineWidth = 0x279a;
    @StyleableRes
    public static final int SmartStoreHouseHeader_smartText = 0x279b;
    @StyleableRes
    public static final int SmartStoreHouseHeader_smartTextColor = 0x279c;
    /**
     * Snackbar_* fields (0x279d to 0x279f) sort after SnackbarLayout_* by name but come before
     * them in value. SnackbarLayout starts at 0x27a0 with its android_maxWidth entry, following
     * the android_-first rule.
     */
    @StyleableRes
    public static final int SnackbarLayout_actionTextColorAlpha = 0x27a1;
    @StyleableRes
    public static final int SnackbarLayout_android_maxWidth = 0x27a0;
    @StyleableRes
    public static final int SnackbarLayout_animationMode = 0x27a2;
    @StyleableRes
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 0x27a3;
    @StyleableRes
    public static final int SnackbarLayout_backgroundTint = 0x27a4;
    @StyleableRes
    public static final int SnackbarLayout_backgroundTintMode = 0x27a5;
    @StyleableRes
    public static final int SnackbarLayout_elevation = 0x27a6;
    @StyleableRes
    public static final int SnackbarLayout_maxActionInlineWidth = 0x27a7;
    @StyleableRes
    public static final int Snackbar_snackbarButtonStyle = 0x279d;
    @StyleableRes
    public static final int Snackbar_snackbarStyle = 0x279e;
    @StyleableRes
    public static final int Snackbar_snackbarTextViewStyle = 0x279f;
    @StyleableRes
    public static final int Spinner_android_dropDownWidth = 0x27ab;
    @StyleableRes
    public static final int Spinner_android_entries = 0x27a8;
    @StyleableRes
    public static final int Spinner_android_popupBackground = 0x27a9;
    @StyleableRes
    public static final int Spinner_android_prompt = 0x27aa;
    @StyleableRes
    public static final int Spinner_popupTheme = 0x27ac;
    /**
     * StateListDrawableItem_android_drawable sorts first here but is 0x27b5, one past the last
     * StateListDrawable value, 0x27b4. State_* (0x27ad to 0x27ae) sits below both in value even
     * though it is declared after them.
     */
    @StyleableRes
    public static final int StateListDrawableItem_android_drawable = 0x27b5;
    @StyleableRes
    public static final int StateListDrawable_android_constantSize = 0x27b2;
    @StyleableRes
    public static final int StateListDrawable_android_dither = 0x27af;
    @StyleableRes
    public static final int StateListDrawable_android_enterFadeDuration = 0x27b3;
    @StyleableRes
    public static final int StateListDrawable_android_exitFadeDuration = 0x27b4;
    @StyleableRes
    public static final int StateListDrawable_android_variablePadding = 0x27b1;
    @StyleableRes
    public static final int StateListDrawable_android_visible = 0x27b0;
    @StyleableRes
    public static final int StateSet_defaultState = 0x27b6;
    @StyleableRes
    public static final int State_android_id = 0x27ad;
    @StyleableRes
    public static final int State_constraints = 0x27ae;
    @StyleableRes
    public static final int StoreHouseHeader_shhDropHeight = 0x27b7;
    @StyleableRes
    public static final int StoreHouseHeader_shhEnableFadeAnimation = 0x27b8;
    @StyleableRes
    public static final int StoreHouseHeader_shhLineWidth = 0x27b9;
    @StyleableRes
    public static final int StoreHouseHeader_shhText = 0x27ba;
    @StyleableRes
    public static final int SwitchCompat_android_textOff = 0x27bc;
    @StyleableRes
    public static final int SwitchCompat_android_textOn = 0x27bb;
    @StyleableRes
    public static final int SwitchCompat_android_thumb = 0x27bd;
    @StyleableRes
    public static final int SwitchCompat_showText = 0x27be;
    @StyleableRes
    public static final int SwitchCompat_splitTrack = 0x27bf;
    @StyleableRes
    public static final int SwitchCompat_switchMinWidth = 0x27c0;
    @StyleableRes
    public static final int SwitchCompat_switchPadding = 0x27c1;
    @StyleableRes
    public static final int SwitchCompat_switchTextAppearance = 0x27c2;
    @StyleableRes
    public static final int SwitchCompat_thumbTextPadding = 0x27c3;
    @StyleableRes
    public static final int SwitchCompat_thumbTint = 0x27c4;
    @StyleableRes
    public static final int SwitchCompat_thumbTintMode = 0x27c5;
    @StyleableRes
    public static final int SwitchCompat_track = 0x27c6;
    @StyleableRes
    public static final int SwitchCompat_trackTint = 0x27c7;
    @StyleableRes
    public static final int SwitchCompat_trackTintMode = 0x27c8;
    @StyleableRes
    public static final int SwitchMaterial_useMaterialThemeColors = 0x27c9;
    @StyleableRes
    public static final int SwitchView_barColor = 0x27ca;
    @StyleableRes
    public static final int SwitchView_bgColor = 0x27cb;
    @StyleableRes
    public static final int SwitchView_hasShadow = 0x27cc;
    @StyleableRes
    public static final int SwitchView_isOpened = 0x27cd;
    @StyleableRes
    public static final int SwitchView_offColor = 0x27ce;
    @StyleableRes
    public static final int SwitchView_offColorDark = 0x27cf;
    @StyleableRes
    public static final int SwitchView_primaryColor = 0x27d0;
    @StyleableRes
    public static final int SwitchView_primaryColorDark = 0x27d1;
    @StyleableRes
    public static final int SwitchView_ratioAspect = 0x27d2;
    /**
     * SwitchView_shadowColor (0x27d3) and ShadowLayout_shadowColor (0x2710) share an attribute
     * name but are separate fields with separate values. The group prefix, not the attribute name,
     * decides which one applies.
     */
    @StyleableRes
    public static final int SwitchView_shadowColor = 0x27d3;
    /**
     * TabItemView_* (0x27d7 to 0x27d9) is declared before TabItem_*, yet TabItem_* holds the lower
     * values 0x27d4 to 0x27d6.
     */
    @StyleableRes
    public static final int TabItemView_icon = 0x27d7;
    @StyleableRes
    public static final int TabItemView_text_color = 0x27d8;
    @StyleableRes
    public static final int TabItemView_title = 0x27d9;
    @StyleableRes
    public static final int TabItem_android_icon = 0x27d4;
    @StyleableRes
    public static final int TabItem_android_layout = 0x27d5;
    @StyleableRes
    public static final int TabItem_android_text = 0x27d6;
    @StyleableRes
    public static final int TabLayout_tabBackground = 0x27da;
    @StyleableRes
    public static final int TabLayout_tabContentStart = 0x27db;
    @StyleableRes
    public static final int TabLayout_tabGravity = 0x27dc;
    @StyleableRes
    public static final int TabLayout_tabIconTint = 0x27dd;
    @StyleableRes
    public static final int TabLayout_tabIconTintMode = 0x27de;
    @StyleableRes
    public static final int TabLayout_tabIndicator = 0x27df;
    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationDuration = 0x27e0;
    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationMode = 0x27e1;
    @StyleableRes
    public static final int TabLayout_tabIndicatorColor = 0x27e2;
    @StyleableRes
    public static final int TabLayout_tabIndicatorFullWidth = 0x27e3;
    @StyleableRes
    public static final int TabLayout_tabIndicatorGravity = 0x27e4;
    @StyleableRes
    public static final int TabLayout_tabIndicatorHeight = 0x27e5;
    @StyleableRes
    public static final int TabLayout_tabInlineLabel = 0x27e6;
    @StyleableRes
    public static final int TabLayout_tabMaxWidth = 0x27e7;
    @StyleableRes
    public static final int TabLayout_tabMinWidth = 0x27e8;
    @StyleableRes
    public static final int TabLayout_tabMode = 0x27e9;
    @StyleableRes
    public static final int TabLayout_tabPadding = 0x27ea;
    @StyleableRes
    public static final int TabLayout_tabPaddingBottom = 0x27eb;
    @StyleableRes
    public static final int TabLayout_tabPaddingEnd = 0x27ec;
    @StyleableRes
    public static final int TabLayout_tabPaddingStart = 0x27ed;
    @StyleableRes
    public static final int TabLayout_tabPaddingTop = 0x27ee;
    @StyleableRes
    public static final int TabLayout_tabRippleColor = 0x27ef;
    @StyleableRes
    public static final int TabLayout_tabSelectedTextColor = 0x27f0;
    @StyleableRes
    public static final int TabLayout_tabTextAppearance = 0x27f1;
    @StyleableRes
    public static final int TabLayout_tabTextColor = 0x27f2;
    @StyleableRes
    public static final int TabLayout_tabUnboundedRipple = 0x27f3;
    @StyleableRes
    public static final int TagFlowLayout_max_select = 0x27f4;
    @StyleableRes
    public static final int TagFlowLayout_tag_gravity = 0x27f5;
    @StyleableRes
    public static final int TaskItemView_task_btn_text = 0x27f6;
    @StyleableRes
    public static final int TaskItemView_task_des = 0x27f7;
    @StyleableRes
    public static final int TaskItemView_task_logo = 0x27f8;
    @StyleableRes
    public static final int TaskItemView_task_title = 0x27f9;
    @StyleableRes
    public static final int TaurusHeader_thPrimaryColor = 0x27fa;
    /**
     * TextAppearance has both android_fontFamily (0x2805) and fontFamily (0x2807). They are
     * distinct constants, and using one in place of the other refers to a different attribute. The
     * android_* block here runs textSize 0x27fb, typeface 0x27fc, textStyle 0x27fd and on to
     * textFontWeight 0x2806, so the declared order again differs from the value order.
     */
    @StyleableRes
    public static final int TextAppearance_android_fontFamily = 0x2805;
    @StyleableRes
    public static final int TextAppearance_android_shadowColor = 0x2801;
    @StyleableRes
    public static final int TextAppearance_android_shadowDx = 0x2802;
    @StyleableRes
    public static final int TextAppearance_android_shadowDy = 0x2803;
    @StyleableRes
    public static final int TextAppearance_android_shadowRadius = 0x2804;
    @StyleableRes
    public static final int TextAppearance_android_textColor = 0x27fe;
    @StyleableRes
    public static final int TextAppearance_android_textColorHint = 0x27ff;
    @StyleableRes
    public static final int TextAppearance_android_textColorLink = 0x2800;
    @StyleableRes
    public static final int TextAppearance_android_textFontWeight = 0x2806;
    @StyleableRes
    public static final int TextAppearance_android_textSize = 0x27fb;
    @StyleableRes
    public static final int TextAppearance_android_typeface = 0x27fc;
    @StyleableRes
    public static final int TextAppearance_android_textStyle = 0x27fd;
    @StyleableRes
    public static final int TextAppearance_fontFamily = 0x2807;
    @StyleableRes
    public static final int TextAppearance_fontVariationSettings = 0x2808;
    /**
     * textAllCaps at 0x2809 is the highest value in this class, so the next unused value after the
     * run is 0x280a.
     */
    @StyleableRes
    public static final int TextAppearance_textAllCaps = 0x2809;
  }
}
