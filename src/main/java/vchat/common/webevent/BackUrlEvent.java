/*
 * Passes the raw, unparsed parameter string to the delegate as the back URL and returns null.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;

/**
 * 设置页面点击返回键后返回的url
 */
public class BackUrlEvent extends Event{

    @Override
    public String execute(String param) {
        delegate.setBackUrl(param);
        return null;
    }
}
