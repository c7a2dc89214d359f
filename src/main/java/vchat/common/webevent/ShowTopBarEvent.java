/*
 * Shows the top bar through the delegate, ignoring the parameter, and returns null.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;

/**
 * 显示顶部导航条，支持所有的网页，通用接口
 */
public class ShowTopBarEvent extends Event{

    @Override
    public String execute(String param) {
        delegate.showTopBar();
        return null;
    }
}
