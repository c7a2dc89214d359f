package vchat.faceme.message;

/**
 * Holds nothing but constant ints, so everything in it is fixed when this file is compiled; no
 * field is assigned or read from resources at run time.
 */
public final class R2 {

    /**
     * Every field here is a static final int with a literal initializer. That makes it a
     * compile-time constant, so javac copies the number into each class that reads it. Editing a
     * value here leaves already compiled readers with the old number until they are rebuilt too.
     */
    public static final class styleable {

        /**
         * StyleableRes lets lint flag a styleable index passed where another resource kind is
         * expected, and flag another kind of int passed here. Because these fields are constant
         * expressions, they can also be used as annotation arguments and switch case labels.
         * Removing final, or giving two fields the same value, would break any such use: a switch
         * with two equal case labels does not compile.
         */
        @androidx.annotation.StyleableRes
        public static final int GradientColor_android_startY = 7340;
        @androidx.annotation.StyleableRes
        public static final int GradientColor_android_tileMode = 7341;
        @androidx.annotation.StyleableRes
        public static final int GradientColor_android_type = 7342;
        /**
         * The numbering has gaps: GradientColor_android_type is 7342 and this field is 7345. Look
         * a field up by name rather than working out its value from a neighbour's.
         */
        @androidx.annotation.StyleableRes
        public static final int ImageDotView_src = 7345;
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
         * Names read Group_attribute. Attributes from the android: namespace keep an android_
         * infix, so KeyAttribute_android_alpha and KeyCycle_android_alpha are different entries
         * with different values, 7364 and 7381. Within each group the android_ entries sort first
         * here, since "android" comes before the other attribute names alphabetically.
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
         * KeyCycle shares most of its attribute names with KeyAttribute and KeyTimeCycle. Each
         * group still gets its own value, e.g. curveFit is 7375, 7391 and 7423. A constant from
         * one group cannot be used to read another group's attributes.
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
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_framePosition = 7433;
        @androidx.annotation.StyleableRes
        public static final int KeyTrigger_motionTarget = 7434;
        /**
         * Values follow the group name and then the attribute name. Here motionTarget, 7434, comes
         * before motion_postLayoutCollision, 7435, because 'T' sorts before '_'. A new attribute
         * slotted into this order shifts every later number by one.
         */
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
         * Layout is the largest group shown, running from 7443 to 7509: 67 entries whose values
         * rise by one in declaration order.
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
        /**
         * The attribute name itself contains underscores, so splitting a field name at its last
         * underscore does not recover the attribute. This one is constraint_referenced_ids under
         * group Layout.
         */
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
        @androidx.annotation.StyleableRes
        public static final int Layout_maxHeight = 7506;
        @androidx.annotation.StyleableRes
        public static final int Layout_maxWidth = 7507;
        @androidx.annotation.StyleableRes
        public static final int Layout_minHeight = 7508;
        @androidx.annotation.StyleableRes
        public static final int Layout_minWidth = 7509;
        /**
         * Only one attribute is listed for this group. Its value, 7510, is distinct from
         * Layout_android_orientation, 7451, and LinearLayoutCompat_android_orientation, 7514,
         * although all three name the same android: attribute.
         */
        @androidx.annotation.StyleableRes
        public static final int LinearConstraintLayout_android_orientation = 7510;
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
         * The group here is LinearLayoutCompat_Layout, not LinearLayoutCompat, so splitting at the
         * first underscore gives the wrong group. The whole LinearLayoutCompat group, 7511 to
         * 7519, comes before it because a shorter group name that is a prefix sorts first.
         */
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7520;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 7521;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 7522;
        @androidx.annotation.StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 7523;
        @androidx.annotation.StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7524;
        @androidx.annotation.StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 7525;
        /**
         * The lottie_ prefix is part of each attribute name, so it is not removed when forming the
         * field name. The group runs from 7526 to 7541: 16 consecutive values.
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
        @androidx.annotation.StyleableRes
        public static final int LureVideoCardView_radius = 7542;
        @androidx.annotation.StyleableRes
        public static final int LureVideoCardView_radius_color = 7543;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 7544;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 7545;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 7546;
        @androidx.annotation.StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 7547;
        /**
         * These follow the MaterialAlertDialog group, 7544 to 7547, because ordering is by group
         * name first. A sort over whole field names would put MaterialAlertDialogTheme_ ahead,
         * since 'T' sorts before '_'. Keep that in mind when matching these numbers against a
         * plain sorted list of names.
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
         * Same pattern as above: MaterialButton, 7553 to 7572, is numbered before
         * MaterialButtonToggleGroup because its group name is a prefix of this one.
         */
        @androidx.annotation.StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 7573;
        @androidx.annotation.StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 7574;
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
         * MaterialButton_android_checkable, 7553, and this field, 7594, name the same android:
         * attribute. Because the groups differ, they never share a value.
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
        /**
         * This is the highest value in this class, 7601. Values here are not ordered from zero, so
         * no range check can assume they start at zero.
         */
        @androidx.annotation.StyleableRes
        public static final int MaterialCardView_state_dragged = 7601;
    }
}
