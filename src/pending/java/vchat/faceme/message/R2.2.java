package vchat.faceme.message;

/**
 * Every field here is a static final int set from a literal, so the compiler treats each one as a
 * constant expression. That lets the names appear in annotation arguments and switch case labels.
 * It also means the number is copied into each class that uses it, so a changed value only reaches
 * callers once they are recompiled.
 */
public final class R2 {
    /**
     * Each name has the form Group_attribute, and no two fields in this class share a value. So
     * one number identifies exactly one group and attribute pair, and two of these constants can
     * never clash as case labels in the same switch. Fields are listed by name in character-code
     * order, not by value, so neighbouring declarations need not hold neighbouring numbers.
     */
    public static final class styleable {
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
         * BallPulseFooter_srlClassicsSpinnerStyle (6612) is a separate constant from
         * ClassicsFooter_srlClassicsSpinnerStyle (6746) and ClassicsHeader_srlClassicsSpinnerStyle
         * (6764). The group prefix, not the attribute suffix, decides the value.
         */
        @androidx.annotation.StyleableRes
        public static final int BallPulseFooter_srlAnimatingColor = 6611;
        @androidx.annotation.StyleableRes
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 6612;
        @androidx.annotation.StyleableRes
        public static final int BallPulseFooter_srlNormalColor = 6613;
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
        /**
         * srlAccentColor and srlPrimaryColor recur across groups with different numbers. For
         * example, srlAccentColor is 6637 under BezierRadarHeader, 6745 under ClassicsFooter and
         * 6763 under ClassicsHeader.
         */
        @androidx.annotation.StyleableRes
        public static final int BezierRadarHeader_srlAccentColor = 6637;
        @androidx.annotation.StyleableRes
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 6638;
        @androidx.annotation.StyleableRes
        public static final int BezierRadarHeader_srlPrimaryColor = 6639;
        /**
         * backgroundTint also appears under three groups: 6640 here, 6648 for BottomNavigationView
         * and 6661 for BottomSheetBehavior_Layout. Swapping one for another would compile but name
         * a different pair.
         */
        @androidx.annotation.StyleableRes
        public static final int BottomAppBar_backgroundTint = 6640;
        /**
         * BottomAppBar and BottomNavigationView each have their own elevation field (6641 and
         * 6649). BottomSheetBehavior_Layout has no field by this name; it uses android_elevation
         * at 6660 instead.
         */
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
         * The android_ infix marks an attribute from the platform android namespace, so
         * android_elevation and a bare elevation are different names. In this group, 6660 sorts
         * first because "android" precedes "backgroundTint" and "behavior".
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
         * CameraView runs from 6672 to 6676. Its only platform attribute,
         * android_adjustViewBounds, takes the first value because "android" sorts before
         * "aspectRatio".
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
         * CardView covers 6677 to 6689. android_minHeight and android_minWidth come before every
         * card and content attribute because "android" sorts ahead of them.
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
        /**
         * CardView ends at 6689 and Chip_ starts at 6690. Between them in the listing sits the
         * ChipGroup block, whose values are higher.
         */
        @androidx.annotation.StyleableRes
        public static final int CardView_contentPaddingTop = 6689;
        /**
         * ChipGroup is declared before Chip_ because the character 'G' has a lower code than '_'.
         * Its values (6730 to 6735) nevertheless come after the whole Chip_ range (6690 to 6729).
         * A numeric range test for Chip_ attributes is therefore 6690 to 6729 inclusive, and
         * ChipGroup is a separate range.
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
         * The Chip_ fields are 40 constants from 6690 to 6729. The six android_ attributes (6690
         * to 6695) come first since every other attribute name in this group sorts after
         * "android".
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
         * CircleProgressView (6736 to 6738) and CircularProgressView (6739 to 6744) are separate
         * groups with close names. Their colour fields are not interchangeable: progress_color is
         * 6737, while progColor is 6741.
         */
        @androidx.annotation.StyleableRes
        public static final int CircleProgressView_progress_circle_color = 6736;
        @androidx.annotation.StyleableRes
        public static final int CircleProgressView_progress_color = 6737;
        @androidx.annotation.StyleableRes
        public static final int CircleProgressView_thumb_radius = 6738;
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
         * ClassicsFooter covers 6745 to 6762 and ClassicsHeader covers 6763 to 6784, but the two
         * groups are not mirror images. srlTextNothing exists only under ClassicsFooter, and
         * srlEnableLastTime, srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and
         * srlTextUpdate exist only under ClassicsHeader.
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
        /**
         * No ClassicsHeader field matches this one, so code shared between header and footer can't
         * reach for a header counterpart.
         */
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
         * Matching suffixes differ by 18 between footer and header for the first few fields, for
         * example srlAccentColor 6745 and 6763. From srlEnableLastTime onward the header has extra
         * fields, so that offset stops holding; srlTextSizeTitle is 6762 in the footer but 6782
         * here.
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
         * CleanableEditText has just two fields, 6785 and 6786. Its scale constant is unrelated to
         * the CommonAndroidWheelView common_awv_scaleX at 6815.
         */
        @androidx.annotation.StyleableRes
        public static final int CleanableEditText_clearIcon = 6785;
        @androidx.annotation.StyleableRes
        public static final int CleanableEditText_scale = 6786;
        /**
         * CollapsingToolbarLayout_Layout_ is its own group. It is listed before
         * CollapsingToolbarLayout_ because 'L' has a lower code than 'c', yet its two values (6803
         * and 6804) come after that group's range of 6787 to 6802.
         */
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6803;
        @androidx.annotation.StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6804;
        /**
         * The CollapsingToolbarLayout_ values run 6787 to 6802 with no gaps. The nearest higher
         * numbers belong to the _Layout_ group declared just above.
         */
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
         * alpha (6805) and android_alpha (6806) are two distinct fields of the same group, one for
         * each namespace. Code reading both needs both constants.
         */
        @androidx.annotation.StyleableRes
        public static final int ColorStateListItem_alpha = 6805;
        @androidx.annotation.StyleableRes
        public static final int ColorStateListItem_android_alpha = 6806;
        @androidx.annotation.StyleableRes
        public static final int ColorStateListItem_android_color = 6807;
        /**
         * The three Common groups use separate infixes: common_awv_ from 6808 to 6816, common_civ_
         * from 6817 to 6820, and common_icv_ from 6821 to 6827. The textsize field here is spelled
         * in lower case as it stands.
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
        @androidx.annotation.StyleableRes
        public static final int CommonCircleImageView_common_civ_border_color = 6817;
        @androidx.annotation.StyleableRes
        public static final int CommonCircleImageView_common_civ_border_overlay = 6818;
        @androidx.annotation.StyleableRes
        public static final int CommonCircleImageView_common_civ_border_width = 6819;
        @androidx.annotation.StyleableRes
        public static final int CommonCircleImageView_common_civ_circle_background_color = 6820;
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
         * CompoundButton ends at 6831, the last value before the gap that precedes the
         * ConstraintLayout_Layout block.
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
         * No field in this class holds a value from 6832 to 6942, so the numbers are not dense. A
         * table indexed by value minus 6606 would have a run of 111 unused slots here.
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
        /**
         * From here on the group's own attributes follow the eleven android_ ones (6943 to 6952).
         * barrierAllowsGoneWidgets is the first at 6953.
         */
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
        /**
         * ConstraintLayout_Layout_ runs from 6943 to 6967, and 6967 is the highest value in the
         * class. Any bound or table size derived from these fields should use that number, not the
         * last value of an earlier group.
         */
        @androidx.annotation.StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6967;
    }
}
