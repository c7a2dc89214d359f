/*
 * Holds the sign-in page's look as plain private fields: ids, sizes, offsets, texts, drawables,
 * animations, dialog geometry and switches. The nested Builder is the only writer: it owns one
 * instance, its setters store arguments straight into it, and build() hands that same instance
 * out. The getters read fields back with no conversion, check or fallback. The Builder's setters
 * cover thirteen fields, the first block of ids and sizes, and the rest keep their start values:
 * ints at -1, booleans at false except navTransparent, both close-image scale types at
 * CENTER_INSIDE, checkbox scales at 1f, and Strings, Drawables and the Toast at null.
 */
package com.mob.secverify.datatype;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Look of the sign-in page: resource ids and sizes set through the Builder. A value left unset
 * (-1, null, or the default page's switch) gives the default page's (UIThemeFactory).
 */
public class UiSettings {

    /**
     * Every int field in this class starts at -1 as its unset mark. Android resource ids are
     * positive, so a real id never equals it. For sizes, offsets and widths, though, a value of
     * exactly -1 cannot be asked for, since it reads the same as unset.
     */
    private int backgroundImgId = -1;
    private int navCloseImgId = -1;
    private int numberColorId = -1;
    private int numberSizeId = -1;
    private int switchAccColorId = -1;
    private int switchAccTextSize = -1;
    private int loginBtnImgId = -1;
    private int loginBtnTextSize = -1;
    private int loginBtnWidth = -1;
    private int loginBtnHeight = -1;
    private int checkboxImgId = -1;
    private int agreementColorId = -1;
    private int agreementBaseTextColorId = -1;
    private int navColorId = -1;
    /**
     * This int and the String after it form one of several id/text pairs, along with switchAccText
     * and switchAccTextString, loginBtnTextId and loginBtnText, the agreement and page-title
     * pairs, and cusAgreementNameIdN and cusAgreementNameN. Each half is stored on its own,
     * starting at -1 or null, and this class never copies one into the other or picks between
     * them.
     */
    private int navTextId = -1;
    private String navText;
    private int navTextColorId = -1;
    /**
     * Drawable fields like this one sit beside an int id: navCloseImgId here, and likewise for
     * backgroundImg, logoImg, loginBtnImg, checkboxImg and agreementPageCloseImg. The object is
     * held by reference and starts null; both slots can be filled at once, and nothing here
     * resolves them.
     */
    private Drawable navCloseImg;
    private int navTextSize = -1;
    private int navCloseImgWidth = -1;
    private int navCloseImgHeight = -1;
    /**
     * Positioned elements carry offsets in pairs, X with RightX and Y with BottomY; this close
     * image has X, RightX and Y but no BottomY. Each offset starts at -1 on its own, so a reader
     * can tell which member of a pair was given, and the class itself applies neither.
     */
    private int navCloseImgOffsetX = -1;
    private int navCloseImgOffsetRightX = -1;
    private int navCloseImgOffsetY = -1;
    private Drawable backgroundImg;
    private int logoImgId = -1;
    private Drawable logoImg;
    /**
     * logoWidth and logoHeight are kept apart from the image, so a logo given only by logoImgId or
     * logoImg leaves both sizes at -1.
     */
    private int logoWidth = -1;
    private int logoHeight = -1;
    private int logoOffsetX = -1;
    private int logoOffsetY = -1;
    private int logoOffsetBottomY = -1;
    private int logoOffsetRightX = -1;
    private int numberOffsetX = -1;
    private int numberOffsetY = -1;
    private int numberOffsetBottomY = -1;
    private int numberOffsetRightX = -1;
    private int switchAccOffsetX = -1;
    private int switchAccOffsetY = -1;
    private int switchAccText = -1;
    private String switchAccTextString;
    private int switchAccOffsetBottomY = -1;
    private int switchAccOffsetRightX = -1;
    private Drawable loginBtnImg;
    private int loginBtnTextId = -1;
    private String loginBtnText;
    private int loginBtnTextColorId = -1;
    private int loginBtnOffsetX = -1;
    private int loginBtnOffsetY = -1;
    private int loginBtnOffsetBottomY = -1;
    private int loginBtnOffsetRightX = -1;
    private Drawable checkboxImg;
    private int checkboxOffsetX = -1;
    private int checkboxOffsetRightX = -1;
    private int checkboxOffsetY = -1;
    private int checkboxOffsetBottomY = -1;
    private int agreementOffsetX = -1;
    private int agreementOffsetRightX = -1;
    private int agreementOffsetY = -1;
    private int agreementOffsetBottomY = -1;
    private int agreementTextSize = -1;
    /**
     * The agreement line is stored in pieces, each with an int and a String slot: one text each
     * for Cmcc, Cucc and Ctcc, a start text, three joiners and an end text.
     */
    private int agreementCmccText = -1;
    private String agreementCmccTextString;
    private int agreementCuccText = -1;
    private String agreementCuccTextString;
    private int agreementCtccText = -1;
    private String agreementCtccTextString;
    private int agreementTextStart = -1;
    private String agreementTextStartString;
    private int agreementTextAnd1 = -1;
    private String agreementTextAndString1;
    private int agreementTextAnd2 = -1;
    private String agreementTextAndString2;
    private int agreementTextAnd3 = -1;
    private String agreementTextAndString3;
    private int agreementTextEnd = -1;
    private String agreementTextEndString;
    private int sloganTextColor = -1;
    private int sloganTextSize = -1;
    private int sloganOffsetX = -1;
    private int sloganOffsetY = -1;
    private int sloganOffsetRightX = -1;
    /**
     * The unchecked-agreement hint is spread over four fields, all stored independently: this id,
     * this text, agreementUncheckHintType (an int, -1 at start) and agreementUncheckToast (a Toast
     * object).
     */
    private int agreementUncheckHintTextId = -1;
    private String agreementUncheckHintText;
    private int agreementPageTitle = -1;
    private String agreementPageTitleString;
    /**
     * Titles for the three custom agreement pages, numbered One, Two and Three here but 1, 2 and 3
     * in the cusAgreementName, Color and Url fields. Each title again has an int and a String
     * slot.
     */
    private int cusAgreementPageOneTitle = -1;
    private String cusAgreementPageOneTitleString;
    private int cusAgreementPageTwoTitle = -1;
    private String cusAgreementPageTwoTitleString;
    private int cusAgreementPageThreeTitle = -1;
    private String cusAgreementPageThreeTitleString;
    private int agreementPageCloseImgId = -1;
    private Drawable agreementPageCloseImg;
    private int agreementPageCloseImgWidth = -1;
    private int agreementPageCloseImgHeight = -1;
    private int agreementPageTitleTextColor = -1;
    private int agreementPageTitleTextSize = -1;
    /**
     * Declared apart from sloganOffsetX, sloganOffsetY and sloganOffsetRightX, it completes the
     * slogan's X/RightX and Y/BottomY pairs and starts at -1 like them.
     */
    private int sloganOffsetBottomY = -1;
    /**
     * Each of the three custom agreements has a name id, a name and a color here, plus a URL and a
     * Seted flag declared further down. The three sets are independent, so the second can be
     * filled while the first stays empty.
     */
    private int cusAgreementNameId1 = -1;
    private String cusAgreementName1;
    private int cusAgreementColor1 = -1;
    private int cusAgreementNameId2 = -1;
    private String cusAgreementName2;
    private int cusAgreementColor2 = -1;
    private int cusAgreementNameId3 = -1;
    private String cusAgreementName3;
    private int cusAgreementColor3 = -1;
    /**
     * Four animation ids, all -1 at start. The hasStartActivityAnim and hasFinishActivityAnim
     * flags are separate booleans, so an id can be set while its flag still reads false.
     */
    private int startInAnim = -1;
    private int startOutAnim = -1;
    private int finishInAnim = -1;
    private int finishOutAnim = -1;
    /**
     * Dialog geometry and mask, each -1 until set. They sit beside dialogTheme, dialogAlignBottom
     * and dialogBackgroundClickClose, which start false, so these values are stored whether or not
     * dialogTheme is on.
     */
    private int dialogWidth = -1;
    private int dialogHeight = -1;
    private int dialogOffsetX = -1;
    private int dialogOffsetY = -1;
    private int dialogMaskBackground = -1;
    private Drawable dialogBackgroundDrawable;
    /**
     * The only boolean here that starts true: a fresh instance reports a transparent navigation
     * bar, while every other switch starts false.
     */
    private boolean navTransparent = true;
    private boolean navHidden;
    private boolean navCloseImgHidden;
    /**
     * CENTER_INSIDE scales the image uniformly so both sides fit the view, and never scales up.
     * For example, a 48x48 image in a 24x24 view is drawn 24x24, while a 16x16 one stays 16x16.
     * agreementPageCloseImgScaleType starts the same way.
     */
    private ImageView.ScaleType navCloseImgScaleType = ImageView.ScaleType.CENTER_INSIDE;
    private boolean backgroundClickClose;
    private boolean logoHidden;
    private boolean logoAlignParentRight;
    private boolean numberHidden;
    private boolean numberAlignParentRight;
    private boolean switchAccHidden;
    private boolean switchAccAlignParentRight;
    private boolean loginBtnHidden;
    private boolean loginBtnAlignParentRight;
    private boolean checkboxDefaultState;
    private boolean checkboxHidden;
    /**
     * These are scale factors, not sizes: 1f leaves the checkbox at its own size and 2f doubles
     * that side. Being floats, they have no -1 unset mark, unlike the int fields.
     */
    private float checkboxScaleX = 1f;
    private float checkboxScaleY = 1f;
    private boolean agreementGravityLeft;
    private boolean agreementHidden;
    private boolean agreementAlignParentRight;
    private boolean sloganHidden;
    private boolean sloganAlignParentRight;
    private boolean immersiveTheme;
    private boolean immersiveStatusTextColorBlack;
    private boolean dialogTheme;
    private boolean dialogAlignBottom;
    /**
     * Five animation switches, all false at start. This class does not make them exclusive, so
     * several can read true at once.
     */
    private boolean translateAnim;
    private boolean rightTranslateAnim;
    private boolean bottomTranslateAnim;
    private boolean zoomAnim;
    private boolean fadeAnim;
    private int agreementUncheckHintType = -1;
    private boolean navTextBold;
    private boolean numberBold;
    private boolean switchAccTextBold;
    private boolean loginBtnTextBold;
    private boolean agreementTextBold;
    private boolean sloganTextBold;
    private boolean agreementTextWithUnderLine;
    private boolean fullScreen;
    private boolean virtualButtonTransparent;
    private boolean agreementPageCloseImgHidden;
    private ImageView.ScaleType agreementPageCloseImgScaleType = ImageView.ScaleType.CENTER_INSIDE;
    private boolean agreementPageTitleHidden;
    private boolean agreementPageTitleTextBold;
    private String cusAgreementUrl1;
    /**
     * Each Seted flag pairs with its cusAgreementColorN. Read as a packed ARGB int, -1 is
     * 0xFFFFFFFF, opaque white, so the color's -1 start value alone cannot mark it unset. Each
     * flag starts false and is read through isCusAgreementColorNSeted.
     */
    private boolean cusAgreementColor1Seted;
    private String cusAgreementUrl2;
    private boolean cusAgreementColor2Seted;
    private String cusAgreementUrl3;
    private boolean cusAgreementColor3Seted;
    private String agreementText;
    /**
     * Held as a Toast object, null at start; getAgreementUncheckToast returns this same object,
     * not a new one.
     */
    private Toast agreementUncheckToast;
    private boolean hasStartActivityAnim;
    private boolean hasFinishActivityAnim;
    private boolean dialogBackgroundClickClose;

    /**
     * Each getter from here on returns its field exactly as stored. An int never given reads -1,
     * and a String, Drawable or Toast never given reads null; there is no fallback to defaults
     * inside this class.
     */
    public int getBackgroundImgId() {
        return backgroundImgId;
    }

    public int getNavCloseImgId() {
        return navCloseImgId;
    }

    public int getNumberColorId() {
        return numberColorId;
    }

    public int getNumberSizeId() {
        return numberSizeId;
    }

    public int getSwitchAccColorId() {
        return switchAccColorId;
    }

    public int getSwitchAccTextSize() {
        return switchAccTextSize;
    }

    public int getLoginBtnImgId() {
        return loginBtnImgId;
    }

    public int getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public int getLoginBtnWidth() {
        return loginBtnWidth;
    }

    public int getLoginBtnHeight() {
        return loginBtnHeight;
    }

    public int getCheckboxImgId() {
        return checkboxImgId;
    }

    public int getAgreementColorId() {
        return agreementColorId;
    }

    public int getAgreementBaseTextColorId() {
        return agreementBaseTextColorId;
    }

    public int getNavColorId() {
        return navColorId;
    }

    public int getNavTextId() {
        return navTextId;
    }

    public String getNavText() {
        return navText;
    }

    public int getNavTextColorId() {
        return navTextColorId;
    }

    /**
     * Returns the held Drawable itself, so bounds or alpha changed on the result also change the
     * object this instance keeps.
     */
    public Drawable getNavCloseImg() {
        return navCloseImg;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public int getNavCloseImgWidth() {
        return navCloseImgWidth;
    }

    public int getNavCloseImgHeight() {
        return navCloseImgHeight;
    }

    public int getNavCloseImgOffsetX() {
        return navCloseImgOffsetX;
    }

    public int getNavCloseImgOffsetRightX() {
        return navCloseImgOffsetRightX;
    }

    public int getNavCloseImgOffsetY() {
        return navCloseImgOffsetY;
    }

    public Drawable getBackgroundImg() {
        return backgroundImg;
    }

    public int getLogoImgId() {
        return logoImgId;
    }

    public Drawable getLogoImg() {
        return logoImg;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public int getLogoHeight() {
        return logoHeight;
    }

    public int getLogoOffsetX() {
        return logoOffsetX;
    }

    public int getLogoOffsetY() {
        return logoOffsetY;
    }

    public int getLogoOffsetBottomY() {
        return logoOffsetBottomY;
    }

    public int getLogoOffsetRightX() {
        return logoOffsetRightX;
    }

    public int getNumberOffsetX() {
        return numberOffsetX;
    }

    public int getNumberOffsetY() {
        return numberOffsetY;
    }

    public int getNumberOffsetBottomY() {
        return numberOffsetBottomY;
    }

    public int getNumberOffsetRightX() {
        return numberOffsetRightX;
    }

    public int getSwitchAccOffsetX() {
        return switchAccOffsetX;
    }

    public int getSwitchAccOffsetY() {
        return switchAccOffsetY;
    }

    /**
     * Returns the int slot of the switch-account text; the literal text comes from
     * getSwitchAccTextString, and either may be -1 or null on its own.
     */
    public int getSwitchAccText() {
        return switchAccText;
    }

    public String getSwitchAccTextString() {
        return switchAccTextString;
    }

    public int getSwitchAccOffsetBottomY() {
        return switchAccOffsetBottomY;
    }

    public int getSwitchAccOffsetRightX() {
        return switchAccOffsetRightX;
    }

    public Drawable getLoginBtnImg() {
        return loginBtnImg;
    }

    public int getLoginBtnTextId() {
        return loginBtnTextId;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public int getLoginBtnTextColorId() {
        return loginBtnTextColorId;
    }

    public int getLoginBtnOffsetX() {
        return loginBtnOffsetX;
    }

    public int getLoginBtnOffsetY() {
        return loginBtnOffsetY;
    }

    public int getLoginBtnOffsetBottomY() {
        return loginBtnOffsetBottomY;
    }

    public int getLoginBtnOffsetRightX() {
        return loginBtnOffsetRightX;
    }

    public Drawable getCheckboxImg() {
        return checkboxImg;
    }

    public int getCheckboxOffsetX() {
        return checkboxOffsetX;
    }

    public int getCheckboxOffsetRightX() {
        return checkboxOffsetRightX;
    }

    public int getCheckboxOffsetY() {
        return checkboxOffsetY;
    }

    public int getCheckboxOffsetBottomY() {
        return checkboxOffsetBottomY;
    }

    public int getAgreementOffsetX() {
        return agreementOffsetX;
    }

    public int getAgreementOffsetRightX() {
        return agreementOffsetRightX;
    }

    public int getAgreementOffsetY() {
        return agreementOffsetY;
    }

    public int getAgreementOffsetBottomY() {
        return agreementOffsetBottomY;
    }

    public int getAgreementTextSize() {
        return agreementTextSize;
    }

    public int getAgreementCmccText() {
        return agreementCmccText;
    }

    public String getAgreementCmccTextString() {
        return agreementCmccTextString;
    }

    public int getAgreementCuccText() {
        return agreementCuccText;
    }

    public String getAgreementCuccTextString() {
        return agreementCuccTextString;
    }

    public int getAgreementCtccText() {
        return agreementCtccText;
    }

    public String getAgreementCtccTextString() {
        return agreementCtccTextString;
    }

    public int getAgreementTextStart() {
        return agreementTextStart;
    }

    public String getAgreementTextStartString() {
        return agreementTextStartString;
    }

    public int getAgreementTextAnd1() {
        return agreementTextAnd1;
    }

    public String getAgreementTextAndString1() {
        return agreementTextAndString1;
    }

    public int getAgreementTextAnd2() {
        return agreementTextAnd2;
    }

    public String getAgreementTextAndString2() {
        return agreementTextAndString2;
    }

    public int getAgreementTextAnd3() {
        return agreementTextAnd3;
    }

    public String getAgreementTextAndString3() {
        return agreementTextAndString3;
    }

    public int getAgreementTextEnd() {
        return agreementTextEnd;
    }

    public String getAgreementTextEndString() {
        return agreementTextEndString;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public int getSloganOffsetX() {
        return sloganOffsetX;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public int getSloganOffsetRightX() {
        return sloganOffsetRightX;
    }

    public int getAgreementUncheckHintTextId() {
        return agreementUncheckHintTextId;
    }

    public String getAgreementUncheckHintText() {
        return agreementUncheckHintText;
    }

    public int getAgreementPageTitle() {
        return agreementPageTitle;
    }

    public String getAgreementPageTitleString() {
        return agreementPageTitleString;
    }

    public int getCusAgreementPageOneTitle() {
        return cusAgreementPageOneTitle;
    }

    public String getCusAgreementPageOneTitleString() {
        return cusAgreementPageOneTitleString;
    }

    public int getCusAgreementPageTwoTitle() {
        return cusAgreementPageTwoTitle;
    }

    public String getCusAgreementPageTwoTitleString() {
        return cusAgreementPageTwoTitleString;
    }

    public int getCusAgreementPageThreeTitle() {
        return cusAgreementPageThreeTitle;
    }

    public String getCusAgreementPageThreeTitleString() {
        return cusAgreementPageThreeTitleString;
    }

    public int getAgreementPageCloseImgId() {
        return agreementPageCloseImgId;
    }

    public Drawable getAgreementPageCloseImg() {
        return agreementPageCloseImg;
    }

    public int getAgreementPageCloseImgWidth() {
        return agreementPageCloseImgWidth;
    }

    public int getAgreementPageCloseImgHeight() {
        return agreementPageCloseImgHeight;
    }

    public int getAgreementPageTitleTextColor() {
        return agreementPageTitleTextColor;
    }

    public int getAgreementPageTitleTextSize() {
        return agreementPageTitleTextSize;
    }

    public int getSloganOffsetBottomY() {
        return sloganOffsetBottomY;
    }

    public int getCusAgreementNameId1() {
        return cusAgreementNameId1;
    }

    public String getCusAgreementName1() {
        return cusAgreementName1;
    }

    /**
     * Returns -1 both when nothing was given and when -1 itself was stored (opaque white, if read
     * as ARGB); isCusAgreementColor1Seted is the field that separates those cases.
     */
    public int getCusAgreementColor1() {
        return cusAgreementColor1;
    }

    public int getCusAgreementNameId2() {
        return cusAgreementNameId2;
    }

    public String getCusAgreementName2() {
        return cusAgreementName2;
    }

    public int getCusAgreementColor2() {
        return cusAgreementColor2;
    }

    public int getCusAgreementNameId3() {
        return cusAgreementNameId3;
    }

    public String getCusAgreementName3() {
        return cusAgreementName3;
    }

    public int getCusAgreementColor3() {
        return cusAgreementColor3;
    }

    public int getStartInAnim() {
        return startInAnim;
    }

    public int getStartOutAnim() {
        return startOutAnim;
    }

    public int getFinishInAnim() {
        return finishInAnim;
    }

    public int getFinishOutAnim() {
        return finishOutAnim;
    }

    /**
     * Dialog sizes and offsets come back as stored, -1 when untouched, with no unit conversion
     * here.
     */
    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public int getDialogOffsetX() {
        return dialogOffsetX;
    }

    public int getDialogOffsetY() {
        return dialogOffsetY;
    }

    public int getDialogMaskBackground() {
        return dialogMaskBackground;
    }

    public Drawable getDialogBackgroundDrawable() {
        return dialogBackgroundDrawable;
    }

    /**
     * Reads true on a fresh instance, the one boolean getter here that does.
     */
    public boolean isNavTransparent() {
        return navTransparent;
    }

    public boolean isNavHidden() {
        return navHidden;
    }

    public boolean isNavCloseImgHidden() {
        return navCloseImgHidden;
    }

    public ImageView.ScaleType getNavCloseImgScaleType() {
        return navCloseImgScaleType;
    }

    public boolean isBackgroundClickClose() {
        return backgroundClickClose;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public boolean isLogoAlignParentRight() {
        return logoAlignParentRight;
    }

    public boolean isNumberHidden() {
        return numberHidden;
    }

    public boolean isNumberAlignParentRight() {
        return numberAlignParentRight;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public boolean isSwitchAccAlignParentRight() {
        return switchAccAlignParentRight;
    }

    public boolean isLoginBtnHidden() {
        return loginBtnHidden;
    }

    public boolean isLoginBtnAlignParentRight() {
        return loginBtnAlignParentRight;
    }

    public boolean getCheckboxDefaultState() {
        return checkboxDefaultState;
    }

    public boolean isCheckboxHidden() {
        return checkboxHidden;
    }

    /**
     * Returns 1f on a fresh instance, meaning no scaling; there is no unset value to test for.
     */
    public float getCheckboxScaleX() {
        return checkboxScaleX;
    }

    public float getCheckboxScaleY() {
        return checkboxScaleY;
    }

    public boolean isAgreementGravityLeft() {
        return agreementGravityLeft;
    }

    public boolean isAgreementHidden() {
        return agreementHidden;
    }

    public boolean isAgreementAlignParentRight() {
        return agreementAlignParentRight;
    }

    public boolean isSloganHidden() {
        return sloganHidden;
    }

    public boolean isSloganAlignParentRight() {
        return sloganAlignParentRight;
    }

    public boolean isImmersiveTheme() {
        return immersiveTheme;
    }

    public boolean isImmersiveStatusTextColorBlack() {
        return immersiveStatusTextColorBlack;
    }

    public boolean isDialogTheme() {
        return dialogTheme;
    }

    public boolean isDialogAlignBottom() {
        return dialogAlignBottom;
    }

    public boolean isTranslateAnim() {
        return translateAnim;
    }

    public boolean isRightTranslateAnim() {
        return rightTranslateAnim;
    }

    public boolean isBottomTranslateAnim() {
        return bottomTranslateAnim;
    }

    public boolean isZoomAnim() {
        return zoomAnim;
    }

    public boolean isFadeAnim() {
        return fadeAnim;
    }

    public int getAgreementUncheckHintType() {
        return agreementUncheckHintType;
    }

    public boolean isNavTextBold() {
        return navTextBold;
    }

    public boolean isNumberBold() {
        return numberBold;
    }

    public boolean isSwitchAccTextBold() {
        return switchAccTextBold;
    }

    public boolean isLoginBtnTextBold() {
        return loginBtnTextBold;
    }

    public boolean isAgreementTextBold() {
        return agreementTextBold;
    }

    public boolean isSloganTextBold() {
        return sloganTextBold;
    }

    public boolean isAgreementTextWithUnderLine() {
        return agreementTextWithUnderLine;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isVirtualButtonTransparent() {
        return virtualButtonTransparent;
    }

    public boolean isAgreementPageCloseImgHidden() {
        return agreementPageCloseImgHidden;
    }

    public ImageView.ScaleType getAgreementPageCloseImgScaleType() {
        return agreementPageCloseImgScaleType;
    }

    public boolean isAgreementPageTitleHidden() {
        return agreementPageTitleHidden;
    }

    public boolean isAgreementPageTitleTextBold() {
        return agreementPageTitleTextBold;
    }

    public String getCusAgreementUrl1() {
        return cusAgreementUrl1;
    }

    /**
     * False on a fresh instance; pairs with getCusAgreementColor1 to tell whether that color holds
     * a chosen value.
     */
    public boolean isCusAgreementColor1Seted() {
        return cusAgreementColor1Seted;
    }

    public String getCusAgreementUrl2() {
        return cusAgreementUrl2;
    }

    public boolean isCusAgreementColor2Seted() {
        return cusAgreementColor2Seted;
    }

    public String getCusAgreementUrl3() {
        return cusAgreementUrl3;
    }

    public boolean isCusAgreementColor3Seted() {
        return cusAgreementColor3Seted;
    }

    public String getAgreementText() {
        return agreementText;
    }

    /**
     * Returns the stored Toast itself, null on a fresh instance, so showing or cancelling it
     * through the result acts on the one object this settings object holds.
     */
    public Toast getAgreementUncheckToast() {
        return agreementUncheckToast;
    }

    /**
     * Named has rather than is, but a plain field read like the rest. It is false on a fresh
     * instance regardless of startInAnim and startOutAnim.
     */
    public boolean hasStartActivityAnim() {
        return hasStartActivityAnim;
    }

    public boolean hasFinishActivityAnim() {
        return hasFinishActivityAnim;
    }

    /**
     * False at start and separate from backgroundClickClose; each is read on its own.
     */
    public boolean isDialogBackgroundClickClose() {
        return dialogBackgroundClickClose;
    }

    /**
     * Builds a UiSettings by chaining setters. For example, new
     * Builder().setLoginBtnWidth(300).setLoginBtnHeight(48).build() yields an instance with
     * loginBtnWidth 300, loginBtnHeight 48 and every other field at its start value. It always
     * builds the base class, never LandUiSettings.
     */
    public static class Builder {

        /**
         * Created once per builder and final, so every build() returns this same object. Two
         * builds therefore share one instance, and a setter called after build() changes the
         * instance already handed out.
         */
        private final UiSettings settings = new UiSettings();

        /**
         * Setters store any int unchecked: passing -1 puts the field back to unset, and 0 or a
         * negative value is kept as given. Each returns this builder so calls can chain.
         */
        public Builder setBackgroundImgId(int backgroundImgId) {
            settings.backgroundImgId = backgroundImgId;
            return this;
        }

        public Builder setNavCloseImgId(int navCloseImgId) {
            settings.navCloseImgId = navCloseImgId;
            return this;
        }

        public Builder setNumberColorId(int numberColorId) {
            settings.numberColorId = numberColorId;
            return this;
        }

        public Builder setNumberSizeId(int numberSizeId) {
            settings.numberSizeId = numberSizeId;
            return this;
        }

        public Builder setSwitchAccColorId(int switchAccColorId) {
            settings.switchAccColorId = switchAccColorId;
            return this;
        }

        public Builder setSwitchAccTextSize(int switchAccTextSize) {
            settings.switchAccTextSize = switchAccTextSize;
            return this;
        }

        public Builder setLoginBtnImgId(int loginBtnImgId) {
            settings.loginBtnImgId = loginBtnImgId;
            return this;
        }

        public Builder setLoginBtnTextSize(int loginBtnTextSize) {
            settings.loginBtnTextSize = loginBtnTextSize;
            return this;
        }

        /**
         * Width and height are stored as passed, with no unit conversion or bound; setting only
         * one leaves the other at -1.
         */
        public Builder setLoginBtnWidth(int loginBtnWidth) {
            settings.loginBtnWidth = loginBtnWidth;
            return this;
        }

        public Builder setLoginBtnHeight(int loginBtnHeight) {
            settings.loginBtnHeight = loginBtnHeight;
            return this;
        }

        public Builder setCheckboxImgId(int checkboxImgId) {
            settings.checkboxImgId = checkboxImgId;
            return this;
        }

        public Builder setAgreementColorId(int agreementColorId) {
            settings.agreementColorId = agreementColorId;
            return this;
        }

        public Builder setAgreementBaseTextColorId(int agreementBaseTextColorId) {
            settings.agreementBaseTextColorId = agreementBaseTextColorId;
            return this;
        }

        /**
         * No validation happens here, so an instance built with no setter calls comes back with
         * every field at its start value.
         */
        public UiSettings build() {
            return settings;
        }
    }
}
