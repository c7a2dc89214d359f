package vchat.common.webevent;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.common.web.event.Event;

/**
 * 分享到广场: opens the post editor; WebActivity tells the page once the post is published.
 */
public class ShareToSquareEvent extends Event {
    @Override
    public String execute(String param) {
        ARouter.getInstance().build("/square/publish_dynamic").navigation(getContext());
        return null;
    }
}
