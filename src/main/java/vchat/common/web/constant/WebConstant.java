/*
 * Each key is a fixed string, so the code that fills the bundle and WebActivity, which reads it,
 * must use the same constant. Renaming a value breaks an intent built with the old string.
 */
package vchat.common.web.constant;

/**
 * Keys of the bundle that starts WebActivity (WebUtil, WebActivity.startWebActivity).
 */
public class WebConstant {
    public static final String KEY_BUNDLE = "key_web_bundle";
    public static final String KEY_URL = "key_web_url";
    public static final String KEY_TITLE = "key_web_title";
    public static final String KEY_SHOW_TITLE = "key_web_show_title";
    public static final String KEY_DISABLE_TITLE_ANIMATION = "key_web_disable_title_animation";
    public static final String KEY_SECURE = "key_web_secure";
    public static final String KEY_SKIP_INITIAL_LOAD = "key_web_skip_initial_load";
    public static final String KEY_EXTRA_PARAMS = "key_web_extra_params";
    public static final String KEY_WEB_EXTRA = "key_web_extra";
}
