/*
 * Opens a URL in WebActivity after adding a lan query parameter. The title and two display flags
 * travel with the URL inside a nested Bundle, and openUrl is the shortcut with both flags false.
 */
package vchat.common.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import vchat.common.util.ParamsUtils;
import vchat.common.web.constant.WebConstant;
import vchat.common.web.view.WebActivity;

public class WebUtil {
    public static void openUrl(Context context, String title, String url) {
        openWebPage(context, title, url, false, false);
    }

    public static void openWebPage(Context context, String title, String url, boolean disableTitleAnimation, boolean hideTitle) {
        // A null or empty URL starts nothing.
        if (TextUtils.isEmpty(url)) return;

        Uri uri = Uri.parse(url);
        String query = uri.getQuery();
        // Chooses the separator for the lan parameter. For example, a URL with no query becomes
        // "...?lan=X", while "...?a=1" becomes "...?a=1&lan=X".
        if (TextUtils.isEmpty(query)) {
            url = url + "?";
        } else {
            url = url + "&";
        }

        url = url + "lan=" + ParamsUtils.getParamVersion();


        Intent intent = new Intent(context, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WebConstant.KEY_URL, url);
        bundle.putString(WebConstant.KEY_TITLE, title);
        bundle.putBoolean(WebConstant.KEY_DISABLE_TITLE_ANIMATION, disableTitleAnimation);
        // Stores the inverse of hideTitle, so the reader sees show-title semantics.
        bundle.putBoolean(WebConstant.KEY_SHOW_TITLE, !hideTitle);

        // All values sit in a nested Bundle, so the receiver must read KEY_BUNDLE first and then
        // the individual keys.
        intent.putExtra(WebConstant.KEY_BUNDLE, bundle);
        context.startActivity(intent);
    }
}
