/*
 * When the host activity is still alive, casts it to WebActivity and marks its web view as
 * resumed; otherwise does nothing. Always returns null.
 */
package vchat.common.webevent;

import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;

/**
 * resume web page
 */
public class ResumeEnableEvent extends Event {

    @Override
    public String execute(String param) {
        if (!isActivityAlive()) {
            return null;
        }
        ((WebActivity) delegate.getActivity()).markWebviewResumed();
        return null;
    }
}
