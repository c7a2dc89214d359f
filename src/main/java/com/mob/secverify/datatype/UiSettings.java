package com.mob.secverify.datatype;

/**
 * Look of the sign-in page: resource ids and sizes set through the Builder.
 */
public class UiSettings {

    private int backgroundImgId;
    private int navCloseImgId;
    private int numberColorId;
    private int numberSizeId;
    private int switchAccColorId;
    private int switchAccTextSize;
    private int loginBtnImgId;
    private int loginBtnTextSize;
    private int loginBtnWidth;
    private int loginBtnHeight;
    private int checkboxImgId;
    private int agreementColorId;
    private int agreementBaseTextColorId;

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

    public static class Builder {

        private final UiSettings settings = new UiSettings();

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

        public UiSettings build() {
            return settings;
        }
    }
}
