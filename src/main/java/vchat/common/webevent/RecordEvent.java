package vchat.common.webevent;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.common.web.event.Event;

/**
 * 打开拍摄器 (getCamera): the result comes back to EventManager under request code 10002.
 */
public class RecordEvent extends Event {
    @Override
    public String execute(String param) {
        if (isActivityAlive()) {
            ARouter.getInstance().build("/camera/camera")
                    .withString("props_id", param)
                    .navigation((Activity) delegate.getActivity(), 10002);
        }
        return null;
    }
}
