package vchat.common.webevent;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.common.web.event.Event;

/**
 * 绑定邀请码: opens the profile page where the invite code is entered.
 */
public class WebBindInvitationEvent extends Event {
    @Override
    public String execute(String param) {
        ARouter.getInstance().build("/account/fill_first_page").navigation(getContext());
        return null;
    }
}
