package vchat.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.app.KlCore;

import vchat.common.im.RongyunUtily;
import vchat.common.login.ILoginSpi;
import vchat.common.manager.HeartManager;
import vchat.common.manager.UserManager;

/**
 * Leaving and entering the session: logging out ends the heartbeat, the IM connection and the
 * stored user, then shows the login page over a fresh task.
 */
public final class FMUtil {

    public static final String LOGIN_PAGE = "/account/eddie_login";

    private FMUtil() {
    }

    /** Opens the login page without touching the session. */
    public static void login() {
        ARouter.getInstance().build(LOGIN_PAGE)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(KlCore.getContext());
    }

    /** Ends the session and shows the login page; the listener hears once the page is on its way. */
    public static void showLoginPage(ILoginSpi.ILoginPageShowAndCanCancelLoading listener) {
        HeartManager.Companion.getInstance().stopTimer();
        RongyunUtily.getInstance().logout();
        UserManager.getInstance().logout();
        login();
        if (listener != null) {
            listener.canCancelLoading();
        }
    }

    public static void logout(Runnable onShown) {
        showLoginPage(onShown == null ? null : onShown::run);
    }

    public static void logout() {
        logout(null);
    }

    /** The session was ended elsewhere (another device logged in). */
    public static void forceLogout() {
        logout(null);
    }

    /** The server refused the session's token. */
    public static void onKickedOut() {
        forceLogout();
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .setData(Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
