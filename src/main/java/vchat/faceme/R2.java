/*
 * Declares integer constants that name app resources, grouped into nested classes by kind:
 * styleable, style, id, drawable, dimen, bool, attr, color, array and anim; there are no methods
 * and no mutable state, so nothing here depends on call order. Every field is a static final int
 * set from a literal, which makes it a compile-time constant: the compiler copies the value into
 * each class that reads it, and the value may be used as an annotation argument or a switch case
 * label. A changed value therefore reaches callers only when they are recompiled. The androidx
 * annotations mark which kind of resource each int names so that lint can check it; they add no
 * runtime behaviour. No value is used twice across the classes, and the ranges follow the class
 * names in the order anim, array, attr, bool, color, dimen, drawable, id, style, styleable, from 1
 * up to 10477.
 */
package vchat.faceme;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Only a holder for the nested constant classes: it is final and declares no fields or methods of
 * its own, so code reaches a value through a nested class, as in R2.styleable.Badge_number or
 * R2.anim.abc_fade_in.
 */
public final class R2 {
    /**
     * Styleable constants come in two runs written in different notations: decimal 8706 to 9081,
     * then hex 0x2706 (9990) to 0x28ed (10477). Both are plain int literals, so 0x2710 and 10000
     * are the same value to the compiler. Declaration order is not always numeric order, because
     * several groups below list an entry before a lower-numbered sibling, so read the literal
     * rather than counting lines.
     */
    public static final class styleable {
        /**
         * The six Badge entries run from 8706 to 8711 in the order written. From here to the
         * CompoundButton group each value is one more than the line before, except in the
         * CardView, Chip and ColorStateListItem groups noted below.
         */
        @StyleableRes
        public static final int Badge_badgeGravity = 8706;
        @StyleableRes
        public static final int Badge_badgeTextColor = 8707;
        @StyleableRes
        public static final int Badge_horizontalOffset = 8708;
        @StyleableRes
        public static final int Badge_maxCharacterCount = 8709;
        @StyleableRes
        public static final int Badge_number = 8710;
        @StyleableRes
        public static final int Badge_verticalOffset = 8711;
        /**
         * Suffixes such as srlAccentColor, srlPrimaryColor and srlClassicsSpinnerStyle recur under
         * several prefixes with a different value each time, so the constant must match the group
         * being read: BallPulseFooter_srlClassicsSpinnerStyle is 8713, but
         * ClassicsFooter_srlClassicsSpinnerStyle is 8867.
         */
        @StyleableRes
        public static final int BallPulseFooter_srlAnimatingColor = 8712;
        @StyleableRes
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 8713;
        @StyleableRes
        public static final int BallPulseFooter_srlNormalColor = 8714;
        @StyleableRes
        public static final int Banner_banner_auto_play = 8715;
        @StyleableRes
        public static final int Banner_banner_interval = 8716;
        @StyleableRes
        public static final int Banner_banner_loop = 8717;
        @StyleableRes
        public static final int Banner_banner_min_loop = 8718;
        @StyleableRes
        public static final int Banner_banner_orientation = 8719;
        @StyleableRes
        public static final int Banner_banner_scroll = 8720;
        @StyleableRes
        public static final int BasePickerView_pv_center_item_position = 8721;
        @StyleableRes
        public static final int BasePickerView_pv_disallow_intercept_touch = 8722;
        @StyleableRes
        public static final int BasePickerView_pv_is_circulation = 8723;
        @StyleableRes
        public static final int BasePickerView_pv_item_size = 8724;
        @StyleableRes
        public static final int BasePickerView_pv_orientation = 8725;
        @StyleableRes
        public static final int BasePickerView_pv_visible_item_count = 8726;
        /**
         * Entries whose suffix starts with android_ sit in the same numeric run as the group's
         * other entries; BaseProgressIndicator_android_indeterminate takes 8727, the first of the
         * group's nine values, which end at 8735.
         */
        @StyleableRes
        public static final int BaseProgressIndicator_android_indeterminate = 8727;
        @StyleableRes
        public static final int BaseProgressIndicator_hideAnimationBehavior = 8728;
        @StyleableRes
        public static final int BaseProgressIndicator_indicatorColor = 8729;
        @StyleableRes
        public static final int BaseProgressIndicator_minHideDelay = 8730;
        @StyleableRes
        public static final int BaseProgressIndicator_showAnimationBehavior = 8731;
        @StyleableRes
        public static final int BaseProgressIndicator_showDelay = 8732;
        @StyleableRes
        public static final int BaseProgressIndicator_trackColor = 8733;
        @StyleableRes
        public static final int BaseProgressIndicator_trackCornerRadius = 8734;
        @StyleableRes
        public static final int BaseProgressIndicator_trackThickness = 8735;
        @StyleableRes
        public static final int BeautyBox_checked = 8736;
        @StyleableRes
        public static final int BeautyBox_checked_model = 8737;
        @StyleableRes
        public static final int BeautyBox_drawable_close_checked = 8738;
        @StyleableRes
        public static final int BeautyBox_drawable_close_normal = 8739;
        @StyleableRes
        public static final int BeautyBox_drawable_open_checked = 8740;
        @StyleableRes
        public static final int BeautyBox_drawable_open_normal = 8741;
        @StyleableRes
        public static final int BeautyBox_open = 8742;
        @StyleableRes
        public static final int BeautyBox_textColor_checked = 8743;
        @StyleableRes
        public static final int BeautyBox_textColor_normal = 8744;
        @StyleableRes
        public static final int BeautyBox_text_double = 8745;
        @StyleableRes
        public static final int BeautyBox_text_normal = 8746;
        @StyleableRes
        public static final int BezierRadarHeader_srlAccentColor = 8747;
        @StyleableRes
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 8748;
        @StyleableRes
        public static final int BezierRadarHeader_srlPrimaryColor = 8749;
        /**
         * The same suffix under different prefixes gives different values: elevation is 8751 here
         * and 8762 for BottomNavigationView, and backgroundTint is 8750 here, 8761 for
         * BottomNavigationView and 8774 for BottomSheetBehavior_Layout.
         */
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 8750;
        @StyleableRes
        public static final int BottomAppBar_elevation = 8751;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 8752;
        @StyleableRes
        public static final int BottomAppBar_fabAnimationMode = 8753;
        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 8754;
        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 8755;
        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 8756;
        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 8757;
        @StyleableRes
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 8758;
        @StyleableRes
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 8759;
        @StyleableRes
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 8760;
        @StyleableRes
        public static final int BottomNavigationView_backgroundTint = 8761;
        @StyleableRes
        public static final int BottomNavigationView_elevation = 8762;
        @StyleableRes
        public static final int BottomNavigationView_itemBackground = 8763;
        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 8764;
        @StyleableRes
        public static final int BottomNavigationView_itemIconSize = 8765;
        @StyleableRes
        public static final int BottomNavigationView_itemIconTint = 8766;
        @StyleableRes
        public static final int BottomNavigationView_itemRippleColor = 8767;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceActive = 8768;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceInactive = 8769;
        @StyleableRes
        public static final int BottomNavigationView_itemTextColor = 8770;
        @StyleableRes
        public static final int BottomNavigationView_labelVisibilityMode = 8771;
        @StyleableRes
        public static final int BottomNavigationView_menu = 8772;
        /**
         * Although the BottomSheetBehavior_Layout prefix has an extra underscore segment, its
         * thirteen entries, 8773 to 8785, follow straight on from BottomNavigationView_menu at
         * 8772.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_elevation = 8773;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_backgroundTint = 8774;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 8775;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 8776;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 8777;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 8778;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 8779;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 8780;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 8781;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 8782;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 8783;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 8784;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 8785;
        /**
         * A group may hold a single entry; ButtonBarLayout_allowStacking alone takes 8786, while
         * attr.allowStacking further down is 149, so the two names cannot stand in for each other.
         */
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 8786;
        @StyleableRes
        public static final int CameraView_android_adjustViewBounds = 8787;
        @StyleableRes
        public static final int CameraView_aspectRatio = 8788;
        @StyleableRes
        public static final int CameraView_autoFocus = 8789;
        @StyleableRes
        public static final int CameraView_facing = 8790;
        @StyleableRes
        public static final int CameraView_flash = 8791;
        /**
         * Declared out of numeric order: CardView_android_minHeight is 8793 and the
         * CardView_android_minWidth after it is 8792. From cardBackgroundColor on, the CardView
         * values rise from 8794 to 8804 in the order written.
         */
        @StyleableRes
        public static final int CardView_android_minHeight = 8793;
        @StyleableRes
        public static final int CardView_android_minWidth = 8792;
        @StyleableRes
        public static final int CardView_cardBackgroundColor = 8794;
        @StyleableRes
        public static final int CardView_cardCornerRadius = 8795;
        @StyleableRes
        public static final int CardView_cardElevation = 8796;
        @StyleableRes
        public static final int CardView_cardMaxElevation = 8797;
        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 8798;
        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 8799;
        @StyleableRes
        public static final int CardView_contentPadding = 8800;
        @StyleableRes
        public static final int CardView_contentPaddingBottom = 8801;
        @StyleableRes
        public static final int CardView_contentPaddingLeft = 8802;
        @StyleableRes
        public static final int CardView_contentPaddingRight = 8803;
        @StyleableRes
        public static final int CardView_contentPaddingTop = 8804;
        /**
         * The seven Chip_android_ entries fill 8805 to 8811 in an order unlike the listing:
         * textAppearance 8805, textSize 8806, textColor 8807, ellipsize 8808, maxWidth 8809, text
         * 8810, checkable 8811. checkable, listed first, is the highest of the seven.
         */
        @StyleableRes
        public static final int Chip_android_checkable = 8811;
        @StyleableRes
        public static final int Chip_android_ellipsize = 8808;
        @StyleableRes
        public static final int Chip_android_maxWidth = 8809;
        @StyleableRes
        public static final int Chip_android_text = 8810;
        @StyleableRes
        public static final int Chip_android_textAppearance = 8805;
        @StyleableRes
        public static final int Chip_android_textColor = 8807;
        @StyleableRes
        public static final int Chip_android_textSize = 8806;
        /**
         * From Chip_checkedIcon the values follow declaration order again, from 8812 up to
         * Chip_textStartPadding at 8846.
         */
        @StyleableRes
        public static final int Chip_checkedIcon = 8812;
        @StyleableRes
        public static final int Chip_checkedIconEnabled = 8813;
        @StyleableRes
        public static final int Chip_checkedIconTint = 8814;
        @StyleableRes
        public static final int Chip_checkedIconVisible = 8815;
        @StyleableRes
        public static final int Chip_chipBackgroundColor = 8816;
        @StyleableRes
        public static final int Chip_chipCornerRadius = 8817;
        @StyleableRes
        public static final int Chip_chipEndPadding = 8818;
        @StyleableRes
        public static final int Chip_chipIcon = 8819;
        @StyleableRes
        public static final int Chip_chipIconEnabled = 8820;
        @StyleableRes
        public static final int Chip_chipIconSize = 8821;
        @StyleableRes
        public static final int Chip_chipIconTint = 8822;
        @StyleableRes
        public static final int Chip_chipIconVisible = 8823;
        @StyleableRes
        public static final int Chip_chipMinHeight = 8824;
        @StyleableRes
        public static final int Chip_chipMinTouchTargetSize = 8825;
        @StyleableRes
        public static final int Chip_chipStartPadding = 8826;
        @StyleableRes
        public static final int Chip_chipStrokeColor = 8827;
        @StyleableRes
        public static final int Chip_chipStrokeWidth = 8828;
        @StyleableRes
        public static final int Chip_chipSurfaceColor = 8829;
        @StyleableRes
        public static final int Chip_closeIcon = 8830;
        @StyleableRes
        public static final int Chip_closeIconEnabled = 8831;
        @StyleableRes
        public static final int Chip_closeIconEndPadding = 8832;
        @StyleableRes
        public static final int Chip_closeIconSize = 8833;
        @StyleableRes
        public static final int Chip_closeIconStartPadding = 8834;
        @StyleableRes
        public static final int Chip_closeIconTint = 8835;
        @StyleableRes
        public static final int Chip_closeIconVisible = 8836;
        @StyleableRes
        public static final int Chip_ensureMinTouchTargetSize = 8837;
        @StyleableRes
        public static final int Chip_hideMotionSpec = 8838;
        @StyleableRes
        public static final int Chip_iconEndPadding = 8839;
        @StyleableRes
        public static final int Chip_iconStartPadding = 8840;
        @StyleableRes
        public static final int Chip_rippleColor = 8841;
        @StyleableRes
        public static final int Chip_shapeAppearance = 8842;
        @StyleableRes
        public static final int Chip_shapeAppearanceOverlay = 8843;
        @StyleableRes
        public static final int Chip_showMotionSpec = 8844;
        @StyleableRes
        public static final int Chip_textEndPadding = 8845;
        @StyleableRes
        public static final int Chip_textStartPadding = 8846;
        /**
         * ChipGroup is a separate prefix, but its numbers, 8847 to 8853, come straight after the
         * last Chip value.
         */
        @StyleableRes
        public static final int ChipGroup_checkedChip = 8847;
        @StyleableRes
        public static final int ChipGroup_chipSpacing = 8848;
        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 8849;
        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 8850;
        @StyleableRes
        public static final int ChipGroup_selectionRequired = 8851;
        @StyleableRes
        public static final int ChipGroup_singleLine = 8852;
        @StyleableRes
        public static final int ChipGroup_singleSelection = 8853;
        /**
         * CircleProgressView (8854 to 8856), CircularProgressIndicator (8857 to 8859) and
         * CircularProgressView (8860 to 8865) have similar names but no values in common.
         * CircleProgressView_thumb_radius (8856) also differs from attr.thumb_radius (1345) and
         * attr.thumbRadius (1339).
         */
        @StyleableRes
        public static final int CircleProgressView_progress_circle_color = 8854;
        @StyleableRes
        public static final int CircleProgressView_progress_color = 8855;
        @StyleableRes
        public static final int CircleProgressView_thumb_radius = 8856;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 8857;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorInset = 8858;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorSize = 8859;
        @StyleableRes
        public static final int CircularProgressView_backColor = 8860;
        @StyleableRes
        public static final int CircularProgressView_backWidth = 8861;
        @StyleableRes
        public static final int CircularProgressView_progColor = 8862;
        @StyleableRes
        public static final int CircularProgressView_progFirstColor = 8863;
        @StyleableRes
        public static final int CircularProgressView_progStartColor = 8864;
        @StyleableRes
        public static final int CircularProgressView_progWidth = 8865;
        /**
         * ClassicsFooter runs from 8866 to 8883 and ClassicsHeader from 8884 to 8905. The two
         * share many suffixes with different values: srlTextLoading, for example, is 8878 in the
         * footer and 8897 in the header.
         */
        @StyleableRes
        public static final int ClassicsFooter_srlAccentColor = 8866;
        @StyleableRes
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 8867;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableArrow = 8868;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableArrowSize = 8869;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableMarginRight = 8870;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableProgress = 8871;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableProgressSize = 8872;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableSize = 8873;
        @StyleableRes
        public static final int ClassicsFooter_srlFinishDuration = 8874;
        @StyleableRes
        public static final int ClassicsFooter_srlPrimaryColor = 8875;
        @StyleableRes
        public static final int ClassicsFooter_srlTextFailed = 8876;
        @StyleableRes
        public static final int ClassicsFooter_srlTextFinish = 8877;
        @StyleableRes
        public static final int ClassicsFooter_srlTextLoading = 8878;
        @StyleableRes
        public static final int ClassicsFooter_srlTextNothing = 8879;
        @StyleableRes
        public static final int ClassicsFooter_srlTextPulling = 8880;
        @StyleableRes
        public static final int ClassicsFooter_srlTextRefreshing = 8881;
        @StyleableRes
        public static final int ClassicsFooter_srlTextRelease = 8882;
        @StyleableRes
        public static final int ClassicsFooter_srlTextSizeTitle = 8883;
        @StyleableRes
        public static final int ClassicsHeader_srlAccentColor = 8884;
        @StyleableRes
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 8885;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrow = 8886;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrowSize = 8887;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableMarginRight = 8888;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableProgress = 8889;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableProgressSize = 8890;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableSize = 8891;
        @StyleableRes
        public static final int ClassicsHeader_srlEnableLastTime = 8892;
        @StyleableRes
        public static final int ClassicsHeader_srlFinishDuration = 8893;
        @StyleableRes
        public static final int ClassicsHeader_srlPrimaryColor = 8894;
        @StyleableRes
        public static final int ClassicsHeader_srlTextFailed = 8895;
        @StyleableRes
        public static final int ClassicsHeader_srlTextFinish = 8896;
        @StyleableRes
        public static final int ClassicsHeader_srlTextLoading = 8897;
        @StyleableRes
        public static final int ClassicsHeader_srlTextPulling = 8898;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRefreshing = 8899;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRelease = 8900;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSecondary = 8901;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTime = 8902;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTitle = 8903;
        @StyleableRes
        public static final int ClassicsHeader_srlTextTimeMarginTop = 8904;
        @StyleableRes
        public static final int ClassicsHeader_srlTextUpdate = 8905;
        @StyleableRes
        public static final int CleanableEditText_clearIcon = 8906;
        @StyleableRes
        public static final int CleanableEditText_scale = 8907;
        @StyleableRes
        public static final int ClockFaceView_clockFaceBackgroundColor = 8908;
        @StyleableRes
        public static final int ClockFaceView_clockNumberTextColor = 8909;
        @StyleableRes
        public static final int ClockHandView_clockHandColor = 8910;
        @StyleableRes
        public static final int ClockHandView_materialCircleRadius = 8911;
        @StyleableRes
        public static final int ClockHandView_selectorSize = 8912;
        /**
         * CollapsingToolbarLayout entries take 8913 to 8929 in order. The nested
         * CollapsingToolbarLayout_Layout entries continue at 8930 and 8931; they do not start a
         * range of their own.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 8913;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 8914;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 8915;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 8916;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 8917;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 8918;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 8919;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 8920;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 8921;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 8922;
        @StyleableRes
        public static final int CollapsingToolbarLayout_maxLines = 8923;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 8924;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 8925;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 8926;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 8927;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 8928;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 8929;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 8930;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 8931;
        /**
         * Declared out of numeric order: ColorStateListItem_android_alpha is 8933 and the
         * android_color after it is 8932, while the plain ColorStateListItem_alpha takes 8934.
         */
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 8933;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 8932;
        @StyleableRes
        public static final int ColorStateListItem_alpha = 8934;
        /**
         * CommonAndroidWheelView (8935 to 8943), CommonCircleImageView (8944 to 8947) and
         * CommonIdentifyingCodeView (8948 to 8954) each run in declaration order.
         */
        @StyleableRes
        public static final int CommonAndroidWheelView_common_awv_centerTextColor = 8935;
        @StyleableRes
        public static final int CommonAndroidWheelView_common_awv_dividerTextColor = 8936;
        @StyleableRes
        public static final int CommonAndroidWheelView_common_awv_initialPosition = 8937;
        @StyleableRes
        public static final int CommonAndroidWheelView_common_awv_isLoop = 8938;
        @StyleableRes
        public static final int CommonAndroidWheelView_common_awv_itemsVisibleCount = 8939;
        @StyleableRes
        public static final int CommonAndroidWheelView_common_awv_lineSpace = 8940;
        @StyleableRes
        public static final int CommonAndroidWheelView_common_awv_outerTextColor = 8941;
        @StyleableRes
        public static final int CommonAndroidWheelView_common_awv_scaleX = 8942;
        @StyleableRes
        public static final int CommonAndroidWheelView_common_awv_textsize = 8943;
        @StyleableRes
        public static final int CommonCircleImageView_common_civ_border_color = 8944;
        @StyleableRes
        public static final int CommonCircleImageView_common_civ_border_overlay = 8945;
        @StyleableRes
        public static final int CommonCircleImageView_common_civ_border_width = 8946;
        @StyleableRes
        public static final int CommonCircleImageView_common_civ_circle_background_color = 8947;
        @StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_bg_focus = 8948;
        @StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_bg_normal = 8949;
        @StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_divider_drawable = 8950;
        @StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_number = 8951;
        @StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_text_color = 8952;
        @StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_text_size = 8953;
        @StyleableRes
        public static final int CommonIdentifyingCodeView_common_icv_et_width = 8954;
        /**
         * CompoundButton, 8955 to 8958, closes the run that began with Badge at 8706; the next
         * group begins at 9075.
         */
        @StyleableRes
        public static final int CompoundButton_android_button = 8955;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 8956;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 8957;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 8958;
        /**
         * ConstraintLayout_Layout values start at 9075 and are listed out of order:
         * android_maxWidth 9075, android_maxHeight 9076, android_minWidth 9077, android_minHeight
         * 9078, android_elevation 9081. The elevation entry is listed first but holds the highest
         * value.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_elevation = 9081;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 9076;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 9075;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 9078;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 9077;
    /**
     * The indentation drops a level here, but these fields are still inside the styleable class,
     * whose closing brace comes after xfermode_radio_btn_text_xfermode, so callers write
     * R2.styleable.SearchView_goIcon and so on. From here the values are in hex: 0x2706 is 39
     * times 256 plus 6, which is 9990.
     */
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
     * The hex count carries over here without a break: SearchView_voiceIcon is 0x270f (9999) and
     * ShadowLayout_shadowColor is 0x2710 (10000), still one apart.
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
    /**
     * These styleable ShapeAppearance_ entries, 0x2717 to 0x2720, have nothing to do with the
     * style ShapeAppearance_MaterialComponents constants that begin at 7983. The prefix is the
     * same, but the nested class and the values differ.
     */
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
    /**
     * ShapeableImageView_contentPadding is 0x2721, not the CardView_contentPadding value 8800; in
     * the same way ShapeableImageView_strokeColor is 0x272a while attr.strokeColor is 1237.
     */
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
    /**
     * SimpleDraweeView holds thirty-one values, from 0x272f (10031) to 0x274d (10061), in
     * declaration order. SimpleDraweeView_actualImageResource is a different constant from
     * attr.actualImageResource, which is 142.
     */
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
     * The Slider_android_ entries are out of line order: enabled 0x274e, value 0x274f, stepSize
     * 0x2750, valueFrom 0x2751, valueTo 0x2752, so stepSize is listed before value but numbered
     * after it. The other Slider entries rise from haloColor at 0x2753 to trackHeight at 0x2763.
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
    /**
     * Slider_thumbColor here is 0x2757, while attr.thumbColor is 1337. Every styleable value in
     * this file is at least 8706 and every attr value at most 1462, so a styleable constant and
     * the attr with the same suffix never share a value.
     */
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
    /**
     * SlidingUpPanelLayout runs from 0x2764 to 0x276f, and the matching attr constants,
     * umanoAnchorPoint to umanoShadowHeight, take 1398 to 1409 in the same sequence.
     */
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
     * The two SmartRefreshLayout_Layout entries are listed first but numbered last, at 0x2795 and
     * 0x2796, after all thirty-seven other SmartRefreshLayout values (0x2770 to 0x2794).
     */
    @StyleableRes
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0x2795;
    @StyleableRes
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 0x2796;
    /**
     * android_clipChildren at 0x2770 (10096) begins the SmartRefreshLayout numbering, and the srl
     * entries then follow one per line up to srlReboundDuration at 0x2794.
     */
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
     * SnackbarLayout is listed before Snackbar but numbered after it: Snackbar takes 0x279d to
     * 0x279f and SnackbarLayout 0x27a0 to 0x27a7. Inside SnackbarLayout, the first line,
     * actionTextColorAlpha, is 0x27a1, and the next, android_maxWidth, is 0x27a0.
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
    /**
     * The Spinner entries are out of line order: android_entries 0x27a8, android_popupBackground
     * 0x27a9, android_prompt 0x27aa, android_dropDownWidth 0x27ab, popupTheme 0x27ac.
     * dropDownWidth is listed first.
     */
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
     * The State-prefixed groups are listed in an order unlike their numbers: State is 0x27ad and
     * 0x27ae, StateListDrawable 0x27af to 0x27b4, StateListDrawableItem 0x27b5 and StateSet
     * 0x27b6. StateListDrawableItem_android_drawable therefore sits above lines with lower values.
     */
    @StyleableRes
    public static final int StateListDrawableItem_android_drawable = 0x27b5;
    /**
     * Within StateListDrawable the values also differ from line order: dither 0x27af, visible
     * 0x27b0, variablePadding 0x27b1, constantSize 0x27b2, enterFadeDuration 0x27b3,
     * exitFadeDuration 0x27b4.
     */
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
    /**
     * SwitchCompat_android_textOff is 0x27bc, and the android_textOn after it is 0x27bb. From
     * android_thumb at 0x27bd the group follows line order up to trackTintMode at 0x27c8.
     */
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
    @StyleableRes
    public static final int SwitchView_shadowColor = 0x27d3;
    /**
     * TabItemView (0x27d7 to 0x27d9) is listed before TabItem, but TabItem holds the lower
     * numbers, 0x27d4 to 0x27d6.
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
    /**
     * TabLayout runs in line order from 0x27da (10202) to 0x27f3. Each of its suffixes also has an
     * attr constant with a different value; TabLayout_tabBackground, for example, is 0x27da, while
     * attr.tabBackground is 1259.
     */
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
     * The twelve TextAppearance_android_ entries are numbered 0x27fb to 0x2806 in this order:
     * textSize, typeface, textStyle, textColor, textColorHint, textColorLink, shadowColor,
     * shadowDx, shadowDy, shadowRadius, fontFamily, textFontWeight. So fontFamily, listed first,
     * is 0x2805, a different constant from TextAppearance_fontFamily (0x2807); the entries without
     * the android_ part then take 0x2807 to 0x280a.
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
    @StyleableRes
    public static final int TextAppearance_textAllCaps = 0x2809;
		/**
		 * From here the lines are indented with tabs rather than spaces; this has no effect, and
		 * the fields are still members of the styleable class.
		 */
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
		 * For the TextInputLayout_android_ entries, enabled is 0x281d, textColorHint 0x281e and
		 * hint 0x281f, so hint, listed second, is the highest of the three. The rest of
		 * TextInputLayout follows line order from boxBackgroundColor at 0x2820 to suffixTextColor
		 * at 0x285b.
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
		 * ThemeEnforcement (0x285d to 0x285f) is listed before Theme_discreteSeekBarStyle, yet
		 * Theme_discreteSeekBarStyle holds the lower value, 0x285c.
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
		/**
		 * Toolbar runs in line order from android_gravity at 0x2863 (10339) to titleTextColor at
		 * 0x2880 (10368).
		 */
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
		 * The Tooltip values follow neither the line order nor the name order:
		 * android_textAppearance 0x2881, android_padding 0x2882, android_layout_margin 0x2883,
		 * android_minWidth 0x2884, android_minHeight 0x2885, android_text 0x2886, then
		 * backgroundTint 0x2887.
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
		 * The Transform values differ from the line order: transformPivotX 0x2888, transformPivotY
		 * 0x2889, translationX 0x288a, translationY 0x288b, scaleX 0x288c, scaleY 0x288d, rotation
		 * 0x288e, rotationX 0x288f, rotationY 0x2890, translationZ 0x2891, elevation 0x2892.
		 * elevation is listed first and numbered last.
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
		/**
		 * Transition runs in line order from 0x2893 to 0x289d. Its transitionDisable (0x289c) and
		 * transitionFlags (0x289d) are separate from attr.transitionDisable (1388) and
		 * attr.transitionFlags (1390).
		 */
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
		/**
		 * The View-prefixed groups are listed in an order unlike their numbers: View is 0x28ad to
		 * 0x28b1, ViewBackgroundHelper 0x28b2 to 0x28b4, ViewPager2 0x28b5 and ViewStubCompat
		 * 0x28b6 to 0x28b8.
		 */
		@StyleableRes
		public static final int ViewBackgroundHelper_android_background = 0x28b2;
		@StyleableRes
		public static final int ViewBackgroundHelper_backgroundTint = 0x28b3;
		@StyleableRes
		public static final int ViewBackgroundHelper_backgroundTintMode = 0x28b4;
		@StyleableRes
		public static final int ViewPager2_android_orientation = 0x28b5;
		/**
		 * For ViewStubCompat, android_id is 0x28b6, android_layout 0x28b7 and android_inflatedId
		 * 0x28b8, so inflatedId is listed before layout but numbered after it.
		 */
		@StyleableRes
		public static final int ViewStubCompat_android_id = 0x28b6;
		@StyleableRes
		public static final int ViewStubCompat_android_inflatedId = 0x28b8;
		@StyleableRes
		public static final int ViewStubCompat_android_layout = 0x28b7;
		/**
		 * View_android_focusable is 0x28ae, and the android_theme after it is 0x28ad. View_theme
		 * (0x28b1) is a separate constant from View_android_theme, and attr.theme is 1334.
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
		/**
		 * XEditText runs from 0x28bd to 0x28c7, and the attr constants x_clearDrawable to
		 * x_togglePwdDrawableTint take 1449 to 1459 in the same sequence.
		 */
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
		 * The three groups with lower-case prefixes, pickerview_wheelview, stl_SmartTabLayout and
		 * xfermode, are numbered after every capitalised group in this class, from 0x28c8 on.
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
		/**
		 * stl_SmartTabLayout runs in line order from 0x28cf to 0x28eb. From dividerThickness on,
		 * the attr constants stl_dividerThickness to stl_underlineThickness (1220 to 1236) follow
		 * the same sequence with unrelated values.
		 */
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
		/**
		 * 0x28ed is 40 times 256 plus 237, which is 10477, the highest value in the whole file.
		 */
		@StyleableRes
		public static final int xfermode_radio_btn_text_xfermode = 0x28ed;
    }

    /**
     * Style constants come in a hex run, 0x1e04 (7684) to 0x1e24 (7716), and a decimal run, 7947
     * to 8231. Every style value is below the first styleable value, 8706, and above the highest
     * id value, 5742.
     */
    public static final class style {
		/**
		 * 0x1e04 is 30 times 256 plus 4, which is 7684, the lowest style value. The hex run climbs
		 * by one per line, except for the Base_DialogWindowTitle pair noted below.
		 */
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
		 * Base_DialogWindowTitleBackground_AppCompat is 0x1e17, and the
		 * Base_DialogWindowTitle_AppCompat after it is 0x1e16, so the longer name holds the higher
		 * value even though it comes first.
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

        /**
         * From here the style values are written in decimal, starting at 7947; the hex run above
         * ends at 0x1e24 (7716).
         */
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 7947;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 7948;
        @StyleRes
        public static final int MyDatePickerDialogTheme = 7949;
        @StyleRes
        public static final int Platform_AppCompat = 7950;
        @StyleRes
        public static final int Platform_AppCompat_Light = 7951;
        @StyleRes
        public static final int Platform_MaterialComponents = 7952;
        @StyleRes
        public static final int Platform_MaterialComponents_Dialog = 7953;
        @StyleRes
        public static final int Platform_MaterialComponents_Light = 7954;
        @StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 7955;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 7956;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 7957;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 7958;
        @StyleRes
        public static final int Platform_V21_AppCompat = 7959;
        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 7960;
        @StyleRes
        public static final int Platform_V25_AppCompat = 7961;
        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 7962;
        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 7963;
        @StyleRes
        public static final int RP_Dialog = 7964;
        @StyleRes
        public static final int RP_FullScreenTheme = 7965;
        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 7966;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 7967;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 7968;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 7969;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 7970;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 7971;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 7972;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 7973;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 7974;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 7975;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 7976;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 7977;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 7978;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 7979;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 7980;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 7981;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 7982;
        /**
         * These style ShapeAppearance_ constants (7983 to 7988) are not the styleable
         * ShapeAppearance_ attribute constants that start at 0x2717; the nested class decides
         * which set a name belongs to.
         */
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents = 7983;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 7984;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 7985;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 7986;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 7987;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 7988;
        @StyleRes
        public static final int ShapeAppearanceOverlay = 7989;
        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 7990;
        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 7991;
        @StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 7992;
        @StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 7993;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 7994;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 7995;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 7996;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 7997;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 7998;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 7999;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 8000;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 8001;
        @StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 8002;
        @StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 8003;
        @StyleRes
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 8004;
        @StyleRes
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 8005;
        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 8006;
        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 8007;
        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 8008;
        @StyleRes
        public static final int TestStyleWithLineHeight = 8009;
        @StyleRes
        public static final int TestStyleWithLineHeightAppearance = 8010;
        @StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 8011;
        @StyleRes
        public static final int TestStyleWithoutLineHeight = 8012;
        @StyleRes
        public static final int TestThemeWithLineHeight = 8013;
        @StyleRes
        public static final int TestThemeWithLineHeightDisabled = 8014;
        @StyleRes
        public static final int TextAppearance_AppCompat = 8015;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 8016;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 8017;
        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 8018;
        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 8019;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 8020;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 8021;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 8022;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 8023;
        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 8024;
        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 8025;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 8026;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 8027;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 8028;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 8029;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8030;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8031;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 8032;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 8033;
        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 8034;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 8035;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 8036;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 8037;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 8038;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 8039;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 8040;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 8041;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 8042;
        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 8043;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 8044;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8045;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8046;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 8047;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8048;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8049;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 8050;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 8051;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 8052;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 8053;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8054;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 8055;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 8056;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 8057;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 8058;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 8059;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 8060;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 8061;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8062;
        @StyleRes
        public static final int TextAppearance_Compat_Notification = 8063;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 8064;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 8065;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 8066;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 8067;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 8068;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 8069;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 8070;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 8071;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 8072;
        @StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 8073;
        @StyleRes
        public static final int TextAppearance_Design_Counter = 8074;
        @StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 8075;
        @StyleRes
        public static final int TextAppearance_Design_Error = 8076;
        @StyleRes
        public static final int TextAppearance_Design_HelperText = 8077;
        @StyleRes
        public static final int TextAppearance_Design_Hint = 8078;
        @StyleRes
        public static final int TextAppearance_Design_Placeholder = 8079;
        @StyleRes
        public static final int TextAppearance_Design_Prefix = 8080;
        @StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 8081;
        @StyleRes
        public static final int TextAppearance_Design_Suffix = 8082;
        @StyleRes
        public static final int TextAppearance_Design_Tab = 8083;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Badge = 8084;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body1 = 8085;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body2 = 8086;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Button = 8087;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Caption = 8088;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Chip = 8089;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline1 = 8090;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline2 = 8091;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline3 = 8092;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline4 = 8093;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline5 = 8094;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline6 = 8095;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Overline = 8096;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 8097;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 8098;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 8099;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Tooltip = 8100;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8101;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8102;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 8103;
        @StyleRes
        public static final int TextViewStyle_TextDirection = 8104;
        @StyleRes
        public static final int Theme_AppCompat = 8105;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 8106;
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 8107;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 8108;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 8109;
        /**
         * Declared ahead of its numeric place: Theme_AppCompat_DayNight_DialogWhenLarge is 8112,
         * while the next two lines, Dialog_Alert and Dialog_MinWidth, are 8110 and 8111.
         */
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 8112;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 8110;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 8111;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 8113;
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 8114;
        /**
         * The same arrangement as above: Theme_AppCompat_DialogWhenLarge is 8117, above
         * Dialog_Alert at 8115 and Dialog_MinWidth at 8116, which are listed after it.
         */
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 8117;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 8115;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 8116;
        @StyleRes
        public static final int Theme_AppCompat_Empty = 8118;
        @StyleRes
        public static final int Theme_AppCompat_Light = 8119;
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 8120;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 8121;
        /**
         * The values go on at 8182 here, after Theme_AppCompat_Light_Dialog at 8121, and then rise
         * by one per line.
         */
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 8182;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 8183;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 8184;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 8185;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight = 8186;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 8187;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 8188;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 8189;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 8190;
        @StyleRes
        public static final int ThemeOverlay_Design_TextInputEditText = 8191;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents = 8192;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 8193;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 8194;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 8195;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 8196;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 8197;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 8198;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 8199;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 8200;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 8201;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 8202;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 8203;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark = 8204;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 8205;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 8206;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog = 8207;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 8208;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8209;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light = 8210;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 8211;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8212;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8213;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 8214;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 8215;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 8216;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 8217;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 8218;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 8219;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 8220;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 8221;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 8222;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 8223;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 8224;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 8225;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 8226;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 8227;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 8228;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 8229;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 8230;
        /**
         * ThemeOverlayColorAccentRed, at 8231, is the highest style value and is numbered after
         * every ThemeOverlay_ entry.
         */
        @StyleRes
        public static final int ThemeOverlayColorAccentRed = 8231;
    }

    /**
     * Id constants come in a hex run, 0xecd (3789) to 0x103e (4158), one per line in declaration
     * order, and a decimal run, 5700 to 5742, written as a single declaration.
     */
    public static final class id {
        /**
         * 0xecd is 14 times 256 plus 205, which is 3789, the lowest id value.
         */
        @IdRes
        public static final int btn_agree = 0xecd;
        @IdRes
        public static final int btn_birthday = 0xece;
        @IdRes
        public static final int btn_blacklist = 0xecf;
        @IdRes
        public static final int btn_cancel = 0xed0;
        @IdRes
        public static final int btn_confirm = 0xed1;
        @IdRes
        public static final int btn_country = 0xed2;
        @IdRes
        public static final int btn_customer_service = 0xed3;
        @IdRes
        public static final int btn_emoji = 0xed4;
        @IdRes
        public static final int btn_group = 0xed5;
        @IdRes
        public static final int btn_invite_vip = 0xed6;
        @IdRes
        public static final int btn_more = 0xed7;
        @IdRes
        public static final int btn_next_step_male = 0xed8;
        @IdRes
        public static final int btn_notice = 0xed9;
        @IdRes
        public static final int btn_ok = 0xeda;
        @IdRes
        public static final int btn_ok_tv = 0xedb;
        @IdRes
        public static final int btn_send_vip = 0xedc;
        @IdRes
        public static final int btn_sign_in = 0xedd;
        @IdRes
        public static final int btn_tag = 0xede;
        @IdRes
        public static final int btn_user_name = 0xedf;
        @IdRes
        public static final int btn_user_profile = 0xee0;
        @IdRes
        public static final int buttonPanel = 0xee1;
        @IdRes
        public static final int button_layout = 0xee2;
        @IdRes
        public static final int call_hint = 0xee3;
        @IdRes
        public static final int call_history_btn = 0xee4;
        @IdRes
        public static final int call_price = 0xee5;
        @IdRes
        public static final int camera_btn = 0xee6;
        @IdRes
        public static final int camera_close_icon = 0xee7;
        @IdRes
        public static final int camera_close_view = 0xee8;
        @IdRes
        public static final int cancel = 0xee9;
        @IdRes
        public static final int cancel_action = 0xeea;
        @IdRes
        public static final int cancel_button = 0xeeb;
        @IdRes
        public static final int cancel_image = 0xeec;
        @IdRes
        public static final int cancel_img = 0xeed;
        @IdRes
        public static final int cancel_layout = 0xeee;
        @IdRes
        public static final int cancel_text = 0xeef;
        @IdRes
        public static final int card_box = 0xef0;
        @IdRes
        public static final int card_small_window = 0xef1;
        @IdRes
        public static final int cardview_receive = 0xef2;
        @IdRes
        public static final int category_viewpager = 0xef3;
        @IdRes
        public static final int category_viewpagertab = 0xef4;
        @IdRes
        public static final int cbLoopViewPager = 0xef5;
        @IdRes
        public static final int cb_background = 0xef6;
        @IdRes
        public static final int cb_charts = 0xef7;
        @IdRes
        public static final int cb_float = 0xef8;
        @IdRes
        public static final int cb_gift_broadcast = 0xef9;
        @IdRes
        public static final int cb_item_tag = 0xefa;
        @IdRes
        public static final int cb_notice = 0xefb;
        @IdRes
        public static final int cb_permission_album = 0xefc;
        @IdRes
        public static final int cb_permission_camera = 0xefd;
        @IdRes
        public static final int cb_permission_gravity = 0xefe;
        @IdRes
        public static final int cb_permission_microphone = 0xeff;
        @IdRes
        public static final int cb_rich_level = 0xf00;
        @IdRes
        public static final int cb_ring = 0xf01;
        @IdRes
        public static final int cb_vibrate = 0xf02;
        @IdRes
        public static final int cb_vip = 0xf03;
        @IdRes
        public static final int center = 0xf04;
        @IdRes
        public static final int centerCrop = 0xf05;
        @IdRes
        public static final int centerInside = 0xf06;
        @IdRes
        public static final int center_content = 0xf07;
        @IdRes
        public static final int center_horizontal = 0xf08;
        @IdRes
        public static final int center_vertical = 0xf09;
        @IdRes
        public static final int chain = 0xf0a;
        @IdRes
        public static final int chains = 0xf0b;
        @IdRes
        public static final int charge_diamond_iv = 0xf0c;
        @IdRes
        public static final int charge_price_text = 0xf0d;
        @IdRes
        public static final int charge_price_unit_text = 0xf0e;
        @IdRes
        public static final int charge_select_iv = 0xf0f;
        @IdRes
        public static final int charge_setting_root = 0xf10;
        @IdRes
        public static final int charge_toolbar = 0xf11;
        @IdRes
        public static final int charm_view = 0xf12;
        @IdRes
        public static final int chat_date_info = 0xf13;
        @IdRes
        public static final int chat_picture_item_img = 0xf14;
        @IdRes
        public static final int chat_picture_item_txt = 0xf15;
        @IdRes
        public static final int chat_picture_num_layout = 0xf16;
        @IdRes
        public static final int chat_picture_recycler = 0xf17;
        @IdRes
        public static final int chat_picture_txt_num = 0xf18;
        @IdRes
        public static final int chat_risk_tip = 0xf19;
        @IdRes
        public static final int chatted_no_data_layout = 0xf1a;
        @IdRes
        public static final int chatted_recycler_view = 0xf1b;
        @IdRes
        public static final int checkbox = 0xf1c;
        @IdRes
        public static final int checkbox_layout = 0xf1d;
        @IdRes
        public static final int checkbox_text = 0xf1e;
        @IdRes
        public static final int checked = 0xf1f;
        @IdRes
        public static final int chip = 0xf20;
        @IdRes
        public static final int chip1 = 0xf21;
        @IdRes
        public static final int chip2 = 0xf22;
        @IdRes
        public static final int chip3 = 0xf23;
        @IdRes
        public static final int chip_group = 0xf24;
        @IdRes
        public static final int choose_close = 0xf25;
        @IdRes
        public static final int choose_out = 0xf26;
        @IdRes
        public static final int choose_view = 0xf27;
        @IdRes
        public static final int chronometer = 0xf28;
        @IdRes
        public static final int circle_center = 0xf29;
        @IdRes
        public static final int circle_progress = 0xf2a;
        @IdRes
        public static final int circle_view = 0xf2b;
        @IdRes
        public static final int circular = 0xf2c;
        @IdRes
        public static final int cl_failed = 0xf2d;
        @IdRes
        public static final int cl_gift_view = 0xf2e;
        @IdRes
        public static final int cl_layout = 0xf2f;
        @IdRes
        public static final int cl_page = 0xf30;
        @IdRes
        public static final int cl_say_hello = 0xf31;
        @IdRes
        public static final int cl_show_verify = 0xf32;
        @IdRes
        public static final int cl_subscribe_vip = 0xf33;
        @IdRes
        public static final int cl_video = 0xf34;
        @IdRes
        public static final int clear_text = 0xf35;
        @IdRes
        public static final int clip_horizontal = 0xf36;
        @IdRes
        public static final int clip_vertical = 0xf37;
        @IdRes
        public static final int clockwise = 0xf38;
        @IdRes
        public static final int close = 0xf39;
        @IdRes
        public static final int close_dialog = 0xf3a;
        @IdRes
        public static final int close_image = 0xf3b;
        @IdRes
        public static final int close_view = 0xf3c;
        @IdRes
        public static final int code = 0xf3d;
        @IdRes
        public static final int collapseActionView = 0xf3e;
        @IdRes
        public static final int collapsed = 0xf3f;
        @IdRes
        public static final int common_dialog_bottom_ll = 0xf40;
        @IdRes
        public static final int common_dialog_cancel_tv = 0xf41;
        @IdRes
        public static final int common_dialog_close_iv = 0xf42;
        @IdRes
        public static final int common_dialog_confirm_tv = 0xf43;
        @IdRes
        public static final int common_dialog_message_tv = 0xf44;
        @IdRes
        public static final int common_dialog_title_tv = 0xf45;
        @IdRes
        public static final int common_dialog_top_rl = 0xf46;
        @IdRes
        public static final int common_dialog_vertical_line = 0xf47;
        @IdRes
        public static final int common_single_picker_cancel_view = 0xf48;
        @IdRes
        public static final int common_single_picker_confirm_view = 0xf49;
        @IdRes
        public static final int common_single_picker_title_view = 0xf4a;
        @IdRes
        public static final int common_view = 0xf4b;
        @IdRes
        public static final int common_words_settings = 0xf4c;
        @IdRes
        public static final int complete_basic_info_charm = 0xf4d;
        @IdRes
        public static final int complete_extend_info_charm = 0xf4e;
        @IdRes
        public static final int complete_photo_charm = 0xf4f;
        @IdRes
        public static final int confirm_button = 0xf50;
        @IdRes
        public static final int constellation_icon = 0xf51;
        @IdRes
        public static final int constellation_view = 0xf52;
        @IdRes
        public static final int contact_bottom_view = 0xf53;
        @IdRes
        public static final int contacts_award_red_packet = 0xf54;
        @IdRes
        public static final int contacts_block_outside_view = 0xf55;
        @IdRes
        public static final int contacts_block_text_view = 0xf56;
        @IdRes
        public static final int contacts_detail_bottom_view = 0xf57;
        @IdRes
        public static final int contacts_detail_container_view = 0xf58;
        @IdRes
        public static final int contacts_detail_guide_upload_btn_view = 0xf59;
        @IdRes
        public static final int contacts_detail_guide_upload_tips_view = 0xf5a;
        @IdRes
        public static final int contacts_detail_header_container = 0xf5b;
        @IdRes
        public static final int contacts_detail_no_photo_img_view = 0xf5c;
        @IdRes
        public static final int contacts_detail_no_photo_tips_view = 0xf5d;
        @IdRes
        public static final int contacts_detail_photo_wall_view = 0xf5e;
        @IdRes
        public static final int contacts_detail_scroll_view = 0xf5f;
        @IdRes
        public static final int contacts_detail_title_bar = 0xf60;
        @IdRes
        public static final int contacts_detailed_info_content_view = 0xf61;
        @IdRes
        public static final int contacts_detailed_info_tab_layout = 0xf62;
        @IdRes
        public static final int contacts_detailed_info_view = 0xf63;
        @IdRes
        public static final int contacts_simple_info_age_view = 0xf64;
        @IdRes
        public static final int contacts_simple_info_angle_tag = 0xf65;
        @IdRes
        public static final int contacts_simple_info_avatar_frame = 0xf66;
        @IdRes
        public static final int contacts_simple_info_avatar_view = 0xf67;
        @IdRes
        public static final int contacts_simple_info_charge_diamond_iv = 0xf68;
        @IdRes
        public static final int contacts_simple_info_charge_iv = 0xf69;
        @IdRes
        public static final int contacts_simple_info_charge_text = 0xf6a;
        @IdRes
        public static final int contacts_simple_info_charge_unit_text = 0xf6b;
        @IdRes
        public static final int contacts_simple_info_charge_view = 0xf6c;
        @IdRes
        public static final int contacts_simple_info_glamour_view = 0xf6d;
        @IdRes
        public static final int contacts_simple_info_id_view = 0xf6e;
        @IdRes
        public static final int contacts_simple_info_layout = 0xf6f;
        @IdRes
        public static final int contacts_simple_info_lin_view = 0xf70;
        @IdRes
        public static final int contacts_simple_info_nickname_view = 0xf71;
        @IdRes
        public static final int contacts_simple_info_realname_view = 0xf72;
        @IdRes
        public static final int contacts_simple_info_realpersonal_view = 0xf73;
        @IdRes
        public static final int contacts_simple_info_view = 0xf74;
        @IdRes
        public static final int contacts_simple_info_wealth_view = 0xf75;
        @IdRes
        public static final int contacts_vip_view = 0xf76;
        @IdRes
        public static final int container = 0xf77;
        @IdRes
        public static final int container_contact = 0xf78;
        @IdRes
        public static final int container_et = 0xf79;
        @IdRes
        public static final int container_fragment = 0xf7a;
        @IdRes
        public static final int content = 0xf7b;
        @IdRes
        public static final int contentContainer = 0xf7c;
        @IdRes
        public static final int contentPanel = 0xf7d;
        @IdRes
        public static final int content_container = 0xf7e;
        @IdRes
        public static final int content_layer = 0xf7f;
        @IdRes
        public static final int content_layout = 0xf80;
        @IdRes
        public static final int content_root = 0xf81;
        @IdRes
        public static final int content_view = 0xf82;
        @IdRes
        public static final int content_view_pager = 0xf83;
        @IdRes
        public static final int contiguous = 0xf84;
        @IdRes
        public static final int control_panel = 0xf85;
        @IdRes
        public static final int conversation_line = 0xf86;
        @IdRes
        public static final int conversation_list_root_view = 0xf87;
        @IdRes
        public static final int conversation_root = 0xf88;
        @IdRes
        public static final int conversation_rootview = 0xf89;
        @IdRes
        public static final int conversation_sticky_tv = 0xf8a;
        @IdRes
        public static final int conversation_toolbar = 0xf8b;
        @IdRes
        public static final int coordinator = 0xf8c;
        @IdRes
        public static final int corner_deblocking_status = 0xf8d;
        @IdRes
        public static final int corner_icon = 0xf8e;
        @IdRes
        public static final int cos = 0xf8f;
        @IdRes
        public static final int cost_value = 0xf90;
        @IdRes
        public static final int count = 0xf91;
        @IdRes
        public static final int count_view = 0xf92;
        @IdRes
        public static final int counterclockwise = 0xf93;
        @IdRes
        public static final int country_flag = 0xf94;
        @IdRes
        public static final int cover_animation = 0xf95;
        @IdRes
        public static final int cover_layout = 0xf96;
        @IdRes
        public static final int cover_view = 0xf97;
        @IdRes
        public static final int cpb = 0xf98;
        @IdRes
        public static final int crop_image = 0xf99;
        @IdRes
        public static final int ct_account_app_logo = 0xf9a;
        @IdRes
        public static final int ct_account_brand_view = 0xf9b;
        @IdRes
        public static final int ct_account_desensphone = 0xf9c;
        @IdRes
        public static final int ct_account_login_btn = 0xf9d;
        @IdRes
        public static final int ct_account_login_loading = 0xf9e;
        @IdRes
        public static final int ct_account_login_text = 0xf9f;
        @IdRes
        public static final int ct_account_nav_goback = 0xfa0;
        @IdRes
        public static final int ct_account_other_login_way = 0xfa1;
        @IdRes
        public static final int ct_auth_privacy_checkbox = 0xfa2;
        @IdRes
        public static final int ct_auth_privacy_text = 0xfa3;
        @IdRes
        public static final int current_user_attr = 0xfa4;
        @IdRes
        public static final int custom = 0xfa5;
        @IdRes
        public static final int customPanel = 0xfa6;
        @IdRes
        public static final int custom_emptyview = 0xfa7;
        @IdRes
        public static final int custom_star_view = 0xfa8;
        @IdRes
        public static final int cut = 0xfa9;
        @IdRes
        public static final int dark = 0xfaa;
        @IdRes
        public static final int dataBinding = 0xfab;
        @IdRes
        public static final int date_layout = 0xfac;
        @IdRes
        public static final int date_picker_actions = 0xfad;
        @IdRes
        public static final int day = 0xfae;
        @IdRes
        public static final int day1 = 0xfaf;
        @IdRes
        public static final int day2 = 0xfb0;
        @IdRes
        public static final int day3 = 0xfb1;
        @IdRes
        public static final int day4 = 0xfb2;
        @IdRes
        public static final int day5 = 0xfb3;
        @IdRes
        public static final int day6 = 0xfb4;
        @IdRes
        public static final int day7 = 0xfb5;
        @IdRes
        public static final int decelerate = 0xfb6;
        @IdRes
        public static final int decelerateAndComplete = 0xfb7;
        @IdRes
        public static final int decor_content_parent = 0xfb8;
        @IdRes
        public static final int default_activity_button = 0xfb9;
        @IdRes
        public static final int default_bg = 0xfba;
        @IdRes
        public static final int degree_layer = 0xfbb;
        @IdRes
        public static final int degree_lock_icon = 0xfbc;
        @IdRes
        public static final int degree_root = 0xfbd;
        @IdRes
        public static final int degree_text = 0xfbe;
        @IdRes
        public static final int degree_upgrade_text = 0xfbf;
        @IdRes
        public static final int del = 0xfc0;
        @IdRes
        public static final int del_icon = 0xfc1;
        @IdRes
        public static final int del_pic = 0xfc2;
        @IdRes
        public static final int delegate_container = 0xfc3;
        @IdRes
        public static final int delete_item = 0xfc4;
        @IdRes
        public static final int delete_view = 0xfc5;
        @IdRes
        public static final int deltaRelative = 0xfc6;
        @IdRes
        public static final int des = 0xfc7;
        @IdRes
        public static final int desc = 0xfc8;
        @IdRes
        public static final int design_bottom_sheet = 0xfc9;
        @IdRes
        public static final int design_menu_item_action_area = 0xfca;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0xfcb;
        @IdRes
        public static final int design_menu_item_text = 0xfcc;
        @IdRes
        public static final int design_navigation_view = 0xfcd;
        @IdRes
        public static final int detail = 0xfce;
        @IdRes
        public static final int detail_bottom_accost_tv = 0xfcf;
        @IdRes
        public static final int detail_bottom_accost_view = 0xfd0;
        @IdRes
        public static final int detail_bottom_edit_self_info_view = 0xfd1;
        @IdRes
        public static final int detail_bottom_message_chat_view = 0xfd2;
        @IdRes
        public static final int detail_bottom_video_chat_view = 0xfd3;
        @IdRes
        public static final int detailed_detailed_info_birthday_content = 0xfd4;
        @IdRes
        public static final int detailed_evaluation_label_content_view = 0xfd5;
        @IdRes
        public static final int detailed_evaluation_label_group = 0xfd6;
        @IdRes
        public static final int detailed_evaluation_label_title_view = 0xfd7;
        @IdRes
        public static final int detailed_guide_fill_info_btn_view = 0xfd8;
        @IdRes
        public static final int detailed_guide_fill_info_tips_view = 0xfd9;
        @IdRes
        public static final int detailed_info_birthday_title = 0xfda;
        @IdRes
        public static final int detailed_info_education_content = 0xfdb;
        @IdRes
        public static final int detailed_info_education_title = 0xfdc;
        @IdRes
        public static final int detailed_info_emotional_content = 0xfdd;
        @IdRes
        public static final int detailed_info_emotional_title = 0xfde;
        @IdRes
        public static final int detailed_info_figure_content = 0xfdf;
        @IdRes
        public static final int detailed_info_figure_title = 0xfe0;
        @IdRes
        public static final int detailed_info_hometown_content = 0xfe1;
        @IdRes
        public static final int detailed_info_hometown_title = 0xfe2;
        @IdRes
        public static final int detailed_info_income_content = 0xfe3;
        @IdRes
        public static final int detailed_info_income_title = 0xfe4;
        @IdRes
        public static final int detailed_info_interests_content_view = 0xfe5;
        @IdRes
        public static final int detailed_info_interests_group = 0xfe6;
        @IdRes
        public static final int detailed_info_interests_title_view = 0xfe7;
        @IdRes
        public static final int detailed_info_label_content_view = 0xfe8;
        @IdRes
        public static final int detailed_info_label_group = 0xfe9;
        @IdRes
        public static final int detailed_info_label_title_view = 0xfea;
        @IdRes
        public static final int detailed_info_left = 0xfeb;
        @IdRes
        public static final int detailed_info_mate_type_content_view = 0xfec;
        @IdRes
        public static final int detailed_info_mate_type_group = 0xfed;
        @IdRes
        public static final int detailed_info_mate_type_title_view = 0xfee;
        @IdRes
        public static final int detailed_info_parent_view = 0xfef;
        @IdRes
        public static final int detailed_info_personal_sign_content = 0xff0;
        @IdRes
        public static final int detailed_info_personal_sign_view = 0xff1;
        @IdRes
        public static final int detailed_info_profession_content = 0xff2;
        @IdRes
        public static final int detailed_info_profession_title = 0xff3;
        @IdRes
        public static final int detailed_info_right = 0xff4;
        @IdRes
        public static final int detailed_info_self_intro_content = 0xff5;
        @IdRes
        public static final int detailed_info_self_intro_view = 0xff6;
        @IdRes
        public static final int detailed_info_stature_content = 0xff7;
        @IdRes
        public static final int detailed_info_stature_title = 0xff8;
        @IdRes
        public static final int detailed_info_title_view = 0xff9;
        @IdRes
        public static final int detailed_info_weight_content = 0xffa;
        @IdRes
        public static final int detailed_info_weight_title = 0xffb;
        @IdRes
        public static final int detailed_no_info_img_view = 0xffc;
        @IdRes
        public static final int detailed_no_info_tips_view = 0xffd;
        @IdRes
        public static final int detect_bar_0 = 0xffe;
        @IdRes
        public static final int detect_bar_1 = 0xfff;
        /**
         * The hex values gain a digit here without breaking the sequence: detect_bar_1 is 0xfff
         * (4095) and detect_bar_2 is 0x1000 (4096).
         */
        @IdRes
        public static final int detect_bar_2 = 0x1000;
        @IdRes
        public static final int detect_bar_3 = 0x1001;
        @IdRes
        public static final int detect_bar_4 = 0x1002;
        @IdRes
        public static final int detect_bar_5 = 0x1003;
        @IdRes
        public static final int detect_bar_6 = 0x1004;
        @IdRes
        public static final int detect_bar_7 = 0x1005;
        @IdRes
        public static final int detile_parent = 0x1006;
        @IdRes
        public static final int dialog_block = 0x1007;
        @IdRes
        public static final int dialog_block_content = 0x1008;
        @IdRes
        public static final int dialog_body = 0x1009;
        @IdRes
        public static final int dialog_button = 0x100a;
        @IdRes
        public static final int dialog_close = 0x100b;
        @IdRes
        public static final int dialog_content = 0x100c;
        @IdRes
        public static final int dialog_dismiss = 0x100d;
        @IdRes
        public static final int dialog_hide_checkbox = 0x100e;
        @IdRes
        public static final int dialog_hide_tv = 0x100f;
        @IdRes
        public static final int dialog_ok = 0x1010;
        @IdRes
        public static final int dialog_secondtitle = 0x1011;
        @IdRes
        public static final int dialog_title = 0x1012;
        @IdRes
        public static final int dialog_use_instruction = 0x1013;
        @IdRes
        public static final int dialog_use_instruction_content = 0x1014;
        @IdRes
        public static final int dialog_use_instruction_title = 0x1015;
        @IdRes
        public static final int diamond = 0x1016;
        @IdRes
        public static final int diamond_bg = 0x1017;
        @IdRes
        public static final int diamond_icon = 0x1018;
        @IdRes
        public static final int dimensions = 0x1019;
        @IdRes
        public static final int direct = 0x101a;
        @IdRes
        public static final int disableHome = 0x101b;
        @IdRes
        public static final int disablePostScroll = 0x101c;
        @IdRes
        public static final int disableScroll = 0x101d;
        @IdRes
        public static final int disagree_txt = 0x101e;
        @IdRes
        public static final int disjoint = 0x101f;
        @IdRes
        public static final int divider = 0x1020;
        @IdRes
        public static final int divider_line = 0x1021;
        @IdRes
        public static final int done = 0x1022;
        @IdRes
        public static final int dot = 0x1023;
        @IdRes
        public static final int download = 0x1024;
        @IdRes
        public static final int dragDown = 0x1025;
        @IdRes
        public static final int dragEnd = 0x1026;
        @IdRes
        public static final int dragLeft = 0x1027;
        @IdRes
        public static final int dragRight = 0x1028;
        @IdRes
        public static final int dragStart = 0x1029;
        @IdRes
        public static final int dragUp = 0x102a;
        @IdRes
        public static final int dragView = 0x102b;
        @IdRes
        public static final int dropdown_menu = 0x102c;
        @IdRes
        public static final int dynamic_content = 0x102d;
        @IdRes
        public static final int dynamic_content_max_num = 0x102e;
        @IdRes
        public static final int dynamic_content_num = 0x102f;
        @IdRes
        public static final int dynamic_notify = 0x1030;
        @IdRes
        public static final int dynamic_notify_count = 0x1031;
        @IdRes
        public static final int easeIn = 0x1032;
        @IdRes
        public static final int easeInOut = 0x1033;
        @IdRes
        public static final int easeOut = 0x1034;
        @IdRes
        public static final int edit = 0x1035;
        @IdRes
        public static final int edit_btn = 0x1036;
        @IdRes
        public static final int edit_content = 0x1037;
        @IdRes
        public static final int edit_info_back_view = 0x1038;
        @IdRes
        public static final int edit_info_save_view = 0x1039;
        @IdRes
        public static final int edit_info_title_container_view = 0x103a;
        @IdRes
        public static final int edit_info_title_line_view = 0x103b;
        @IdRes
        public static final int edit_input = 0x103c;
        @IdRes
        public static final int edit_layout = 0x103d;
        /**
         * edit_query, at 0x103e (4158), is the last id in the hex run; the decimal ids below start
         * at 5700.
         */
        @IdRes
        public static final int edit_query = 0x103e;

        @IdRes
        public static final int
                voice_charge_unit = 5700,
                voice_count_view = 5701,
                voice_detect_view = 5702,
                voice_layout = 5703,
                voice_panel_title = 5704,
                voice_record_bar = 5705,
                voice_record_bar_text = 5706,
                voice_record_bar_view = 5707,
                voice_record_btn = 5708,
                voice_record_text = 5709,
                voice_record_view = 5710,
                voice_small = 5711,
                voice_unread = 5712,
                voices_layout = 5713,
                warning_btn = 5714,
                warning_content = 5715,
                warning_title = 5716,
                wide = 5717,
                widget_abfl_detectaction = 5718,
                widget_abfl_detectactionresult = 5719,
                widget_abfl_guide = 5720,
                widget_abfl_model_init = 5721,
                widget_abfl_privacy = 5722,
                widget_da_self_name = 5723,
                widget_da_self_name_parent = 5724,
                widget_title_bar = 5725,
                withText = 5726,
                withinBounds = 5727,
                wrap = 5728,
                wrap_content = 5729,
                year = 5730,
                young_content = 5731,
                young_password_forget = 5732,
                young_set_password = 5733,
                young_set_password_id = 5734,
                young_set_password_verify = 5735,
                young_setting_button = 5736,
                young_setting_icon = 5737,
                young_setting_title = 5738,
                young_title = 5739,
                yount_first_layer = 5740,
                yount_second_layer = 5741,
                zero_corner_chip = 5742;
    }

    /**
     * Drawable constants take two forms: a multi-name declaration covering 2524 to 2778, then
     * separate single-name declarations from 3375 to 3459.
     */
    public static final class drawable {

        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2524,
                abc_action_bar_item_background_material = 2525,
                abc_btn_borderless_material = 2526,
                abc_btn_check_material = 2527,
                abc_btn_check_material_anim = 2528,
                abc_btn_check_to_on_mtrl_000 = 2529,
                abc_btn_check_to_on_mtrl_015 = 2530,
                abc_btn_colored_material = 2531,
                abc_btn_default_mtrl_shape = 2532,
                abc_btn_radio_material = 2533,
                abc_btn_radio_material_anim = 2534,
                abc_btn_radio_to_on_mtrl_000 = 2535,
                abc_btn_radio_to_on_mtrl_015 = 2536,
                abc_btn_switch_to_on_mtrl_00001 = 2537,
                abc_btn_switch_to_on_mtrl_00012 = 2538,
                abc_cab_background_internal_bg = 2539,
                abc_cab_background_top_material = 2540,
                abc_cab_background_top_mtrl_alpha = 2541,
                abc_control_background_material = 2542,
                abc_dialog_material_background = 2543,
                abc_edit_text_material = 2544,
                abc_ic_ab_back_material = 2545,
                abc_ic_arrow_drop_right_black_24dp = 2546,
                abc_ic_clear_material = 2547,
                abc_ic_commit_search_api_mtrl_alpha = 2548,
                abc_ic_go_search_api_material = 2549,
                abc_ic_menu_copy_mtrl_am_alpha = 2550,
                abc_ic_menu_cut_mtrl_alpha = 2551,
                abc_ic_menu_overflow_material = 2552,
                abc_ic_menu_paste_mtrl_am_alpha = 2553,
                abc_ic_menu_selectall_mtrl_alpha = 2554,
                abc_ic_menu_share_mtrl_alpha = 2555,
                abc_ic_search_api_material = 2556,
                abc_ic_star_black_16dp = 2557,
                abc_ic_star_black_36dp = 2558,
                abc_ic_star_black_48dp = 2559,
                abc_ic_star_half_black_16dp = 2560,
                abc_ic_star_half_black_36dp = 2561,
                abc_ic_star_half_black_48dp = 2562,
                abc_ic_voice_search_api_material = 2563,
                abc_item_background_holo_dark = 2564,
                abc_item_background_holo_light = 2565,
                abc_list_divider_material = 2566,
                abc_list_divider_mtrl_alpha = 2567,
                abc_list_focused_holo = 2568,
                abc_list_longpressed_holo = 2569,
                abc_list_pressed_holo_dark = 2570,
                abc_list_pressed_holo_light = 2571,
                abc_list_selector_background_transition_holo_dark = 2572,
                abc_list_selector_background_transition_holo_light = 2573,
                abc_list_selector_disabled_holo_dark = 2574,
                abc_list_selector_disabled_holo_light = 2575,
                abc_list_selector_holo_dark = 2576,
                abc_list_selector_holo_light = 2577,
                abc_menu_hardkey_panel_mtrl_mult = 2578,
                abc_popup_background_mtrl_mult = 2579,
                abc_ratingbar_indicator_material = 2580,
                abc_ratingbar_material = 2581,
                abc_ratingbar_small_material = 2582,
                abc_scrubber_control_off_mtrl_alpha = 2583,
                abc_scrubber_control_to_pressed_mtrl_000 = 2584,
                abc_scrubber_control_to_pressed_mtrl_005 = 2585,
                abc_scrubber_primary_mtrl_alpha = 2586,
                abc_scrubber_track_mtrl_alpha = 2587,
                abc_seekbar_thumb_material = 2588,
                abc_seekbar_tick_mark_material = 2589,
                abc_seekbar_track_material = 2590,
                abc_spinner_mtrl_am_alpha = 2591,
                abc_spinner_textfield_background_material = 2592,
                abc_switch_thumb_material = 2593,
                abc_switch_track_mtrl_alpha = 2594,
                abc_tab_indicator_material = 2595,
                abc_tab_indicator_mtrl_alpha = 2596,
                abc_text_cursor_material = 2597,
                abc_text_select_handle_left_mtrl_dark = 2598,
                abc_text_select_handle_left_mtrl_light = 2599,
                abc_text_select_handle_middle_mtrl_dark = 2600,
                abc_text_select_handle_middle_mtrl_light = 2601,
                abc_text_select_handle_right_mtrl_dark = 2602,
                abc_text_select_handle_right_mtrl_light = 2603,
                abc_textfield_activated_mtrl_alpha = 2604,
                abc_textfield_default_mtrl_alpha = 2605,
                abc_textfield_search_activated_mtrl_alpha = 2606,
                abc_textfield_search_default_mtrl_alpha = 2607,
                abc_textfield_search_material = 2608,
                abc_vector_test = 2609,
                above_shadow = 2610,
                accost_circle_switch_selector = 2611,
                accost_float_bg = 2612,
                accost_float_close_icon = 2613,
                accost_voice_bar_bg = 2614,
                ad_content_bg_rect = 2615,
                alh_btn_login_disable = 2616,
                alh_btn_login_normal = 2617,
                app_upgrade_progressbar_style = 2618,
                avd_hide_password = 2619,
                avd_show_password = 2620,
                back_select_data = 2621,
                bad_net_pic = 2622,
                beauty_seekbar_process = 2623,
                below_shadow = 2624,
                bg = 2625,
                bg_a7b9b50 = 2626,
                bg_beauty_item_selected = 2627,
                bg_beauty_panel = 2628,
                bg_corner_unselected_next = 2629,
                bg_default = 2630,
                bg_degree_user = 2631,
                bg_dialog_privacy = 2632,
                bg_drawable_f5f5f5 = 2633,
                bg_drawable_fff = 2634,
                bg_drawable_ffffff = 2635,
                bg_female_check_shape = 2636,
                bg_female_uncheck_shape = 2637,
                bg_intimate_deblocking_item = 2638,
                bg_intimate_deblocking_status_corner = 2639,
                bg_intimate_degree = 2640,
                bg_intimate_lock_item = 2641,
                bg_intimate_lock_status_corner = 2642,
                bg_like_selector = 2643,
                bg_liked = 2644,
                bg_linear = 2645,
                bg_male_check_shape = 2646,
                bg_male_uncheck_shape = 2647,
                bg_not_like = 2648,
                bg_say_hi_play_voice = 2649,
                bg_shadow = 2650,
                bg_shape_14_fff = 2651,
                bg_videoview_toast = 2652,
                bg_white_bottom_corner17 = 2653,
                bottom_center_arrow_bg = 2654,
                brvah_sample_footer_loading = 2655,
                brvah_sample_footer_loading_progress = 2656,
                btn_checkbox_checked_mtrl = 2657,
                btn_checkbox_checked_to_unchecked_mtrl_animation = 2658,
                btn_checkbox_unchecked_mtrl = 2659,
                btn_checkbox_unchecked_to_checked_mtrl_animation = 2660,
                btn_close = 2661,
                btn_download = 2662,
                btn_login_default = 2663,
                btn_login_enabled = 2664,
                btn_login_pressed = 2665,
                btn_login_white = 2666,
                btn_radio_off_mtrl = 2667,
                btn_radio_off_to_on_mtrl_animation = 2668,
                btn_radio_on_mtrl = 2669,
                btn_radio_on_to_off_mtrl_animation = 2670,
                btn_recharge = 2671,
                btn_send = 2672,
                btn_shape_28 = 2673,
                charge_setting_select = 2674,
                charge_setting_select_unenable = 2675,
                charge_setting_unselect = 2676,
                chat_album_num_bg = 2677,
                chatted_item_chat_date_info_bg = 2678,
                choose_item_out_shape_drawable = 2679,
                common_16cornor_getdiamonds_bg = 2680,
                common_ad_skip_bg = 2681,
                common_all_largecornor_gray_bg = 2682,
                common_all_largecornor_yellow_bg = 2683,
                common_allcornor_r16_bg = 2684,
                common_bg_bt_false = 2685,
                common_bg_bt_true = 2686,
                common_bg_btn_disable = 2687,
                common_bg_btn_enable = 2688,
                common_bg_call_quality_dialog = 2689,
                common_bg_error_top = 2690,
                common_bg_trans_line_blue_corner = 2691,
                common_bg_upcornor_6r_white = 2692,
                common_bg_upcornor_r16_c0000000 = 2693,
                common_bg_upcornor_r8_white = 2694,
                common_blue_allcornor16_bg = 2695,
                common_btn_bg_red_4 = 2696,
                common_btn_blue_bg_16 = 2697,
                common_circle_1dp_border_gray_bg = 2698,
                common_circle_1dp_border_green_bg = 2699,
                common_circle_1dp_border_leave_bg = 2700,
                common_circle_blue_bg = 2701,
                common_circle_blue_light_bg = 2702,
                common_circle_border_gradient_bg = 2703,
                common_circle_border_gray_bg = 2704,
                common_circle_border_green_bg = 2705,
                common_circle_border_leave_bg = 2706,
                common_circle_frame_approve_bg = 2707,
                common_circle_frame_red_bg = 2708,
                common_circle_gray_40ccc_bg = 2709,
                common_circle_gray_bg = 2710,
                common_circle_green_bg = 2711,
                common_circle_green_white_bg = 2712,
                common_circle_red_bg = 2713,
                common_circle_red_light_bg = 2714,
                common_circle_white_bg = 2715,
                common_contacts_icon_search = 2716,
                common_cornor4dp_frame_red_bg = 2717,
                common_default_background = 2718,
                common_edit_text_bg = 2719,
                common_filter_item_selected_bg = 2720,
                common_filter_item_unselected_bg = 2721,
                common_full_open_on_phone = 2722,
                common_gift_package_num_bg = 2723,
                common_go_to_chat_bg = 2724,
                common_google_signin_btn_icon_dark = 2725,
                common_google_signin_btn_icon_dark_focused = 2726,
                common_google_signin_btn_icon_dark_normal = 2727,
                common_google_signin_btn_icon_dark_normal_background = 2728,
                common_google_signin_btn_icon_disabled = 2729,
                common_google_signin_btn_icon_light = 2730,
                common_google_signin_btn_icon_light_focused = 2731,
                common_google_signin_btn_icon_light_normal = 2732,
                common_google_signin_btn_icon_light_normal_background = 2733,
                common_google_signin_btn_text_dark = 2734,
                common_google_signin_btn_text_dark_focused = 2735,
                common_google_signin_btn_text_dark_normal = 2736,
                common_google_signin_btn_text_dark_normal_background = 2737,
                common_google_signin_btn_text_disabled = 2738,
                common_google_signin_btn_text_light = 2739,
                common_google_signin_btn_text_light_focused = 2740,
                common_google_signin_btn_text_light_normal = 2741,
                common_google_signin_btn_text_light_normal_background = 2742,
                common_gradient_black_02cc_bg = 2743,
                common_gradient_black_to_white_bg = 2744,
                common_gray_allcornor6dp_bg = 2745,
                common_green_circle_switch_selector = 2746,
                common_ic_0 = 2747,
                common_ic_1 = 2748,
                common_ic_10 = 2749,
                common_ic_11 = 2750,
                common_ic_12 = 2751,
                common_ic_13 = 2752,
                common_ic_14 = 2753,
                common_ic_15 = 2754,
                common_ic_16 = 2755,
                common_ic_17 = 2756,
                common_ic_18 = 2757,
                common_ic_19 = 2758,
                common_ic_2 = 2759,
                common_ic_20 = 2760,
                common_ic_21 = 2761,
                common_ic_22 = 2762,
                common_ic_23 = 2763,
                common_ic_3 = 2764,
                common_ic_4 = 2765,
                common_ic_5 = 2766,
                common_ic_6 = 2767,
                common_ic_7 = 2768,
                common_ic_8 = 2769,
                common_ic_9 = 2770,
                common_ic_video_loading = 2771,
                common_icon_80black_x_delete = 2772,
                common_icon_avatar_female = 2773,
                common_icon_avatar_male = 2774,
                common_icon_back_black = 2775,
                common_icon_back_white = 2776,
                common_icon_bad_normal = 2777,
                common_icon_bad_selected = 2778;

        /**
         * Single declarations resume here at 3375 and rise by one per line to 3459.
         */
        @DrawableRes
        public static final int shape_bg_accost_notify_dialog = 3375;
        @DrawableRes
        public static final int shape_bg_btn_constellation = 3376;
        @DrawableRes
        public static final int shape_bg_btn_done = 3377;
        @DrawableRes
        public static final int shape_bg_btn_facebook = 3378;
        @DrawableRes
        public static final int shape_bg_btn_female = 3379;
        @DrawableRes
        public static final int shape_bg_btn_google = 3380;
        @DrawableRes
        public static final int shape_bg_btn_gray = 3381;
        @DrawableRes
        public static final int shape_bg_btn_logout = 3382;
        @DrawableRes
        public static final int shape_bg_btn_male = 3383;
        @DrawableRes
        public static final int shape_bg_btn_phone = 3384;
        @DrawableRes
        public static final int shape_bg_btn_red = 3385;
        @DrawableRes
        public static final int shape_bg_circle_empty_gray = 3386;
        @DrawableRes
        public static final int shape_bg_dialog_edit = 3387;
        @DrawableRes
        public static final int shape_bg_dialog_edit_text = 3388;
        @DrawableRes
        public static final int shape_bg_f5_round_10 = 3389;
        @DrawableRes
        public static final int shape_bg_get_code = 3390;
        @DrawableRes
        public static final int shape_bg_get_code_disable = 3391;
        @DrawableRes
        public static final int shape_bg_information_skip = 3392;
        @DrawableRes
        public static final int shape_bg_intrest_text_normal = 3393;
        @DrawableRes
        public static final int shape_bg_intrest_text_selected = 3394;
        @DrawableRes
        public static final int shape_bg_login_mobile = 3395;
        @DrawableRes
        public static final int shape_bg_mcnrecommend_accept = 3396;
        @DrawableRes
        public static final int shape_bg_red = 3397;
        @DrawableRes
        public static final int shape_bg_signature = 3398;
        @DrawableRes
        public static final int shape_bg_tag_text_normal = 3399;
        @DrawableRes
        public static final int shape_bg_tag_text_selected = 3400;
        @DrawableRes
        public static final int shape_bg_white_round_10 = 3401;
        @DrawableRes
        public static final int shape_chatting_tag_bg = 3402;
        @DrawableRes
        public static final int shape_common_words_disable_item = 3403;
        @DrawableRes
        public static final int shape_common_words_item = 3404;
        @DrawableRes
        public static final int shape_default_gallery = 3405;
        @DrawableRes
        public static final int shape_done_disable = 3406;
        @DrawableRes
        public static final int shape_done_enable = 3407;
        @DrawableRes
        public static final int shape_launch_bg = 3408;
        @DrawableRes
        public static final int shape_progress_drawable = 3409;
        @DrawableRes
        public static final int shape_task_dialog_tab_content_bg = 3410;
        @DrawableRes
        public static final int shape_user_home_item_shadow = 3411;
        @DrawableRes
        public static final int shape_visitor_item_female_age_bg = 3412;
        @DrawableRes
        public static final int shape_visitor_item_male_age_bg = 3413;
        @DrawableRes
        public static final int share_dialog_head = 3414;
        @DrawableRes
        public static final int sign_in_already = 3415;
        @DrawableRes
        public static final int sign_in_already_bg = 3416;
        @DrawableRes
        public static final int sign_in_already_gold_icon = 3417;
        @DrawableRes
        public static final int sign_in_award_get = 3418;
        @DrawableRes
        public static final int sign_in_bg = 3419;
        @DrawableRes
        public static final int sign_in_gold_icon = 3420;
        @DrawableRes
        public static final int sign_in_tomorrow_award_get = 3421;
        @DrawableRes
        public static final int small_logo = 3422;
        @DrawableRes
        public static final int square_album_item_round_bg = 3423;
        @DrawableRes
        public static final int square_album_item_round_selected = 3424;
        @DrawableRes
        public static final int switch_ios_thumb = 3425;
        @DrawableRes
        public static final int switch_ios_track_off = 3426;
        @DrawableRes
        public static final int switch_ios_track_on = 3427;
        @DrawableRes
        public static final int switch_ios_track_selector = 3428;
        @DrawableRes
        public static final int switch_off = 3429;
        @DrawableRes
        public static final int switch_on = 3430;
        @DrawableRes
        public static final int task_item_bg_cur = 3431;
        @DrawableRes
        public static final int task_item_bg_new = 3432;
        @DrawableRes
        public static final int task_item_bg_old = 3433;
        @DrawableRes
        public static final int test_custom_background = 3434;
        @DrawableRes
        public static final int tip_bg_liked = 3435;
        @DrawableRes
        public static final int tip_bg_not_like = 3436;
        @DrawableRes
        public static final int tip_like_bg_selector = 3437;
        @DrawableRes
        public static final int toast_bg = 3438;
        @DrawableRes
        public static final int tooltip_frame_dark = 3439;
        @DrawableRes
        public static final int tooltip_frame_light = 3440;
        @DrawableRes
        public static final int top_tab_selected_line = 3441;
        @DrawableRes
        public static final int user_detal_sex_bg = 3442;
        @DrawableRes
        public static final int user_home_item_age_bg = 3443;
        @DrawableRes
        public static final int user_home_item_online_status_bg = 3444;
        @DrawableRes
        public static final int user_home_list_item_bg = 3445;
        @DrawableRes
        public static final int user_home_list_item_offline_status_bg = 3446;
        @DrawableRes
        public static final int user_home_list_item_online_status_bg = 3447;
        @DrawableRes
        public static final int video_bg_audio_record = 3448;
        @DrawableRes
        public static final int video_shape_blue_circle = 3449;
        @DrawableRes
        public static final int video_shape_red_dot = 3450;
        @DrawableRes
        public static final int view_toast_bg = 3451;
        @DrawableRes
        public static final int visitor_vip_dialog_bottom_bg = 3452;
        @DrawableRes
        public static final int visitor_vip_dialog_btn_bg = 3453;
        @DrawableRes
        public static final int x_et_svg_ic_clear_24dp = 3454;
        @DrawableRes
        public static final int x_et_svg_ic_hide_password_24dp = 3455;
        @DrawableRes
        public static final int x_et_svg_ic_show_password_24dp = 3456;
        @DrawableRes
        public static final int young_setting_opened_icon = 3457;
        @DrawableRes
        public static final int young_setting_unopen_icon = 3458;
        @DrawableRes
        public static final int yw_1222_146f = 3459;
    }

    /**
     * Dimension constants run from 1924 to 2150 in declaration order, one per line, starting one
     * above the last color value, white_90 at 1923.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 1924;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 1925;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 1926;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 1927;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 1928;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 1929;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 1930;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 1931;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 1932;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 1933;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 1934;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1935;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 1936;
        @DimenRes
        public static final int abc_action_button_min_height_material = 1937;
        @DimenRes
        public static final int abc_action_button_min_width_material = 1938;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 1939;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 1940;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 1941;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 1942;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 1943;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 1944;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 1945;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 1946;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 1947;
        @DimenRes
        public static final int abc_control_corner_material = 1948;
        @DimenRes
        public static final int abc_control_inset_material = 1949;
        @DimenRes
        public static final int abc_control_padding_material = 1950;
        @DimenRes
        public static final int abc_dialog_corner_radius_material = 1951;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 1952;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 1953;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 1954;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 1955;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1956;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 1957;
        @DimenRes
        public static final int abc_dialog_min_width_major = 1958;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 1959;
        @DimenRes
        public static final int abc_dialog_padding_material = 1960;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 1961;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 1962;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 1963;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 1964;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 1965;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 1966;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 1967;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 1968;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 1969;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 1970;
        @DimenRes
        public static final int abc_floating_window_z = 1971;
        @DimenRes
        public static final int abc_list_item_height_large_material = 1972;
        @DimenRes
        public static final int abc_list_item_height_material = 1973;
        @DimenRes
        public static final int abc_list_item_height_small_material = 1974;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 1975;
        @DimenRes
        public static final int abc_panel_menu_list_width = 1976;
        @DimenRes
        public static final int abc_progress_bar_height_material = 1977;
        @DimenRes
        public static final int abc_search_view_preferred_height = 1978;
        @DimenRes
        public static final int abc_search_view_preferred_width = 1979;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 1980;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 1981;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 1982;
        @DimenRes
        public static final int abc_switch_padding = 1983;
        @DimenRes
        public static final int abc_text_size_body_1_material = 1984;
        @DimenRes
        public static final int abc_text_size_body_2_material = 1985;
        @DimenRes
        public static final int abc_text_size_button_material = 1986;
        @DimenRes
        public static final int abc_text_size_caption_material = 1987;
        @DimenRes
        public static final int abc_text_size_display_1_material = 1988;
        @DimenRes
        public static final int abc_text_size_display_2_material = 1989;
        @DimenRes
        public static final int abc_text_size_display_3_material = 1990;
        @DimenRes
        public static final int abc_text_size_display_4_material = 1991;
        @DimenRes
        public static final int abc_text_size_headline_material = 1992;
        @DimenRes
        public static final int abc_text_size_large_material = 1993;
        @DimenRes
        public static final int abc_text_size_medium_material = 1994;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 1995;
        @DimenRes
        public static final int abc_text_size_menu_material = 1996;
        @DimenRes
        public static final int abc_text_size_small_material = 1997;
        @DimenRes
        public static final int abc_text_size_subhead_material = 1998;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 1999;
        @DimenRes
        public static final int abc_text_size_title_material = 2000;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2001;
        @DimenRes
        public static final int action_bar_size = 2002;
        @DimenRes
        public static final int activity_horizontal_margin = 2003;
        @DimenRes
        public static final int appcompat_dialog_background_inset = 2004;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 2005;
        @DimenRes
        public static final int cardview_default_elevation = 2006;
        @DimenRes
        public static final int cardview_default_radius = 2007;
        @DimenRes
        public static final int clock_face_margin_start = 2008;
        @DimenRes
        public static final int common_dialog_round_radius = 2009;
        @DimenRes
        public static final int common_layout_margin = 2010;
        @DimenRes
        public static final int common_layout_margin_10 = 2011;
        @DimenRes
        public static final int common_layout_margin_16 = 2012;
        @DimenRes
        public static final int common_layout_margin_20 = 2013;
        @DimenRes
        public static final int common_layout_margin_4 = 2014;
        @DimenRes
        public static final int common_layout_margin_6 = 2015;
        @DimenRes
        public static final int common_layout_out_padding = 2016;
        @DimenRes
        public static final int common_layout_padding = 2017;
        @DimenRes
        public static final int common_layout_secondary_margin = 2018;
        @DimenRes
        public static final int common_round_radius = 2019;
        @DimenRes
        public static final int common_text_size_10 = 2020;
        @DimenRes
        public static final int common_text_size_11 = 2021;
        @DimenRes
        public static final int common_text_size_12 = 2022;
        @DimenRes
        public static final int common_text_size_14 = 2023;
        @DimenRes
        public static final int common_text_size_15 = 2024;
        @DimenRes
        public static final int common_text_size_16 = 2025;
        @DimenRes
        public static final int common_text_size_18 = 2026;
        @DimenRes
        public static final int common_text_size_24 = 2027;
        @DimenRes
        public static final int common_text_size_36 = 2028;
        @DimenRes
        public static final int common_text_size_40 = 2029;
        @DimenRes
        public static final int common_text_size_dialog_title = 2030;
        @DimenRes
        public static final int common_text_size_normal = 2031;
        @DimenRes
        public static final int common_text_size_secondary = 2032;
        @DimenRes
        public static final int common_text_size_small = 2033;
        @DimenRes
        public static final int common_text_size_tfi = 2034;
        @DimenRes
        public static final int common_text_size_tfo = 2035;
        @DimenRes
        public static final int common_text_size_tips = 2036;
        @DimenRes
        public static final int common_text_size_tt = 2037;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2038;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2039;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2040;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2041;
        @DimenRes
        public static final int compat_control_corner_material = 2042;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 2043;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 2044;
        @DimenRes
        public static final int convenientbanner_margin = 2045;
        @DimenRes
        public static final int def_height = 2046;
        @DimenRes
        public static final int default_dimension = 2047;
        @DimenRes
        public static final int default_status_bar_height = 2048;
        @DimenRes
        public static final int design_appbar_elevation = 2049;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2050;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 2051;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2052;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2053;
        @DimenRes
        public static final int design_bottom_navigation_height = 2054;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 2055;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2056;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2057;
        @DimenRes
        public static final int design_bottom_navigation_label_padding = 2058;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2059;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2060;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2061;
        @DimenRes
        public static final int design_bottom_sheet_elevation = 2062;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2063;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2064;
        @DimenRes
        public static final int design_fab_border_width = 2065;
        @DimenRes
        public static final int design_fab_elevation = 2066;
        @DimenRes
        public static final int design_fab_image_size = 2067;
        @DimenRes
        public static final int design_fab_size_mini = 2068;
        @DimenRes
        public static final int design_fab_size_normal = 2069;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 2070;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2071;
        @DimenRes
        public static final int design_navigation_elevation = 2072;
        @DimenRes
        public static final int design_navigation_icon_padding = 2073;
        @DimenRes
        public static final int design_navigation_icon_size = 2074;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 2075;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 2076;
        @DimenRes
        public static final int design_navigation_max_width = 2077;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2078;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2079;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2080;
        @DimenRes
        public static final int design_snackbar_action_text_color_alpha = 2081;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2082;
        @DimenRes
        public static final int design_snackbar_elevation = 2083;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2084;
        @DimenRes
        public static final int design_snackbar_max_width = 2085;
        @DimenRes
        public static final int design_snackbar_min_width = 2086;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2087;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2088;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2089;
        @DimenRes
        public static final int design_snackbar_text_size = 2090;
        @DimenRes
        public static final int design_tab_max_width = 2091;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2092;
        @DimenRes
        public static final int design_tab_text_size = 2093;
        @DimenRes
        public static final int design_tab_text_size_2line = 2094;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 2095;
        @DimenRes
        public static final int dialog_common_round_radius = 2096;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2097;
        @DimenRes
        public static final int disabled_alpha_material_light = 2098;
        /**
         * As with the drawable icons, the dp_ names are numbered as text: dp_0 is 2099, dp_1 2100,
         * dp_10 2101, dp_100 2102, dp_105 2103 and dp_11 2104, so the digits in a name say nothing
         * about its neighbours' values.
         */
        @DimenRes
        public static final int dp_0 = 2099;
        @DimenRes
        public static final int dp_1 = 2100;
        @DimenRes
        public static final int dp_10 = 2101;
        @DimenRes
        public static final int dp_100 = 2102;
        @DimenRes
        public static final int dp_105 = 2103;
        @DimenRes
        public static final int dp_11 = 2104;
        @DimenRes
        public static final int dp_110 = 2105;
        @DimenRes
        public static final int dp_116 = 2106;
        @DimenRes
        public static final int dp_12 = 2107;
        @DimenRes
        public static final int dp_120 = 2108;
        @DimenRes
        public static final int dp_121 = 2109;
        @DimenRes
        public static final int dp_125 = 2110;
        @DimenRes
        public static final int dp_13 = 2111;
        @DimenRes
        public static final int dp_136 = 2112;
        @DimenRes
        public static final int dp_14 = 2113;
        @DimenRes
        public static final int dp_140 = 2114;
        @DimenRes
        public static final int dp_144 = 2115;
        @DimenRes
        public static final int dp_15 = 2116;
        @DimenRes
        public static final int dp_150 = 2117;
        @DimenRes
        public static final int dp_16 = 2118;
        @DimenRes
        public static final int dp_165 = 2119;
        @DimenRes
        public static final int dp_17 = 2120;
        @DimenRes
        public static final int dp_18 = 2121;
        @DimenRes
        public static final int dp_19 = 2122;
        /**
         * dp_2 (2123) comes only after dp_19 (2122), with dp_20 (2124) after it; likewise dp_3 is
         * 2138, following dp_29 at 2137.
         */
        @DimenRes
        public static final int dp_2 = 2123;
        @DimenRes
        public static final int dp_20 = 2124;
        @DimenRes
        public static final int dp_200 = 2125;
        @DimenRes
        public static final int dp_205 = 2126;
        @DimenRes
        public static final int dp_22 = 2127;
        @DimenRes
        public static final int dp_220 = 2128;
        @DimenRes
        public static final int dp_23 = 2129;
        @DimenRes
        public static final int dp_24 = 2130;
        @DimenRes
        public static final int dp_240 = 2131;
        @DimenRes
        public static final int dp_25 = 2132;
        @DimenRes
        public static final int dp_256 = 2133;
        @DimenRes
        public static final int dp_26 = 2134;
        @DimenRes
        public static final int dp_260 = 2135;
        @DimenRes
        public static final int dp_28 = 2136;
        @DimenRes
        public static final int dp_29 = 2137;
        @DimenRes
        public static final int dp_3 = 2138;
        @DimenRes
        public static final int dp_30 = 2139;
        @DimenRes
        public static final int dp_300 = 2140;
        @DimenRes
        public static final int dp_32 = 2141;
        @DimenRes
        public static final int dp_34 = 2142;
        @DimenRes
        public static final int dp_35 = 2143;
        @DimenRes
        public static final int dp_36 = 2144;
        @DimenRes
        public static final int dp_4 = 2145;
        @DimenRes
        public static final int dp_40 = 2146;
        @DimenRes
        public static final int dp_44 = 2147;
        @DimenRes
        public static final int dp_45 = 2148;
        @DimenRes
        public static final int dp_46 = 2149;
        @DimenRes
        public static final int dp_48 = 2150;
    }

    /**
     * Four bool constants, 1463 to 1466, directly after the last attr value, yearTodayStyle at
     * 1462.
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
     * Attr constants occupy 90 to 164 and 1220 to 1462. The first block is listed far out of
     * numeric order, while the second, from stl_dividerThickness on, rises by one per line.
     */
    public static final class attr {
        /**
         * The first four lines hold 161 to 164 (arrowShaftLength, aspectRatio, aspectRatio2,
         * attributeName), which come numerically after arrowHeadLength (160), declared further
         * down.
         */
        @AttrRes
        public static final int arrowShaftLength = 161;
        @AttrRes
        public static final int aspectRatio = 162;
        @AttrRes
        public static final int aspectRatio2 = 163;
        @AttrRes
        public static final int attributeName = 164;
        /**
         * The Face-prefixed attrs start the attr range at 90, one above array.say_hello_content
         * (89). Their full order is FaceAsCircle 90, FaceAsRoundRect 91, FaceBlueRadus 92,
         * FaceBorderColor 93, FaceBorderWidth 94, FaceFailure 95, FaceFailureScaleType 96,
         * FacePlaceholder 97, FacePlaceholderScaleType 98, FaceProcessor 99, FaceRatio 100,
         * FaceResizeHeight 101, FaceResizeWidth 102, FaceRoundRectRadius 103,
         * FaceRoundingBorderPadding 104, FaceScaleType 105; some of them are declared further
         * down.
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
        /**
         * From actionBarDivider (106) the values climb by one per line to alpha at 150, directly
         * after the Face group, which ends at 105.
         */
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
         * This part is out of order: appBarLayoutStyle (157), arcMode (159) and arrowHeadLength
         * (160) are listed before alphabeticModifiers to antiAlias (151 to 156) and
         * applyMotionScene (158).
         */
        @AttrRes
        public static final int appBarLayoutStyle = 157;
        @AttrRes
        public static final int arcMode = 159;
        @AttrRes
        public static final int arrowHeadLength = 160;
        @AttrRes
        public static final int alphabeticModifiers = 151;
        @AttrRes
        public static final int altSrc = 152;
        @AttrRes
        public static final int animMode = 153;
        @AttrRes
        public static final int animate_relativeTo = 154;
        @AttrRes
        public static final int animationMode = 155;
        @AttrRes
        public static final int antiAlias = 156;
        @AttrRes
        public static final int applyMotionScene = 158;
        /**
         * The remaining Face attrs are declared here rather than with their group:
         * FaceRoundingBorderPadding 104, FacePlaceholderScaleType 98, FaceRatio 100,
         * FaceRoundRectRadius 103, FaceResizeHeight 101, FaceResizeWidth 102, FaceProcessor 99,
         * FaceFailureScaleType 96 and FaceBorderColor 93.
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
        @AttrRes
        public static final int FaceBorderColor = 93;
        /**
         * The second attr block starts here at 1220 and runs one per line in declaration order up
         * to 1462.
         */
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
        @AttrRes
        public static final int strokeColor = 1237;
        @AttrRes
        public static final int strokeWidth = 1238;
        /**
         * stroke_color (1239) and stroke_width (1240) are separate constants from strokeColor
         * (1237) and strokeWidth (1238).
         */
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
        @AttrRes
        public static final int wshAccentColor = 1445;
        @AttrRes
        public static final int wshPrimaryColor = 1446;
        @AttrRes
        public static final int wshShadowColor = 1447;
        @AttrRes
        public static final int wshShadowRadius = 1448;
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
         * yearTodayStyle, at 1462, is the highest attr value; bool.abc_action_bar_embed_tabs
         * continues at 1463.
         */
        @AttrRes
        public static final int yearTodayStyle = 1462;
    }

    /**
     * Color constants span 1691 to 1923, but they are not declared in numeric order: several
     * groups are listed ahead of or behind their place, as the notes below show.
     */
    public static final class color {
        /**
         * conversation_bg (1691) and the design_ colors (1692 to 1729) run in line order.
         */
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
         * percent50translucentBlack to radiobutton_themeable_attribute_color (1843 to 1861) are
         * listed here, ahead of faceUnityYellow (1736) and the other lower-numbered colors that
         * follow.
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
         * The lower numbers resume here: faceUnityYellow is 1736, and the lines below rise by one
         * at a time to notification_material_background_media_default_color at 1842, just below
         * percent50translucentBlack (1843), listed above.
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
         * The rpsdk_ colors (1864 to 1887) are listed before ripple_material_dark and
         * ripple_material_light, which hold the lower values 1862 and 1863.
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
        @ColorRes
        public static final int ripple_material_dark = 1862;
        @ColorRes
        public static final int ripple_material_light = 1863;
        /**
         * From sec_verify_background_transparent at 1888 the values again rise by one per line, up
         * to transparent at 1921.
         */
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
        @ColorRes
        public static final int select_color_white_red = 1902;
        @ColorRes
        public static final int selector_color_beauty_item = 1903;
        @ColorRes
        public static final int selector_color_beauty_title = 1904;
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
        @ColorRes
        public static final int trans = 1920;
        @ColorRes
        public static final int transparent = 1921;
        /**
         * Listed near the end but numbered early: the dim_foreground_ colors are 1730 to 1733 and
         * the error_color_material_ colors 1734 and 1735, filling the values between
         * design_snackbar_background_color (1729) and faceUnityYellow (1736).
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
         * white (1922) and white_90 (1923) are the highest color values, and
         * dimen.abc_action_bar_content_inset_material follows at 1924.
         */
        @ColorRes
        public static final int white = 1922;
        @ColorRes
        public static final int white_90 = 1923;
    }
    /**
     * A single array constant, 89, which falls between the last anim value (88) and the first attr
     * value (90).
     */
    public static final class array {
        @ArrayRes
        public static final int say_hello_content = 89;
    }
    /**
     * Anim constants are 1 to 88 in declaration order, the lowest values in the file.
     */
    public static final class anim {
        /**
         * abc_fade_in holds 1, the smallest value used anywhere in these classes.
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
         * v_fragment_pop_exit, at 88, is the last anim value; array.say_hello_content takes the
         * next number, 89.
         */
        @AnimRes
        public static final int v_fragment_pop_exit = 88;
    }
}
