package vchat.common.web.event;

import android.util.Log;

/**
 * Stands for an action the app does not know; it only logs it.
 */
public class UndefineEvent extends Event {
    @Override
    public String execute(String param) {
        Log.w("EventManager", "undefined web event, param:" + param);
        return null;
    }
}
