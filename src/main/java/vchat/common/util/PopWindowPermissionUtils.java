/*
 * Decides whether to prompt for the overlay permission and the vendor background-start permission,
 * and opens the matching system settings page. The overlay grant is checked through a reflective
 * AppOpsManager call. Background start is checked through an app op on Xiaomi and a content
 * provider on vivo; other makers count as granted. showPermissionDialog shows one
 * PopWindowSettingDialog per call and counts prompts per user in SPUtils. It also sets one of two
 * static flags that stop the same prompt from repeating until resetPromptFlags clears them.
 */
package vchat.common.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Method;

import vchat.common.manager.UserManager;
import vchat.common.widget.dialog.PopWindowSettingDialog;

public final class PopWindowPermissionUtils {
    /**
     * 记录本次运行是否提示过后台弹框权限
     */
    private static boolean backgroundPermissionShown;
    /**
     * 记录本次运行是否提示过弹框权限
     */
    private static boolean popWindowPermissionShown;


    /**
     * 是否是小米厂商（具有后台弹出界面权限）
     */
    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /**
     * 是否是vivo厂商（具有后台弹出界面权限）
     */
    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }


    /**
     * 返回是否需要引导用户去打开“悬浮窗权限”
     */
    public static boolean needsBackgroundPermission(Context context) {
        // True when the overlay op check fails and popWindowPermissionShown, which the overlay
        // dialog branch sets, is still false in this process.
        return !hasOverlayPermission(context) && !popWindowPermissionShown;
    }

    /**
     * 返回是否需要引导用户去打开“后台弹出界面权限”
     */
    public static boolean needsPopWindowPermission(Context context) {
        // True when the background-start check fails and backgroundPermissionShown, which the
        // background dialog branch sets, is still false.
        return !hasBackgroundStartPermission(context) && !backgroundPermissionShown;
    }

    /**
     * 是否显示权限设置弹窗
     *
     * @return true=显示，false=不显示
     */
    public static boolean showPermissionDialog(final Context context, IPermissionSettingWindow permissionWindow) {
        boolean showPermissionDialog = false;
        final boolean isShowBackgroundPermission = needsPopWindowPermission(context);
        // When both permissions are missing, the background-start dialog wins, so the overlay
        // prompt waits for a later call.
        if (needsBackgroundPermission(context) || isShowBackgroundPermission) {
            showPermissionDialog = true;
            PopWindowSettingDialog popWindowSettingDialog = new PopWindowSettingDialog(isShowBackgroundPermission);
            popWindowSettingDialog.setConfirmListener(new PopWindowSettingDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    // The dialog branch chosen at creation decides the target: the app details
                    // page for background start, the overlay settings page otherwise.
                    if (isShowBackgroundPermission) {
                        openAppDetailSettings(context);
                    } else {
                        openOverlaySettings(context);
                    }
                }

                @Override
                public void dismiss() {
                    if (permissionWindow != null) {
                        permissionWindow.onDismiss();
                    }
                }
            });
            // The context must be a FragmentActivity, or this cast throws ClassCastException.
            popWindowSettingDialog.show(((FragmentActivity) context).getSupportFragmentManager());
            String keyWithUid = String.valueOf(UserManager.getInstance().getUserInfo().userId);
            String key = isShowBackgroundPermission ? "key_start_in_background_permission" : "key_show_pop_window_permission";
            // The count is stored under the current user's id, so it needs a non-null user. For
            // example, a first prompt stores 0 + 1 = 1.
            SPUtils.getInstance(keyWithUid).put(key, (getPromptCount(isShowBackgroundPermission) + 1));

            // Setting the flag makes the matching needs check return false for the rest of the
            // process, until resetPromptFlags is called.
            if (isShowBackgroundPermission) {
                backgroundPermissionShown = true;
            } else {
                popWindowPermissionShown = true;
            }
        }
        return showPermissionDialog;
    }

    /**
     * 重置各种权限提示弹框状态（可让权限弹框再次提示）
     */
    public static void resetPromptFlags() {
        backgroundPermissionShown = false;
        popWindowPermissionShown = false;
    }

    /**
     * 检测某项权限是否授权
     *
     * @param ops   the op code to check
     * @return true=已经授权，false=未授权
     */
    public static boolean checkAppOp(Context context, int ops) {
        try {
            AppOpsManager ops_manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp is looked up reflectively with the signature (int op, int uid, String
            // package).
            Method method = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // Outside an incoming binder call, Binder.getCallingUid returns the app's own uid.
            int result = (Integer) method.invoke(ops_manager, ops, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
        }
        // Any failure counts as not granted, including a missing method, an unknown op or a null
        // service.
        return false;
    }

    /**
     * 获取弹框权限提示过多少次了
     *
     * @return 次数
     */
    private static int getPromptCount(boolean isShowBackgroundPermission) {
        String keyWithUid = String.valueOf(UserManager.getInstance().getUserInfo().userId);
        String key = isShowBackgroundPermission ? "key_start_in_background_permission" : "key_show_pop_window_permission";
        // Reads from the per-user SPUtils file and defaults to 0 when nothing was stored yet.
        return SPUtils.getInstance(keyWithUid).getInt(key, 0);
    }


    /**
     * 是否有弹出窗口权限
     */
    public static boolean hasOverlayPermission(Context context) {
        // Below Android M the check is skipped and the permission is treated as granted. From M
        // on, op code 24 goes through checkAppOp.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int op_mode = 24;
            return checkAppOp(context, op_mode);
        } else {
            return true;
        }
    }

    /**
     * 是否有后台弹出界面权限
     *
     * @return 是否有后台弹出界面权限
     */
    public static boolean hasBackgroundStartPermission(Context context) {
        if (isXiaomi()) {
            return hasXiaomiBackgroundPermission(context);
        } else if (isVivo()) {
            return queryVivoBackgroundPermission(context);
        }
        // Makers other than Xiaomi and vivo are never checked and always report granted.
        return true;
    }

    /**
     * VIVO - 检查后台弹出界面权限状态
     *
     * @return true=允许（开启），false=拒绝（不允许）
     */
    private static boolean queryVivoBackgroundPermission(Context context) {
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{context.getPackageName()};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            // A missing provider, an empty cursor or any exception all read as denied.
            if (cursor == null) return false;
            if (cursor.moveToFirst()) {
                // If the column is absent, getColumnIndex gives -1, getInt then throws, and the
                // catch returns false.
                int currentState = cursor.getInt(cursor.getColumnIndex("currentstate"));
                //currentstate:0表示允许
                return currentState == 0;
            } else return false;
        } catch (Exception e) {
            return false;
        } finally {
            // The cursor is closed on every path, including the early returns inside the try.
            if (cursor != null) cursor.close();
        }
    }

    /**
     * 小米- 是否有后台弹出界面权限
     */
    private static boolean hasXiaomiBackgroundPermission(Context context) {
        int op_BACKGROUND_START_ACTIVITY = 10021;
        // The check goes through the same reflective checkAppOp path as the overlay check.
        return checkAppOp(context, op_BACKGROUND_START_ACTIVITY);
    }

    /**
     * 打开“弹出悬浮窗”设置页面
     */
    public static void openOverlaySettings(Context context) {
        // The package: uri opens the overlay page for this app rather than the global list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * 打开应用详情
     */
    public static void openAppDetailSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        try {
            // A failure to start the settings activity is printed and otherwise ignored.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置弹窗窗口相关接口
     */
    public interface IPermissionSettingWindow {
        /**
         * 权限设置弹窗关闭
         */
        void onDismiss();
    }
}
