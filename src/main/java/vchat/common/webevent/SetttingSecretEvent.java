/*
 * Ignores the parameter and opens the secret settings route for a result with request code 10004
 * from the current activity; returns null.
 */
package vchat.common.webevent;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.common.web.event.Event;

public class SetttingSecretEvent extends Event {

    @Override
    public String execute(String param) {
        ARouter.getInstance().build("/account/setting/secret").navigation((Activity) getContext(), 10004);
        return null;
    }
}
