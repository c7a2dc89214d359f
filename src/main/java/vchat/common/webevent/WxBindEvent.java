/*
 * Asks the hosting WebActivity to open WeChat binding, ignoring the parameter; other activity
 * types are left untouched, and the result is always null.
 */
package vchat.common.webevent;

import androidx.fragment.app.FragmentActivity;

import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;

public class WxBindEvent extends Event {
    @Override
    public String execute(String param) {
        FragmentActivity activity = delegate.getActivity();
        if (activity instanceof WebActivity) {
            ((WebActivity) activity).openBindWechat();
        }
        return null;
    }
}
