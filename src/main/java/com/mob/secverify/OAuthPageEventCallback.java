/*
 * The page's nine handlers pass through two holders: the mutable OAuthPageEventResultCallback,
 * whose public fields initCallback sets, and OAuthPageEventWrapper, which copies each field once
 * into a final field. Changes made to the filled object after the wrapper is built no longer reach
 * the wrapper.
 */
package com.mob.secverify;

/**
 * An app's handlers for the sign-in page's events: initCallback fills an
 * OAuthPageEventResultCallback's handlers, which an OAuthPageEventWrapper then holds for
 * EventDispatcher to call.
 */
public abstract class OAuthPageEventCallback {

    /**
     * Implementations set only the handlers they need; any field left unset is copied into the
     * wrapper as null, so whoever calls a wrapper handler has to allow for null.
     */
    public abstract void initCallback(OAuthPageEventResultCallback callback);

    public interface EventHandler {
        void handle();
    }

    public interface CheckboxHandler {
        void handle(boolean checked);
    }

    public static class OAuthPageEventResultCallback {
        public EventHandler pageOpened;
        public EventHandler loginBtnClicked;
        public EventHandler pageclosed;
        public EventHandler agreementClicked;
        public EventHandler agreementPageClosed;
        public CheckboxHandler checkboxStatusChanged;
        public EventHandler cusAgreement1Clicked;
        public EventHandler cusAgreement2Clicked;
        public EventHandler cusAgreement3Clicked;
    }

    public static class OAuthPageEventWrapper {
        public final EventHandler pageOpened;
        public final EventHandler loginBtnClicked;
        public final EventHandler pageclosed;
        public final EventHandler agreementClicked;
        public final EventHandler agreementPageClosed;
        public final CheckboxHandler checkboxStatusChanged;
        public final EventHandler cusAgreement1Clicked;
        public final EventHandler cusAgreement2Clicked;
        public final EventHandler cusAgreement3Clicked;

        /**
         * Copies references only, so the wrapper shares the same handler objects; a null callback
         * ends in a NullPointerException at the first field read.
         */
        public OAuthPageEventWrapper(OAuthPageEventResultCallback callback) {
            this.pageOpened = callback.pageOpened;
            this.loginBtnClicked = callback.loginBtnClicked;
            this.pageclosed = callback.pageclosed;
            this.agreementClicked = callback.agreementClicked;
            this.agreementPageClosed = callback.agreementPageClosed;
            this.checkboxStatusChanged = callback.checkboxStatusChanged;
            this.cusAgreement1Clicked = callback.cusAgreement1Clicked;
            this.cusAgreement2Clicked = callback.cusAgreement2Clicked;
            this.cusAgreement3Clicked = callback.cusAgreement3Clicked;
        }
    }
}
