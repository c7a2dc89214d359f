/*
 * Keeps every option for the sign-in page in flat private fields that are filled through chained
 * setters. Each setter stores one value and returns the same instance, so a builder can write new
 * PageSettings().setNavHidden(true).setLogoWidth(80) as one expression. No setter checks, clamps
 * or converts its argument: the last call for a field wins, and a field never set keeps the Java
 * default of 0, 0.0f, false or null. The getters at the end read back the activity start and
 * finish animations, the five animation switches, background-click closing of the dialog and the
 * immersive status bar. Related fields are stored separately, so a flag and the values it goes
 * with must each be set.
 */
package com.mob.secverify.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * The resolved look of the sign-in page that UIThemeFactory builds from the default theme and the
 * app's UiSettings: colors, sizes and offsets in pixels, texts, drawables and switches.
 */
public class PageSettings {
    /**
     * Title bar group. Every int here starts at 0 and every boolean at false until a setter runs,
     * so a reader cannot tell an explicit 0 from an unset field.
     */
    private int navColor;
    private String navText;
    private int navTextColor;
    private Drawable navCloseImg;
    private boolean navTransparent;
    private boolean navHidden;
    private boolean navCloseImgHidden;
    private int navTextSize;
    private int navCloseImgWidth;
    private int navCloseImgHeight;
    /**
     * Left, right and top offsets of the close image are kept in separate fields. Setting one
     * leaves the others unchanged, and no code here decides which wins when more than one is
     * non-zero.
     */
    private int navCloseImgOffsetX;
    private int navCloseImgOffsetRightX;
    private int navCloseImgOffsetY;
    /**
     * Drawable fields hold the reference they were given. A caller that later changes that same
     * Drawable changes what this object holds too.
     */
    private Drawable backgroundImg;
    private boolean backgroundClickClose;
    private Drawable logoImg;
    private boolean logoHidden;
    /**
     * Logo size and position. The X/RightX and Y/BottomY pairs are independent, and
     * logoAlignParentRight is a separate switch. All of them can be set at once.
     */
    private int logoWidth;
    private int logoHeight;
    private int logoOffsetX;
    private int logoOffsetY;
    private int logoOffsetRightX;
    private int logoOffsetBottomY;
    private boolean logoAlignParentRight;
    /**
     * Number fields follow the same pattern as the logo: a color int, a size, four offsets, a
     * hidden switch and a right-align switch.
     */
    private int numberColor;
    private int numberSize;
    private int numberOffsetX;
    private int numberOffsetY;
    private boolean numberHidden;
    private int numberOffsetRightX;
    private int numberOffsetBottomY;
    private boolean numberAlignParentRight;
    /**
     * Fields for the switch-account text, laid out like the number fields plus its own text
     * string. A null text is stored as null, with no fallback.
     */
    private int switchAccColor;
    private int switchAccTextSize;
    private boolean switchAccHidden;
    private int switchAccOffsetX;
    private int switchAccOffsetY;
    private String switchAccText;
    private int switchAccOffsetRightX;
    private int switchAccOffsetBottomY;
    private boolean switchAccAlignParentRight;
    /**
     * Login button group. Width and height sit beside the four offsets, and none are checked
     * against each other or against the screen.
     */
    private Drawable loginBtnImg;
    private String loginBtnText;
    private int loginBtnTextColor;
    private int loginBtnTextSize;
    private int loginBtnWidth;
    private int loginBtnHeight;
    private int loginBtnOffsetX;
    private int loginBtnOffsetY;
    private boolean loginBtnHidden;
    private int loginBtnOffsetRightX;
    private int loginBtnOffsetBottomY;
    private boolean loginBtnAlignParentRight;
    /**
     * checkboxDefaultState starts false when no setter runs, the same value as an explicit
     * setCheckboxDefaultState(false).
     */
    private boolean checkboxDefaultState;
    private int agreementColor;
    private Drawable checkboxImg;
    private boolean checkboxHidden;
    /**
     * The checkbox scales are floats. An unset scale is 0.0f rather than 1.0f, because no
     * initializer gives it a value.
     */
    private float checkboxScaleX;
    private float checkboxScaleY;
    /**
     * Agreement offsets are four independent ints, in the same layout as the other elements.
     */
    private int agreementOffsetX;
    private int agreementOffsetRightX;
    private int agreementOffsetY;
    private int agreementOffsetBottomY;
    /**
     * Kept as a plain int with no lookup or check here.
     */
    private int agreementBaseTextColorId;
    private boolean agreementGravityLeft;
    private int agreementTextSize;
    private boolean agreementHidden;
    private boolean agreementAlignParentRight;
    /**
     * Three separate texts for the carrier agreements. Each is stored as given, and an empty
     * string stays empty.
     */
    private String agreementCmccText;
    private String agreementCuccText;
    private String agreementCtccText;
    /**
     * Pieces of the agreement sentence: a start, three joining texts and an end. They are stored
     * separately, with no joining or spacing added in this class.
     */
    private String agreementTextStart;
    private String agreementTextAnd1;
    private String agreementTextAnd2;
    private String agreementTextAnd3;
    private String agreementTextEnd;
    /**
     * Slogan group, laid out like the number and logo groups.
     */
    private boolean sloganHidden;
    private int sloganTextColor;
    private int sloganTextSize;
    private int sloganOffsetX;
    private int sloganOffsetY;
    private int sloganOffsetBottomY;
    private int sloganOffsetRightX;
    private boolean sloganAlignParentRight;
    /**
     * The custom agreement slots are numbered 1 to 3. Each slot's color, name, address and page
     * title sit in separate fields with separate setters, so filling one field of a slot leaves
     * the rest untouched.
     */
    private int cusAgreementColor1;
    private int cusAgreementColor2;
    private int cusAgreementColor3;
    /**
     * dialogTheme and dialogAlignBottom are plain switches. Setting them does not fill the dialog
     * size and offset fields further down.
     */
    private boolean dialogTheme;
    private boolean dialogAlignBottom;
    /**
     * Five animation switches. No code here makes them exclusive, so more than one can be true at
     * once, and each getter reports only its own field.
     */
    private boolean translateAnim;
    private boolean rightTranslateAnim;
    private boolean bottomTranslateAnim;
    private boolean zoomAnim;
    private boolean fadeAnim;
    /**
     * The hint type is an int with no range check. Any value, negative ones included, is stored as
     * given.
     */
    private int agreementUncheckHintType;
    private String agreementUncheckHintText;
    /**
     * Scale types are enum references and may be null when not set.
     */
    private ImageView.ScaleType navCloseImgScaleType;
    private ImageView.ScaleType agreementPageCloseImgScaleType;
    private Drawable agreementPageCloseImg;
    private boolean agreementPageCloseImgHidden;
    private boolean agreementPageTitleHidden;
    private int agreementPageCloseImgWidth;
    private int agreementPageCloseImgHeight;
    private int agreementPageTitleTextColor;
    private int agreementPageTitleTextSize;
    private boolean agreementPageTitleTextBold;
    /**
     * Checkbox offsets use the same four-field layout as the other page elements.
     */
    private int checkboxOffsetX;
    private int checkboxOffsetRightX;
    private int checkboxOffsetY;
    private int checkboxOffsetBottomY;
    /**
     * Read back through isImmersiveTheme() and isImmersiveStatusTextColorBlack() at the end of the
     * class.
     */
    private boolean immersiveTheme;
    private boolean immersiveStatusTextColorBlack;
    /**
     * Bold switches, one per text element. Each defaults to false.
     */
    private boolean navTextBold;
    private boolean numberBold;
    private boolean switchAccTextBold;
    private boolean loginBtnTextBold;
    private boolean agreementTextBold;
    private boolean sloganTextBold;
    private boolean agreementTextWithUnderLine;
    /**
     * Window switches stored without any tie to immersiveTheme.
     */
    private boolean fullScreen;
    private boolean virtualButtonTransparent;
    /**
     * Titles for the agreement pages: the main one and one for each custom slot.
     */
    private String agreementPageTitle;
    private String cusAgreementPageOneTitle;
    private String cusAgreementPageTwoTitle;
    private String cusAgreementPageThreeTitle;
    /**
     * Name and address pairs for the custom agreement slots. Nothing checks that an address is
     * given when a name is, or the reverse.
     */
    private String cusAgreementName1;
    private String cusAgreementUrl1;
    private String cusAgreementName2;
    private String cusAgreementUrl2;
    private String cusAgreementName3;
    private String cusAgreementUrl3;
    private String agreementText;
    /**
     * Holds the Toast instance handed in, not a copy, so the caller and this object share one
     * Toast.
     */
    private Toast agreementUncheckToast;
    /**
     * Each activity transition is a flag plus an in id and an out id. The flag is not set by the
     * id setters, so a reader that checks hasStartActivityAnim() first will skip the ids while the
     * flag is false.
     */
    private boolean hasStartActivityAnim;
    private int startInAnim;
    private int startOutAnim;
    private boolean hasFinishActivityAnim;
    private int finishInAnim;
    private int finishOutAnim;
    /**
     * Dialog size and offsets. They are stored whether or not dialogTheme is true.
     */
    private int dialogWidth;
    private int dialogHeight;
    private int dialogOffsetX;
    private int dialogOffsetY;
    /**
     * Mask drawable and background-click switch for the dialog. The switch is read back through
     * isDialogBackgroundClickClose().
     */
    private Drawable dialogMaskBackground;
    private boolean dialogBackgroundClickClose;

    /**
     * Stores the int as given. A literal such as 0xFF336699 is legal and is held as the negative
     * value -13408615; nothing here rejects negative colors.
     */
    public PageSettings setNavColor(int navColor) {
        this.navColor = navColor;
        return this;
    }

    /**
     * Passing null clears any earlier text, because the field is simply overwritten.
     */
    public PageSettings setNavText(String navText) {
        this.navText = navText;
        return this;
    }

    public PageSettings setNavTextColor(int navTextColor) {
        this.navTextColor = navTextColor;
        return this;
    }

    /**
     * Keeps the same Drawable reference. Passing null removes an image set earlier.
     */
    public PageSettings setNavCloseImg(Drawable navCloseImg) {
        this.navCloseImg = navCloseImg;
        return this;
    }

    public PageSettings setNavTransparent(boolean navTransparent) {
        this.navTransparent = navTransparent;
        return this;
    }

    public PageSettings setNavHidden(boolean navHidden) {
        this.navHidden = navHidden;
        return this;
    }

    public PageSettings setNavCloseImgHidden(boolean navCloseImgHidden) {
        this.navCloseImgHidden = navCloseImgHidden;
        return this;
    }

    /**
     * Sizes are ints with no unit conversion here. A call with 0 cannot be told apart from no call
     * at all.
     */
    public PageSettings setNavTextSize(int navTextSize) {
        this.navTextSize = navTextSize;
        return this;
    }

    public PageSettings setNavCloseImgWidth(int navCloseImgWidth) {
        this.navCloseImgWidth = navCloseImgWidth;
        return this;
    }

    public PageSettings setNavCloseImgHeight(int navCloseImgHeight) {
        this.navCloseImgHeight = navCloseImgHeight;
        return this;
    }

    /**
     * Offsets accept any int, negative values included, and are stored untouched.
     */
    public PageSettings setNavCloseImgOffsetX(int navCloseImgOffsetX) {
        this.navCloseImgOffsetX = navCloseImgOffsetX;
        return this;
    }

    /**
     * Independent of the left offset. Both can hold values at the same time.
     */
    public PageSettings setNavCloseImgOffsetRightX(int navCloseImgOffsetRightX) {
        this.navCloseImgOffsetRightX = navCloseImgOffsetRightX;
        return this;
    }

    public PageSettings setNavCloseImgOffsetY(int navCloseImgOffsetY) {
        this.navCloseImgOffsetY = navCloseImgOffsetY;
        return this;
    }

    /**
     * Background drawable. The reference is kept as passed, with null allowed.
     */
    public PageSettings setBackgroundImg(Drawable backgroundImg) {
        this.backgroundImg = backgroundImg;
        return this;
    }

    public PageSettings setBackgroundClickClose(boolean backgroundClickClose) {
        this.backgroundClickClose = backgroundClickClose;
        return this;
    }

    public PageSettings setLogoImg(Drawable logoImg) {
        this.logoImg = logoImg;
        return this;
    }

    public PageSettings setLogoHidden(boolean logoHidden) {
        this.logoHidden = logoHidden;
        return this;
    }

    /**
     * No check that width or height is positive. A call with -1 keeps -1.
     */
    public PageSettings setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
        return this;
    }

    public PageSettings setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
        return this;
    }

    /**
     * The logo has four offsets, and setting one never resets another.
     */
    public PageSettings setLogoOffsetX(int logoOffsetX) {
        this.logoOffsetX = logoOffsetX;
        return this;
    }

    public PageSettings setLogoOffsetY(int logoOffsetY) {
        this.logoOffsetY = logoOffsetY;
        return this;
    }

    public PageSettings setLogoOffsetRightX(int logoOffsetRightX) {
        this.logoOffsetRightX = logoOffsetRightX;
        return this;
    }

    public PageSettings setLogoOffsetBottomY(int logoOffsetBottomY) {
        this.logoOffsetBottomY = logoOffsetBottomY;
        return this;
    }

    /**
     * A switch kept apart from the offsets. Turning it on leaves logoOffsetX as it was.
     */
    public PageSettings setLogoAlignParentRight(boolean logoAlignParentRight) {
        this.logoAlignParentRight = logoAlignParentRight;
        return this;
    }

    public PageSettings setNumberColor(int numberColor) {
        this.numberColor = numberColor;
        return this;
    }

    public PageSettings setNumberSize(int numberSize) {
        this.numberSize = numberSize;
        return this;
    }

    public PageSettings setNumberOffsetX(int numberOffsetX) {
        this.numberOffsetX = numberOffsetX;
        return this;
    }

    public PageSettings setNumberOffsetY(int numberOffsetY) {
        this.numberOffsetY = numberOffsetY;
        return this;
    }

    public PageSettings setNumberHidden(boolean numberHidden) {
        this.numberHidden = numberHidden;
        return this;
    }

    public PageSettings setNumberOffsetRightX(int numberOffsetRightX) {
        this.numberOffsetRightX = numberOffsetRightX;
        return this;
    }

    public PageSettings setNumberOffsetBottomY(int numberOffsetBottomY) {
        this.numberOffsetBottomY = numberOffsetBottomY;
        return this;
    }

    public PageSettings setNumberAlignParentRight(boolean numberAlignParentRight) {
        this.numberAlignParentRight = numberAlignParentRight;
        return this;
    }

    /**
     * Same shape as the number setters, with its own separate fields.
     */
    public PageSettings setSwitchAccColor(int switchAccColor) {
        this.switchAccColor = switchAccColor;
        return this;
    }

    public PageSettings setSwitchAccTextSize(int switchAccTextSize) {
        this.switchAccTextSize = switchAccTextSize;
        return this;
    }

    public PageSettings setSwitchAccHidden(boolean switchAccHidden) {
        this.switchAccHidden = switchAccHidden;
        return this;
    }

    public PageSettings setSwitchAccOffsetX(int switchAccOffsetX) {
        this.switchAccOffsetX = switchAccOffsetX;
        return this;
    }

    public PageSettings setSwitchAccOffsetY(int switchAccOffsetY) {
        this.switchAccOffsetY = switchAccOffsetY;
        return this;
    }

    /**
     * The string is stored as is. Passing null clears an earlier text.
     */
    public PageSettings setSwitchAccText(String switchAccText) {
        this.switchAccText = switchAccText;
        return this;
    }

    public PageSettings setSwitchAccOffsetRightX(int switchAccOffsetRightX) {
        this.switchAccOffsetRightX = switchAccOffsetRightX;
        return this;
    }

    public PageSettings setSwitchAccOffsetBottomY(int switchAccOffsetBottomY) {
        this.switchAccOffsetBottomY = switchAccOffsetBottomY;
        return this;
    }

    public PageSettings setSwitchAccAlignParentRight(boolean switchAccAlignParentRight) {
        this.switchAccAlignParentRight = switchAccAlignParentRight;
        return this;
    }

    public PageSettings setLoginBtnImg(Drawable loginBtnImg) {
        this.loginBtnImg = loginBtnImg;
        return this;
    }

    public PageSettings setLoginBtnText(String loginBtnText) {
        this.loginBtnText = loginBtnText;
        return this;
    }

    public PageSettings setLoginBtnTextColor(int loginBtnTextColor) {
        this.loginBtnTextColor = loginBtnTextColor;
        return this;
    }

    public PageSettings setLoginBtnTextSize(int loginBtnTextSize) {
        this.loginBtnTextSize = loginBtnTextSize;
        return this;
    }

    /**
     * Login button width. Like every size here, it is not checked against the height or the
     * offsets.
     */
    public PageSettings setLoginBtnWidth(int loginBtnWidth) {
        this.loginBtnWidth = loginBtnWidth;
        return this;
    }

    public PageSettings setLoginBtnHeight(int loginBtnHeight) {
        this.loginBtnHeight = loginBtnHeight;
        return this;
    }

    public PageSettings setLoginBtnOffsetX(int loginBtnOffsetX) {
        this.loginBtnOffsetX = loginBtnOffsetX;
        return this;
    }

    public PageSettings setLoginBtnOffsetY(int loginBtnOffsetY) {
        this.loginBtnOffsetY = loginBtnOffsetY;
        return this;
    }

    public PageSettings setLoginBtnHidden(boolean loginBtnHidden) {
        this.loginBtnHidden = loginBtnHidden;
        return this;
    }

    public PageSettings setLoginBtnOffsetRightX(int loginBtnOffsetRightX) {
        this.loginBtnOffsetRightX = loginBtnOffsetRightX;
        return this;
    }

    public PageSettings setLoginBtnOffsetBottomY(int loginBtnOffsetBottomY) {
        this.loginBtnOffsetBottomY = loginBtnOffsetBottomY;
        return this;
    }

    public PageSettings setLoginBtnAlignParentRight(boolean loginBtnAlignParentRight) {
        this.loginBtnAlignParentRight = loginBtnAlignParentRight;
        return this;
    }

    /**
     * A false argument stores the same value the field already had by default.
     */
    public PageSettings setCheckboxDefaultState(boolean checkboxDefaultState) {
        this.checkboxDefaultState = checkboxDefaultState;
        return this;
    }

    public PageSettings setAgreementColor(int agreementColor) {
        this.agreementColor = agreementColor;
        return this;
    }

    public PageSettings setCheckboxImg(Drawable checkboxImg) {
        this.checkboxImg = checkboxImg;
        return this;
    }

    public PageSettings setCheckboxHidden(boolean checkboxHidden) {
        this.checkboxHidden = checkboxHidden;
        return this;
    }

    /**
     * A float parameter also accepts an int argument through widening, so setCheckboxScaleX(2)
     * stores 2.0f.
     */
    public PageSettings setCheckboxScaleX(float checkboxScaleX) {
        this.checkboxScaleX = checkboxScaleX;
        return this;
    }

    public PageSettings setCheckboxScaleY(float checkboxScaleY) {
        this.checkboxScaleY = checkboxScaleY;
        return this;
    }

    public PageSettings setAgreementOffsetX(int agreementOffsetX) {
        this.agreementOffsetX = agreementOffsetX;
        return this;
    }

    public PageSettings setAgreementOffsetRightX(int agreementOffsetRightX) {
        this.agreementOffsetRightX = agreementOffsetRightX;
        return this;
    }

    public PageSettings setAgreementOffsetY(int agreementOffsetY) {
        this.agreementOffsetY = agreementOffsetY;
        return this;
    }

    public PageSettings setAgreementOffsetBottomY(int agreementOffsetBottomY) {
        this.agreementOffsetBottomY = agreementOffsetBottomY;
        return this;
    }

    /**
     * Stored as passed, with no resolution or check.
     */
    public PageSettings setAgreementBaseTextColorId(int agreementBaseTextColorId) {
        this.agreementBaseTextColorId = agreementBaseTextColorId;
        return this;
    }

    public PageSettings setAgreementGravityLeft(boolean agreementGravityLeft) {
        this.agreementGravityLeft = agreementGravityLeft;
        return this;
    }

    public PageSettings setAgreementTextSize(int agreementTextSize) {
        this.agreementTextSize = agreementTextSize;
        return this;
    }

    public PageSettings setAgreementHidden(boolean agreementHidden) {
        this.agreementHidden = agreementHidden;
        return this;
    }

    public PageSettings setAgreementAlignParentRight(boolean agreementAlignParentRight) {
        this.agreementAlignParentRight = agreementAlignParentRight;
        return this;
    }

    /**
     * One setter per carrier text. Each overwrites only its own field.
     */
    public PageSettings setAgreementCmccText(String agreementCmccText) {
        this.agreementCmccText = agreementCmccText;
        return this;
    }

    public PageSettings setAgreementCuccText(String agreementCuccText) {
        this.agreementCuccText = agreementCuccText;
        return this;
    }

    public PageSettings setAgreementCtccText(String agreementCtccText) {
        this.agreementCtccText = agreementCtccText;
        return this;
    }

    /**
     * The sentence pieces are kept apart. Changing one leaves the other four as they were.
     */
    public PageSettings setAgreementTextStart(String agreementTextStart) {
        this.agreementTextStart = agreementTextStart;
        return this;
    }

    public PageSettings setAgreementTextAnd1(String agreementTextAnd1) {
        this.agreementTextAnd1 = agreementTextAnd1;
        return this;
    }

    public PageSettings setAgreementTextAnd2(String agreementTextAnd2) {
        this.agreementTextAnd2 = agreementTextAnd2;
        return this;
    }

    public PageSettings setAgreementTextAnd3(String agreementTextAnd3) {
        this.agreementTextAnd3 = agreementTextAnd3;
        return this;
    }

    public PageSettings setAgreementTextEnd(String agreementTextEnd) {
        this.agreementTextEnd = agreementTextEnd;
        return this;
    }

    /**
     * The slogan setters mirror the number and logo setters field for field.
     */
    public PageSettings setSloganHidden(boolean sloganHidden) {
        this.sloganHidden = sloganHidden;
        return this;
    }

    public PageSettings setSloganTextColor(int sloganTextColor) {
        this.sloganTextColor = sloganTextColor;
        return this;
    }

    public PageSettings setSloganTextSize(int sloganTextSize) {
        this.sloganTextSize = sloganTextSize;
        return this;
    }

    public PageSettings setSloganOffsetX(int sloganOffsetX) {
        this.sloganOffsetX = sloganOffsetX;
        return this;
    }

    public PageSettings setSloganOffsetY(int sloganOffsetY) {
        this.sloganOffsetY = sloganOffsetY;
        return this;
    }

    public PageSettings setSloganOffsetBottomY(int sloganOffsetBottomY) {
        this.sloganOffsetBottomY = sloganOffsetBottomY;
        return this;
    }

    public PageSettings setSloganOffsetRightX(int sloganOffsetRightX) {
        this.sloganOffsetRightX = sloganOffsetRightX;
        return this;
    }

    public PageSettings setSloganAlignParentRight(boolean sloganAlignParentRight) {
        this.sloganAlignParentRight = sloganAlignParentRight;
        return this;
    }

    /**
     * The slot 1 color is independent of slots 2 and 3. A color set without a name is still
     * stored.
     */
    public PageSettings setCusAgreementColor1(int cusAgreementColor1) {
        this.cusAgreementColor1 = cusAgreementColor1;
        return this;
    }

    public PageSettings setCusAgreementColor2(int cusAgreementColor2) {
        this.cusAgreementColor2 = cusAgreementColor2;
        return this;
    }

    public PageSettings setCusAgreementColor3(int cusAgreementColor3) {
        this.cusAgreementColor3 = cusAgreementColor3;
        return this;
    }

    /**
     * Turning the dialog switch on fills nothing else. The width, height and offsets need their
     * own calls.
     */
    public PageSettings setDialogTheme(boolean dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public PageSettings setDialogAlignBottom(boolean dialogAlignBottom) {
        this.dialogAlignBottom = dialogAlignBottom;
        return this;
    }

    /**
     * Each animation switch overwrites only its own field. Setting translate on does not turn fade
     * or zoom off.
     */
    public PageSettings setTranslateAnim(boolean translateAnim) {
        this.translateAnim = translateAnim;
        return this;
    }

    public PageSettings setRightTranslateAnim(boolean rightTranslateAnim) {
        this.rightTranslateAnim = rightTranslateAnim;
        return this;
    }

    public PageSettings setBottomTranslateAnim(boolean bottomTranslateAnim) {
        this.bottomTranslateAnim = bottomTranslateAnim;
        return this;
    }

    public PageSettings setZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PageSettings setFadeAnim(boolean fadeAnim) {
        this.fadeAnim = fadeAnim;
        return this;
    }

    /**
     * Any int is accepted, with no list of allowed values checked here.
     */
    public PageSettings setAgreementUncheckHintType(int agreementUncheckHintType) {
        this.agreementUncheckHintType = agreementUncheckHintType;
        return this;
    }

    public PageSettings setAgreementUncheckHintText(String agreementUncheckHintText) {
        this.agreementUncheckHintText = agreementUncheckHintText;
        return this;
    }

    /**
     * A null scale type is stored as null, with no default put in its place.
     */
    public PageSettings setNavCloseImgScaleType(ImageView.ScaleType navCloseImgScaleType) {
        this.navCloseImgScaleType = navCloseImgScaleType;
        return this;
    }

    public PageSettings setAgreementPageCloseImgScaleType(ImageView.ScaleType agreementPageCloseImgScaleType) {
        this.agreementPageCloseImgScaleType = agreementPageCloseImgScaleType;
        return this;
    }

    /**
     * Close image for the agreement page. The reference is kept as given.
     */
    public PageSettings setAgreementPageCloseImg(Drawable agreementPageCloseImg) {
        this.agreementPageCloseImg = agreementPageCloseImg;
        return this;
    }

    public PageSettings setAgreementPageCloseImgHidden(boolean agreementPageCloseImgHidden) {
        this.agreementPageCloseImgHidden = agreementPageCloseImgHidden;
        return this;
    }

    public PageSettings setAgreementPageTitleHidden(boolean agreementPageTitleHidden) {
        this.agreementPageTitleHidden = agreementPageTitleHidden;
        return this;
    }

    /**
     * Size of the agreement page close image, with no unit or range check.
     */
    public PageSettings setAgreementPageCloseImgWidth(int agreementPageCloseImgWidth) {
        this.agreementPageCloseImgWidth = agreementPageCloseImgWidth;
        return this;
    }

    public PageSettings setAgreementPageCloseImgHeight(int agreementPageCloseImgHeight) {
        this.agreementPageCloseImgHeight = agreementPageCloseImgHeight;
        return this;
    }

    public PageSettings setAgreementPageTitleTextColor(int agreementPageTitleTextColor) {
        this.agreementPageTitleTextColor = agreementPageTitleTextColor;
        return this;
    }

    public PageSettings setAgreementPageTitleTextSize(int agreementPageTitleTextSize) {
        this.agreementPageTitleTextSize = agreementPageTitleTextSize;
        return this;
    }

    public PageSettings setAgreementPageTitleTextBold(boolean agreementPageTitleTextBold) {
        this.agreementPageTitleTextBold = agreementPageTitleTextBold;
        return this;
    }

    /**
     * Checkbox offsets. The X/RightX and Y/BottomY pairs can both be set.
     */
    public PageSettings setCheckboxOffsetX(int checkboxOffsetX) {
        this.checkboxOffsetX = checkboxOffsetX;
        return this;
    }

    public PageSettings setCheckboxOffsetRightX(int checkboxOffsetRightX) {
        this.checkboxOffsetRightX = checkboxOffsetRightX;
        return this;
    }

    public PageSettings setCheckboxOffsetY(int checkboxOffsetY) {
        this.checkboxOffsetY = checkboxOffsetY;
        return this;
    }

    public PageSettings setCheckboxOffsetBottomY(int checkboxOffsetBottomY) {
        this.checkboxOffsetBottomY = checkboxOffsetBottomY;
        return this;
    }

    /**
     * Only this field changes. The full-screen and virtual-button switches stay as they were.
     */
    public PageSettings setImmersiveTheme(boolean immersiveTheme) {
        this.immersiveTheme = immersiveTheme;
        return this;
    }

    public PageSettings setImmersiveStatusTextColorBlack(boolean immersiveStatusTextColorBlack) {
        this.immersiveStatusTextColorBlack = immersiveStatusTextColorBlack;
        return this;
    }

    /**
     * Each bold switch touches only the text element it names.
     */
    public PageSettings setNavTextBold(boolean navTextBold) {
        this.navTextBold = navTextBold;
        return this;
    }

    public PageSettings setNumberBold(boolean numberBold) {
        this.numberBold = numberBold;
        return this;
    }

    public PageSettings setSwitchAccTextBold(boolean switchAccTextBold) {
        this.switchAccTextBold = switchAccTextBold;
        return this;
    }

    public PageSettings setLoginBtnTextBold(boolean loginBtnTextBold) {
        this.loginBtnTextBold = loginBtnTextBold;
        return this;
    }

    public PageSettings setAgreementTextBold(boolean agreementTextBold) {
        this.agreementTextBold = agreementTextBold;
        return this;
    }

    public PageSettings setSloganTextBold(boolean sloganTextBold) {
        this.sloganTextBold = sloganTextBold;
        return this;
    }

    /**
     * Underline switch for the agreement text, kept apart from the bold switch.
     */
    public PageSettings setAgreementTextWithUnderLine(boolean agreementTextWithUnderLine) {
        this.agreementTextWithUnderLine = agreementTextWithUnderLine;
        return this;
    }

    /**
     * Full-screen and virtual-button switches are stored independently of the immersive fields.
     */
    public PageSettings setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public PageSettings setVirtualButtonTransparent(boolean virtualButtonTransparent) {
        this.virtualButtonTransparent = virtualButtonTransparent;
        return this;
    }

    public PageSettings setAgreementPageTitle(String agreementPageTitle) {
        this.agreementPageTitle = agreementPageTitle;
        return this;
    }

    /**
     * Titles for the custom agreement pages, one field for each slot.
     */
    public PageSettings setCusAgreementPageOneTitle(String cusAgreementPageOneTitle) {
        this.cusAgreementPageOneTitle = cusAgreementPageOneTitle;
        return this;
    }

    public PageSettings setCusAgreementPageTwoTitle(String cusAgreementPageTwoTitle) {
        this.cusAgreementPageTwoTitle = cusAgreementPageTwoTitle;
        return this;
    }

    public PageSettings setCusAgreementPageThreeTitle(String cusAgreementPageThreeTitle) {
        this.cusAgreementPageThreeTitle = cusAgreementPageThreeTitle;
        return this;
    }

    /**
     * A name for slot 1 is stored even when its address is null. The two are written only by their
     * own setters.
     */
    public PageSettings setCusAgreementName1(String cusAgreementName1) {
        this.cusAgreementName1 = cusAgreementName1;
        return this;
    }

    public PageSettings setCusAgreementUrl1(String cusAgreementUrl1) {
        this.cusAgreementUrl1 = cusAgreementUrl1;
        return this;
    }

    public PageSettings setCusAgreementName2(String cusAgreementName2) {
        this.cusAgreementName2 = cusAgreementName2;
        return this;
    }

    public PageSettings setCusAgreementUrl2(String cusAgreementUrl2) {
        this.cusAgreementUrl2 = cusAgreementUrl2;
        return this;
    }

    public PageSettings setCusAgreementName3(String cusAgreementName3) {
        this.cusAgreementName3 = cusAgreementName3;
        return this;
    }

    public PageSettings setCusAgreementUrl3(String cusAgreementUrl3) {
        this.cusAgreementUrl3 = cusAgreementUrl3;
        return this;
    }

    /**
     * The whole agreement text, stored beside the separate start, joining and end pieces. Setting
     * it does not clear them.
     */
    public PageSettings setAgreementText(String agreementText) {
        this.agreementText = agreementText;
        return this;
    }

    /**
     * Keeps the caller's Toast object itself. A later change the caller makes to that Toast is
     * seen through this field.
     */
    public PageSettings setAgreementUncheckToast(Toast agreementUncheckToast) {
        this.agreementUncheckToast = agreementUncheckToast;
        return this;
    }

    /**
     * Setting this flag does not check that startInAnim or startOutAnim was set. With the flag
     * true and no ids set, both getters still return 0.
     */
    public PageSettings setHasStartActivityAnim(boolean hasStartActivityAnim) {
        this.hasStartActivityAnim = hasStartActivityAnim;
        return this;
    }

    /**
     * Stored as a plain int. The default is 0 when no call is made.
     */
    public PageSettings setStartInAnim(int startInAnim) {
        this.startInAnim = startInAnim;
        return this;
    }

    public PageSettings setStartOutAnim(int startOutAnim) {
        this.startOutAnim = startOutAnim;
        return this;
    }

    /**
     * The finish flag is independent of the start flag. Either transition can be on while the
     * other is off.
     */
    public PageSettings setHasFinishActivityAnim(boolean hasFinishActivityAnim) {
        this.hasFinishActivityAnim = hasFinishActivityAnim;
        return this;
    }

    public PageSettings setFinishInAnim(int finishInAnim) {
        this.finishInAnim = finishInAnim;
        return this;
    }

    public PageSettings setFinishOutAnim(int finishOutAnim) {
        this.finishOutAnim = finishOutAnim;
        return this;
    }

    /**
     * Dialog width and height are stored even while dialogTheme is false.
     */
    public PageSettings setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public PageSettings setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    public PageSettings setDialogOffsetX(int dialogOffsetX) {
        this.dialogOffsetX = dialogOffsetX;
        return this;
    }

    public PageSettings setDialogOffsetY(int dialogOffsetY) {
        this.dialogOffsetY = dialogOffsetY;
        return this;
    }

    /**
     * Dialog mask drawable, kept by reference and allowed to be null.
     */
    public PageSettings setDialogMaskBackground(Drawable dialogMaskBackground) {
        this.dialogMaskBackground = dialogMaskBackground;
        return this;
    }

    public PageSettings setDialogBackgroundClickClose(boolean dialogBackgroundClickClose) {
        this.dialogBackgroundClickClose = dialogBackgroundClickClose;
        return this;
    }

    /**
     * Returns the stored id, which is 0 when setStartInAnim was never called, whatever the flag
     * says.
     */
    public int getStartInAnim() {
        return startInAnim;
    }

    public int getStartOutAnim() {
        return startOutAnim;
    }

    /**
     * Reports only the flag. Callers must read getStartInAnim() and getStartOutAnim() separately.
     */
    public boolean hasStartActivityAnim() {
        return hasStartActivityAnim;
    }

    /**
     * Each animation getter returns its own switch, so several of them can report true at once.
     */
    public boolean isBottomTranslateAnim() {
        return bottomTranslateAnim;
    }

    public boolean isFadeAnim() {
        return fadeAnim;
    }

    public boolean isRightTranslateAnim() {
        return rightTranslateAnim;
    }

    public boolean isTranslateAnim() {
        return translateAnim;
    }

    public boolean isZoomAnim() {
        return zoomAnim;
    }

    /**
     * Like the start getters, these return 0 when no id was set.
     */
    public int getFinishInAnim() {
        return finishInAnim;
    }

    public int getFinishOutAnim() {
        return finishOutAnim;
    }

    public boolean hasFinishActivityAnim() {
        return hasFinishActivityAnim;
    }

    /**
     * Returns the click-close switch as set, which is false by default even when dialogTheme is
     * on.
     */
    public boolean isDialogBackgroundClickClose() {
        return dialogBackgroundClickClose;
    }

    /**
     * Immersive getters return false unless their setters stored true.
     */
    public boolean isImmersiveStatusTextColorBlack() {
        return immersiveStatusTextColorBlack;
    }

    public boolean isImmersiveTheme() {
        return immersiveTheme;
    }
}
