/*
 * Base for page-triggered events: holds the WebDelegate, Context and data string a caller injects
 * through setters, and offers calls into page JavaScript plus a check that the hosting activity
 * exists and is not finishing.
 */
package vchat.common.web.event;

import android.content.Context;

import vchat.common.web.fragment.WebDelegate;

public abstract class Event implements IEvent
{
    private String data;//需要处理的数据
    protected WebDelegate delegate = null;//事件需要传递delegate,才能操作webview
    private Context context = null;

    /**
     * Does nothing until setDelegate has been given a non-null delegate.
     */
    public void callJavascript(String function, String... data) {
        if (delegate != null) {
            delegate.callJsFunctionWithArgs(function, data);
        }
    }

    public Context getContext() {
        return context;
    }

    public WebDelegate getDelegate() {
        return delegate;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    protected boolean isActivityAlive() {
        return delegate != null &&
                delegate.getActivity() != null &&
                !delegate.getActivity().isFinishing();
    }

    public void setDelegate(WebDelegate delegate) {
        this.delegate = delegate;
    }

    public void setData(String data) {
        this.data = data;
    }
}
