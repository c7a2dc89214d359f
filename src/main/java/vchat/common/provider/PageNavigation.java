/*
 * Sends the user to the "/app/home" ARouter route, with the requested tab passed as the
 * "main_page_tab" string extra and fixed launch flags, started from the given context.
 */
package vchat.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Unified page navigation entry
 */
public class PageNavigation {

    public static void navigateToHomeTab(Context context, String mainPageTab) {
        Postcard postCard = ARouter.getInstance().build("/app/home");
        postCard.withString("main_page_tab", mainPageTab);
        postCard.withFlags(603979776);
        postCard.navigation(context);
    }
}
