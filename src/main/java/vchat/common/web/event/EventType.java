/*
 * Action names a web page can send; EventManager.createEvent compares an action string to each
 * constant's name() exactly, case included, so renaming a constant changes the string the page
 * must send. Constants with no branch there, such as GOURL or LOG, produce an UndefineEvent.
 */
package vchat.common.web.event;

public enum EventType {


        GOURL,
        LOG,
        GOBACK,
        NAVIGATIONBARHIDE,
        BARRIGHTBUTTONSHOW,
        COMPONENT,
        OCR,
        ADD_RIGHT_BUTTON,
        GOBACK_HOME,
        SHOW_ACTIVITY,
        HIDE_ACTIVITY,
        DEL_TOP_BAR_BUTTON,
        ADD_TOP_BAR_BUTTON,
        CALL_FUNCTION,
        PHOTOBROWSER,
        GOPAGE,
        RECORD,
        SHARE,
        VIDEOPLAYER,
        SHOW_TOPBAR,
        HIDE_TOPBAR,
        FINSIH_PAGE,
        BACK_URL,
        GO_CONVERSATION,
        GOOGLEPAY,
        WXPAY,
        WXBIND,
        ALIBIND,
        REWARDAD,
        BANNERAD,
        INTERSTITIALAD,
        CALLNATIVE,
        REPORT,
        ROUTER,
        SHARE_TO_WECHAT,
        SAVE_IMAGE,
        RESUME_ENABLE,
        TAKE_VIDEO,
        SHARE_WEB_PAGE_TO_WECHAT,
        ACCOST_VOICE,
        REAL_PERSON_VERIFY,
        UPDATE_DRESS_UP,
        BIND_INVITATION,
        RECHARGE,
        SHARE_TO_SQUARE,
        SETTING_SECRET
}
