/*
 * A single instance is created lazily when getInstance first loads the nested holder class; init
 * has an empty body.
 */
package vchat.common.util;

public class PushManager {
    private static final class HOLDER {
        public static final PushManager instance = new PushManager();
    }

    private final String pushTypeKey = "push_type";

    private PushManager() {

    }

    public static PushManager getInstance() {
        return HOLDER.instance;
    }

    public void init() {
    }
}
