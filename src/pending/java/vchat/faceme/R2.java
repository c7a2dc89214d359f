package vchat.faceme;

import androidx.annotation.StyleableRes;

/**
 * Every field is static final with a literal initializer, which makes it a compile-time constant.
 * Java copies the number into each class that reads it, so a class compiled earlier keeps the old
 * number until it is recompiled. It also means the fields can be used in annotation arguments and
 * switch case labels.
 */
public final class R2 {
    /**
     * From Badge_badgeGravity to CompoundButton_buttonTintMode there are 253 fields holding
     * exactly the values 8706 to 8958 (8958 - 8706 + 1 = 253). Each value is used once, so every
     * value maps back to a single field; a new entry must not reuse one. The lowercase class name
     * matches the R.styleable form, so references read as R2.styleable.Name.
     */
    public static final class styleable {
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
        @StyleableRes
        public static final int BallPulseFooter_srlAnimatingColor = 8712;
        /**
         * The same suffix gets its own number under each prefix. srlClassicsSpinnerStyle is 8713
         * here, 8867 under ClassicsFooter and 8885 under ClassicsHeader. A constant from one group
         * can't stand in for the same-named attribute of another group.
         */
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
        /**
         * backgroundTint here is 8761, unrelated to BottomAppBar_backgroundTint (8750). A matching
         * suffix never implies a matching or nearby value.
         */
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
         * The android_ part of the name sets this field apart from a plain elevation field.
         * BottomAppBar_elevation (8751) and this BottomSheetBehavior_Layout_android_elevation
         * (8773) are separate entries with separate numbers.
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
         * minHeight is 8793 and minWidth is 8792, so these two fields are listed in the opposite
         * order to their values. Don't swap the numbers to make the list read in ascending order.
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
         * The seven Chip_android_ fields take 8805 to 8811 in an order unrelated to their names.
         * textAppearance has the lowest (8805) and checkable the highest (8811). The other Chip
         * fields carry on from 8812 in name order.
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
         * ClassicsFooter and ClassicsHeader share many suffixes, but the two runs differ in
         * length, so the gap between matching fields isn't fixed. srlAccentColor is 8866 against
         * 8884, a gap of 18. srlTextSizeTitle is 8883 against 8903, a gap of 20. Don't derive a
         * header value from a footer value by adding an offset.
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
         * android_alpha is 8933 while android_color is 8932, and the plain alpha field follows at
         * 8934. The listing order and the numeric order differ here as well.
         */
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 8933;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 8932;
        @StyleableRes
        public static final int ColorStateListItem_alpha = 8934;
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
        @StyleableRes
        public static final int CompoundButton_android_button = 8955;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 8956;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 8957;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 8958;
        /**
         * The run jumps here from 8958 to 9075, and inside this group the numbers don't follow the
         * names: maxWidth is 9075, maxHeight 9076, minWidth 9077, minHeight 9078 and elevation
         * 9081. Look each one up by name; never work it out from its place in the list.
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
    }
}
