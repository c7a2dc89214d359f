/*
 * Closes the hosting activity when it is still alive; otherwise does nothing and returns null.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;

/**
 * 关闭当前网页
 */
public class FinishWebPageEvent extends Event {
    @Override
    public String execute(String param) {
        if (isActivityAlive()) {
            delegate.getActivity().finish();
        }
        return null;
    }
}
