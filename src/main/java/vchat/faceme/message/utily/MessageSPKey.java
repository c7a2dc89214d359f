/*
 * Defines one string key, built on the "message_" prefix, for storing the emotion tab index.
 */
package vchat.faceme.message.utily;

public class MessageSPKey {
    private static final String KEY = "message_";

    public static final String KEY_EMOTYON_TAB_INDEX = KEY + "emotion_tab_index";

}
