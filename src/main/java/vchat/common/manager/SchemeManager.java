/*
 * Parses app deep links and keeps at most one pending link until a screen is ready to open it. A
 * caller stores the link with setPendingScheme and may inspect it with isMainPagePending or
 * getPendingType. It then calls openPendingScheme, which opens and clears the link, or
 * clearPending to drop it. The prefix checks test the string passed in, not the stored link, and
 * openScheme starts an ACTION_VIEW intent for a URI.
 */
package vchat.common.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;

public class SchemeManager {
    private String pendingScheme = null;

    public static SchemeManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns the intent's data only when the intent, its action and its scheme are all non-null;
     * otherwise returns null.
     */
    public Uri getDataFromIntent(Intent intent) {
        Uri uri = null;
        if (intent != null
                && intent.getAction() != null
                && intent.getScheme() != null) {
            uri = intent.getData();
        }
        return uri;
    }

    /**
     * Uses a substring match, so the main-page link counts even when query parameters follow it.
     */
    public boolean isMainPagePending() {
        boolean is = false;
        if (!TextUtils.isEmpty(pendingScheme)) {
            is = pendingScheme.contains("meimi://com.livechat.meyuan/mainpage");
        }
        return is;
    }

    public void openPendingScheme(Context context) {
        if (!TextUtils.isEmpty(pendingScheme)) {
            openScheme(context, pendingScheme);
        }
        // The link is cleared even when nothing was opened or the start failed, so each pending
        // link is tried once.
        pendingScheme = null;
    }

    public void clearPending() {
        pendingScheme = null;
    }

    public String buildPrivateConversationUrl(String targetId) {
        return "meimi://com.livechat.meyuan/privateconversation?targetId=" + targetId;
    }

    public String getQueryParam(Uri uri, String key) {
        if (uri != null) {
            return uri.getQueryParameter(key);
        }

        return null;
    }

    /**
     * Reads the type query parameter: missing or empty gives 0, and "3" gives 3. A non-numeric
     * value makes Integer.valueOf throw NumberFormatException to the caller.
     */
    public int getPendingType() {
        if (!TextUtils.isEmpty(pendingScheme)) {
            Uri uri = Uri.parse(pendingScheme);
            String queryParameter = uri.getQueryParameter("type");

            if (TextUtils.isEmpty(queryParameter)) {
                return 0;
            } else {
                return Integer.valueOf(queryParameter);
            }
        }
        return 0;
    }

    /**
     * This check and the other startsWith checks throw NullPointerException on a null argument.
     * isHttpUrl and containsAppScheme instead return false for null or empty input.
     */
    public boolean isAccostAlbum(String pendingScheme) {
        return pendingScheme.startsWith("meimi://com.livechat.meyuan/accost_album");
    }

    public boolean isAccostVoice(String pendingScheme) {
        return pendingScheme.startsWith("meimi://com.livechat.meyuan/accost_voice");
    }

    public boolean isContactDetail(String pendingScheme) {
        return pendingScheme.startsWith("meimi://com.livechat.meyuan/contactdetail");
    }

    public boolean isMyDynamic(String pendingScheme) {
        return pendingScheme.startsWith("meimi://com.livechat.meyuan/my_dynamic");
    }

    public boolean isHttpUrl(String pendingScheme) {
        return !TextUtils.isEmpty(pendingScheme) && (pendingScheme.startsWith("http://") || pendingScheme.startsWith("https://"));
    }

    public boolean isSayHiWord(String pendingScheme) {
        return pendingScheme.startsWith("meimi://com.livechat.meyuan/sayhi_word");
    }

    public boolean containsAppScheme(String pendingScheme) {
        if (!TextUtils.isEmpty(pendingScheme)) {
            return pendingScheme.contains("meimi://com.livechat.meyuan");
        }
        return false;
    }

    public void setPendingScheme(String pendingScheme) {
        LogUtil.i("nav_scheme==",pendingScheme);
        this.pendingScheme = pendingScheme;
    }

    public boolean isSelfInfoEdit(String pendingScheme) {
        return pendingScheme.startsWith("meimi://com.livechat.meyuan/self_info_edit");
    }

    /**
     * The instance is created on the first getInstance call, and class initialization makes that
     * creation happen once.
     */
    private static final class Holder {
        public static final SchemeManager INSTANCE = new SchemeManager();
    }

    public void openScheme(Context context, String uri) {
        LogUtil.d("app_scheme", "跳转：" + uri);
        // Any exception from parsing or startActivity, for example when no activity handles the
        // URI, is printed and logged but not rethrown.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("app_scheme", "跳转失败了");
        }
    }

    public String getMainPageScheme() {
        return "meimi://com.livechat.meyuan/mainpage";
    }
}
