/*
 * Maps a page key from the JSON parameter to a native screen. The targets are contact detail, own
 * dynamics, home tabs, profile editing, news settings, dynamic publishing, greeting setup, or a
 * web page for values starting with http. Unknown keys are ignored. Any exception, including a
 * parameter that is not JSON, is printed and swallowed, and the result is always null.
 */
package vchat.common.webevent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;

import vchat.common.manager.UserManager;
import vchat.common.provider.PageNavigation;
import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;

/**
 * H5跳原生页面统一全局路由处理的
 */
public class RouterEvent extends Event{

    @Override
    public String execute(String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            // optString gives an empty string when page is missing, which matches no branch, not
            // even the http prefix check.
            String page = jsonObject.optString("page");
            if ("user_detail".equals(page)) {
                //跳转用户详情页面
                long userId = jsonObject.optLong("user_id");
                // optLong returns 0 for a missing or non-numeric user_id, so such requests open
                // nothing.
                if (userId > 0) {
                    Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                    postcard.withLong("user_id", userId);
                    postcard.navigation();
                }
            } else if ("user_news".equals(page)) {
                //跳转动态
                ARouter.getInstance().build("/square/my_dynamic").navigation();
            } else if ("message".equals(page)) {
                //跳转到消息tab
                PageNavigation.navigateToHomeTab(getContext(), "2");
            } else if ("index".equals(page)) {
                // The index key opens home tab 0 when the user info reports isMcnUser and tab 1
                // otherwise; the message key opens tab 2.
                if (UserManager.getInstance().getUserInfo().isMcnUser()) {
                    PageNavigation.navigateToHomeTab(getContext(), "0");
                } else {
                    PageNavigation.navigateToHomeTab(getContext(), "1");
                }
            } else if ("user_profile".equals(page)) {
                ARouter.getInstance().build("/self/info/edit").navigation(getContext());
            } else if ("message_news".equals(page)) {
                ARouter.getInstance().build("/account/setting/news").navigation(getContext());
            } else if (page.startsWith("http")) {
                // URLs with this exact prefix open through startWebActivity with three true flags;
                // all other URLs use startWithUrl.
                if(page.startsWith("https://ykf-webchat.7moor.com")){
                    WebActivity.startWebActivity(getContext(), page, "", true, true, true);
                }else{
                    WebActivity.startWithUrl(getContext(), page);
                }
            } else if ("publish_dynamic".equals(page)) {
                ARouter.getInstance().build("/square/publish_dynamic").navigation(getContext());
            } else if ("common_words".equals(page)) {
                //跳转到常用开场白的手动添加的界面
                ARouter.getInstance().build("/account/write_say_hi").navigation(getContext());
            } else if ("greet_voice".equals(page)) {
                //跳转到常用开场白的语音添加的界面
                ARouter.getInstance().build("/account/record_say_hi").navigation(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
