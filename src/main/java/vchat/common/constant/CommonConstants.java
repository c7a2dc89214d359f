package vchat.common.constant;

import java.util.HashMap;
import java.util.Map;

/** Values shared across screens while the app runs. */
public final class CommonConstants {

    /** Unsent drafts by conversation target id. */
    public static final Map<String, String> draftMap = new HashMap<>();

    private CommonConstants() {
    }
}
