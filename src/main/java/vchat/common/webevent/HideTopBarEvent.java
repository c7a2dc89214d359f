/*
 * Hides the top bar through the delegate, ignoring the parameter, and returns null.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;

/**
 * 隐藏顶部导航栏，支持所有的网页，通用接口
 */
public class HideTopBarEvent extends Event{

    @Override
    public String execute(String param) {
        delegate.hideTopBar();
        return null;
    }
}
