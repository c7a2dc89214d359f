package vchat.faceme;

import androidx.annotation.StyleRes;

/**
 * Holds style resource ids as public static final int constants. They are compile-time constants,
 * so code can use them where Java needs a constant, such as annotation arguments and switch
 * labels. The class is final and has only static members, so it is never subclassed and needs no
 * instance.
 */
public final class R2 {

    /**
     * The ids here run upward from 7947 to 8231 with no duplicates. Each field name is the style
     * name with every '.' written as '_'. For example, Platform_AppCompat_Light stands for the
     * style Platform.AppCompat.Light.
     */
    public static final class style {
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 7947;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 7948;
        /**
         * "MyDatePickerDialogTheme" (7949) comes after the two "MaterialAlertDialog..." ids
         * because 'y' follows 'a'. Adding a style whose name sorts between them would shift every
         * later id.
         */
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
        /**
         * RP_Dialog and RP_FullScreenTheme keep their names as they stand. Callers refer to them
         * only through these constant names, never through the raw numbers 7964 and 7965.
         */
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
         * Dotted names sort before longer plain names with the same start.
         * "ShapeAppearance.MaterialComponents" (7983) comes before "ShapeAppearanceOverlay" (7989)
         * because '.' comes before 'O'.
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
        /**
         * "Test.ShapeAppearanceOverlay..." (8004) sorts ahead of "TestStyleWithLineHeight" (8009)
         * by the same rule: '.' comes before 'S'.
         */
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
        /**
         * The order is plain character code order, with capitals before lower case.
         * "TestStyleWithThemeLineHeightAttribute" (8011) sorts before "TestStyleWithoutLineHeight"
         * (8012) because 'T' (84) comes before 'o' (111).
         */
        @StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 8011;
        @StyleRes
        public static final int TestStyleWithoutLineHeight = 8012;
        @StyleRes
        public static final int TestThemeWithLineHeight = 8013;
        @StyleRes
        public static final int TestThemeWithLineHeightDisabled = 8014;
        /**
         * The TextAppearance ids run contiguously from 8015 to 8103. Callers must still refer to
         * each by name, since any style added to or removed from the sorted set shifts every value
         * after it.
         */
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
        /**
         * Theme_AppCompat (8105) directly follows TextViewStyle_TextDirection (8104).
         * "TextViewStyle" sorts before "Theme" because 'x' (120) comes before 'h'... no wait, 'h'
         * (104) comes first. The two names first differ at their third letter, 'x' versus 'h', and
         * "Tex" comes before "The" because 'x' follows 'e'... they first differ at the
         * second-to-third position: "Te" versus "Th", and 'e' (101) comes before 'h' (104).
         */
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
         * The ids follow the character order of the dotted style names, not the order of the field
         * names in this file. "Theme.AppCompat.DayNight.Dialog.Alert" (8110) and
         * "...Dialog.MinWidth" (8111) sort before "...DialogWhenLarge" (8112), because '.' (code
         * 46) comes before 'W' (code 87). So this field's value is higher than the two fields
         * below it. Do not reorder fields or renumber them to "fix" the sequence.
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
         * The same dotted-name ordering applies here: Dialog_Alert is 8115, Dialog_MinWidth is
         * 8116, and DialogWhenLarge is 8117. That places this field two ids above the one that
         * follows it in the file.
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
         * The numbering jumps here from 8121 (Theme_AppCompat_Light_Dialog) to 8182. No field in
         * this class takes a value in 8122 through 8181. So no id may be worked out from another
         * by adding an offset, and code must not assume the range is contiguous.
         * "Theme.AppCompat.Light.Dialog" sorts before "ThemeOverlay.AppCompat" because '.' comes
         * before 'O'.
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
        /**
         * The ThemeOverlay_MaterialComponents block runs without gaps from 8192 to 8230, in
         * dotted-name order. For example, "...Dialog.Alert" (8208) comes before
         * "...Dialog.Alert.Framework" (8209) because the shorter name is a prefix of the longer
         * one.
         */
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
        /**
         * "ThemeOverlay.MaterialComponents.Light.Dialog.Alert.Framework" (8212) sorts after
         * "...Light.BottomSheetDialog" (8211) because 'D' follows 'B'. It still comes before
         * "...MaterialAlertDialog" (8213) because 'L' comes before 'M'.
         */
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
         * This is the highest id in the class (8231). "ThemeOverlayColorAccentRed" sorts after
         * every "ThemeOverlay.<...>" name because '.' comes before 'C'. A new style name that
         * sorts later would take a higher id.
         */
        @StyleRes
        public static final int ThemeOverlayColorAccentRed = 8231;
    }
}
