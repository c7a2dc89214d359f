/*
 * Runs a one-at-a-time runtime permission flow for a single Activity, and provides shortcuts to
 * the system or vendor permission settings pages. requestPermissions appends names to a shared
 * list. requestNextPermission then walks that list through PermissionUtils, advancing currentIndex
 * only from the grant or deny callback, so each request starts after the previous one is answered.
 * Before some requests a reusable UseInstructionDialog is shown. When an entry is denied
 * permanently, the walk stops and a TipsDialog offers openSettingsAndDismiss. Otherwise, after the
 * last entry, at most one of the success or fail listeners is called.
 */
package vchat.common.helper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vchat.common.R;
import vchat.common.widget.dialog.DialogBtnListener;
import vchat.common.widget.dialog.TipsDialog;
import vchat.common.widget.dialog.UseInstructionDialog;

public class PermissionHelper {
    private PermissionSuccessListener successListener;
    private PermissionFailListener failListener;
    /**
     * Index of the most recent entry denied while it can still be asked again, or -1 when there is
     * none. Once set, it blocks the success callback at the end of the walk.
     */
    private int failIndex = -1;
    /**
     * Index of the most recently granted entry, or -1. The success listener reports only this one
     * entry, not every granted one.
     */
    private int successIndex = -1;

    /**
     * Both setters return this for chaining. Set listeners before requestPermissions: with an
     * empty list the walk ends inside that call and reads the listeners at once.
     */
    public PermissionHelper setSuccessListener(PermissionSuccessListener successListener) {
        this.successListener = successListener;
        return this;
    }

    public PermissionHelper setFailListener(PermissionFailListener failListener) {
        this.failListener = failListener;
        return this;
    }

    public interface PermissionSuccessListener {
        void onPermissionGranted(String permission);
    }

    public interface PermissionFailListener {
        /**
         * Receives the denied entry, its localized name from getPermissionName (empty for names it
         * does not map), and its position in the request list.
         */
        void deny(String permission, String permissionName, int index);
    }

    /**
     * Holds every name passed to requestPermissions. It is never cleared, so currentIndex keeps
     * its place across calls.
     */
    List<String> permissions;
    /**
     * Position of the entry being requested. Only the grant callback and the non-permanent deny
     * branch move it forward.
     */
    int currentIndex;
    private final String MANUFACTURER_HUAWEI = "Huawei";
    private final String MANUFACTURER_MEIZU = "Meizu";
    private final String MANUFACTURER_XIAOMI = "Xiaomi";
    private final String MANUFACTURER_SONY = "Sony";
    private final String MANUFACTURER_OPPO = "OPPO";
    private final String MANUFACTURER_LG = "LG";
    private final String MANUFACTURER_VIVO = "vivo";
    private final String MANUFACTURER_SAMSUNG = "samsung";
    private final String MANUFACTURER_LETV = "Letv";
    private final String MANUFACTURER_ZTE = "ZTE";
    private final String MANUFACTURER_YULONG = "YuLong";
    private final String MANUFACTURER_LENOVO = "LENOVO";
    Activity activity;
    /**
     * Created once and reused. Each path that shows it first dismisses any showing instance; the
     * grant callback and the end of the walk dismiss it.
     */
    private final UseInstructionDialog instructionDialog;

    public PermissionHelper(Activity activity) {
        permissions = new ArrayList<>();
        currentIndex = 0;
        this.activity = activity;
        instructionDialog = new UseInstructionDialog(this.activity);
    }

    /**
     * Joins a localized label for each recognized group with "/", drops the trailing slash, then
     * adds a space and the localized permission word, and formats the result into the request
     * template. For CAMERA then STORAGE, the inserted text is the camera label, "/", the storage
     * label, a space and the permission word. Unrecognized names, including single permissions,
     * add nothing, so an empty call inserts only a space and the permission word.
     */
    public String buildRequestMessage(String... permissions) {
        StringBuilder sb = new StringBuilder();
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission_group.CALENDAR:
                    sb.append(activity.getString(R.string.common_text_calendar));
                    sb.append("/");
                    break;
                case Manifest.permission_group.CAMERA:
                    sb.append(activity.getString(R.string.common_text_camera));
                    sb.append("/");
                    break;
                case Manifest.permission_group.CONTACTS:
                    sb.append(activity.getString(R.string.common_text_contacts));
                    sb.append("/");
                    break;
                case Manifest.permission_group.LOCATION:
                    sb.append(activity.getString(R.string.common_text_location));
                    sb.append("/");
                    break;
                case Manifest.permission_group.MICROPHONE:
                    sb.append(activity.getString(R.string.common_text_microphone));
                    sb.append("/");
                    break;
                case Manifest.permission_group.PHONE:
                    sb.append(activity.getString(R.string.common_text_phone));
                    sb.append("/");
                    break;
                case Manifest.permission_group.SENSORS:
                    sb.append(activity.getString(R.string.common_text_sensors));
                    sb.append("/");
                    break;
                case Manifest.permission_group.SMS:
                    sb.append(activity.getString(R.string.common_text_sms));
                    sb.append("/");
                    break;
                case Manifest.permission_group.STORAGE:
                    sb.append(activity.getString(R.string.common_text_storage));
                    sb.append("/");
                    break;
            }
        }
        // Cutting at the last slash removes only the trailing separator, because every recognized
        // entry appends exactly one slash after its label.
        if (sb.toString().endsWith("/")) {
            CharSequence charSequence = sb.subSequence(0, sb.lastIndexOf("/"));
            sb = new StringBuilder(charSequence);
        }
        sb.append(" ");
        sb.append(activity.getString(R.string.common_text_permission));

        return String.format(activity.getString(R.string.common_permission_request_content), sb.toString());
    }

    /**
     * Builds the same text as buildRequestMessage, but over the stored list from index to the end.
     * The settings prompt therefore names the permanently denied entry and every entry not yet
     * requested.
     */
    private String buildRequestMessageFrom(int index) {
        StringBuilder sb = new StringBuilder();
        for (int i = index; i < permissions.size(); i++) {

            String permission = permissions.get(i);
            switch (permission) {
                case Manifest.permission_group.CALENDAR:
                    sb.append(activity.getString(R.string.common_text_calendar));
                    sb.append("/");
                    break;
                case Manifest.permission_group.CAMERA:
                    sb.append(activity.getString(R.string.common_text_camera));
                    sb.append("/");
                    break;
                case Manifest.permission_group.CONTACTS:
                    sb.append(activity.getString(R.string.common_text_contacts));
                    sb.append("/");
                    break;
                case Manifest.permission_group.LOCATION:
                    sb.append(activity.getString(R.string.common_text_location));
                    sb.append("/");
                    break;
                case Manifest.permission_group.MICROPHONE:
                    sb.append(activity.getString(R.string.common_text_microphone));
                    sb.append("/");
                    break;
                case Manifest.permission_group.PHONE:
                    sb.append(activity.getString(R.string.common_text_phone));
                    sb.append("/");
                    break;
                case Manifest.permission_group.SENSORS:
                    sb.append(activity.getString(R.string.common_text_sensors));
                    sb.append("/");
                    break;
                case Manifest.permission_group.SMS:
                    sb.append(activity.getString(R.string.common_text_sms));
                    sb.append("/");
                    break;
                case Manifest.permission_group.STORAGE:
                    sb.append(activity.getString(R.string.common_text_storage));
                    sb.append("/");
                    break;
            }
        }
        if (sb.toString().endsWith("/")) {
            CharSequence charSequence = sb.subSequence(0, sb.lastIndexOf("/"));
            sb = new StringBuilder(charSequence);
        }
        sb.append(" ");
        sb.append(activity.getString(R.string.common_text_permission));

        return String.format(activity.getString(R.string.common_permission_request_content), sb.toString());
    }

    /**
     * Uses a different set of string resources from the labels above. Any name outside these nine
     * groups, such as a single phone permission, yields an empty string.
     */
    private String getPermissionName(int index) {
        switch (permissions.get(index)) {
            case Manifest.permission_group.CALENDAR:
                return activity.getString(R.string.common_permission_calendar);
            case Manifest.permission_group.CAMERA:
                return activity.getString(R.string.common_permission_camera);
            case Manifest.permission_group.CONTACTS:
                return activity.getString(R.string.common_permission_contacts);
            case Manifest.permission_group.LOCATION:
                return activity.getString(R.string.common_permission_location);
            case Manifest.permission_group.MICROPHONE:
                return activity.getString(R.string.common_permission_microphone);
            case Manifest.permission_group.PHONE:
                return activity.getString(R.string.common_permission_phone);
            case Manifest.permission_group.SENSORS:
                return activity.getString(R.string.common_permission_sensors);
            case Manifest.permission_group.SMS:
                return activity.getString(R.string.common_permission_sms);
            case Manifest.permission_group.STORAGE:
                return activity.getString(R.string.common_permission_storage);
            default:
                return "";
        }
    }

    /**
     * Chooses a settings screen by an exact, case-sensitive match on the manufacturer string. Any
     * exception while starting a vendor screen, such as a component that is not installed, falls
     * back to the standard app details page.
     */
    public void openPermissionSettings(Activity activity) {
        try {
            switch (DeviceUtils.getManufacturer()) {
                case "Huawei":
                    openHuaweiPermissionManager(activity);
                    break;
                case "Meizu":
                    openMeizuPermissions(activity);
                    break;
                case "Xiaomi":
                    // This one model is routed to the standard details page instead of the vendor
                    // permission editor.
                    if ("Redmi Note 6 Pro".equals(Build.MODEL)) {
                        openAppDetailsSettings(activity);
                    } else {
                        openMiuiPermissions(activity);
                    }
                    break;
                case "Sony":
                    openSonyPermissions(activity);
                    break;
                case "OPPO":
                    openOppoPermissions(activity);
                    break;
                case "LG":
                    openAccessLockSettings(activity);
                    break;
                case "Letv":
                    openLetvPermissions(activity);
                    break;
                default:
                    openAppDetailsSettings(activity);
                    break;
            }
        } catch (Exception e) {
            openAppDetailsSettings(activity);
        }
    }

    /**
     * Appends to the existing list rather than replacing it, then resumes the walk at the current
     * index. Results arrive later through the listeners.
     */
    public PermissionHelper requestPermissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        requestNextPermission();
        return this;
    }

    /**
     * On API level 9 and above, this uses the standard app-details action addressed with a package
     * URI; the class-name branch applies only to level 8 and below. FLAG_ACTIVITY_NEW_TASK makes
     * the settings page start in its own task.
     */
    private void openAppDetailsSettings(Activity activity) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(localIntent);
    }

    /**
     * Tries the vendor-aware route first and, if that throws, starts the standard details page
     * directly. The dialog is dismissed in both cases.
     */
    public void openSettingsAndDismiss(TipsDialog dialog) {
        try {
            openPermissionSettings(activity);
        } catch (Exception e) {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(localIntent);
        }
        dialog.dismiss();
    }


    /**
     * Tries two editor activity class names in turn, and ends with the standard details page if
     * both fail to start.
     */
    private void openMiuiPermissions(Activity activity) {
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", activity.getPackageName());
                activity.startActivity(intent);
            } catch (Exception e1) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Targets a vendor permission manager component with the app package as an extra. An exception
     * here propagates to openPermissionSettings, which falls back to the details page.
     */
    private void openOppoPermissions(Activity activity) {
        Intent localIntent = new Intent();
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.putExtra("packageName", activity.getPackageName());
        ComponentName localComponentName = new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
        localIntent.setComponent(localComponentName);
        activity.startActivity(localIntent);
    }

    /**
     * Same explicit-component pattern as openOppoPermissions, with the same fallback through the
     * caller.
     */
    private void openSonyPermissions(Activity activity) {
        Intent localIntent = new Intent();
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.putExtra("packageName", activity.getPackageName());
        ComponentName localComponentName = new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity");
        localIntent.setComponent(localComponentName);
        activity.startActivity(localIntent);
    }

    /**
     * Same explicit-component pattern; a missing component throws and the caller falls back.
     */
    private void openLetvPermissions(Activity activity) {
        Intent localIntent = new Intent();
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.putExtra("packageName", activity.getPackageName());
        ComponentName localComponentName = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.PermissionAndApps");
        localIntent.setComponent(localComponentName);
        activity.startActivity(localIntent);
    }

    /**
     * Uses an action with the default category instead of an explicit component. If no activity
     * handles it, the exception is caught by openPermissionSettings.
     */
    private void openMeizuPermissions(Activity activity) {
        Intent localIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
        localIntent.putExtra("packageName", activity.getPackageName());
        activity.startActivity(localIntent);
    }

    /**
     * Opens a settings activity named by its nested class, passing the package extra the same way
     * as the vendor screens.
     */
    private void openAccessLockSettings(Activity activity) {
        Intent localIntent = new Intent("android.intent.action.MAIN");
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.putExtra("packageName", activity.getPackageName());
        ComponentName localComponentName = new ComponentName("com.android.settings",
                "com.android.settings.Settings$AccessLockSummaryActivity");
        localIntent.setComponent(localComponentName);
        activity.startActivity(localIntent);
    }

    /**
     * A failure to start this component is handled by the catch in openPermissionSettings.
     */
    private void openHuaweiPermissionManager(Activity activity) {
        Intent localIntent = new Intent();
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.putExtra("packageName", "vchat.faceme");
        ComponentName comp = new ComponentName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity");
        localIntent.setComponent(comp);
        activity.startActivity(localIntent);
    }

    /**
     * Checks if the permission is denied to the given context.
     *
     * @param context The context to check against.
     * @param permission The permission to check.
     * @return True if the permission is denied.
     */
    private boolean isPermissionMissing(Context context, String permission) {
        final int result = ContextCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Returns false at the first missing permission. An empty array returns true.
     */
    public boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (isPermissionMissing(context, permission)) {
                return false;
            }
        }

        return true;
    }

    // Callers pass Manifest.permission_group names ("android.permission-group.CAMERA"); utilcodex
    // 1.30 names its groups without the prefix ("CAMERA") and takes any other name as a single
    // permission, which no manifest declares.
    private static String utilGroup(String permission) {
        return permission.startsWith("android.permission-group.")
                ? permission.substring("android.permission-group.".length()) : permission;
    }

    // Requests the permission at currentIndex and moves on to the next one once it is answered.
    private void requestNextPermission() {
        // At the end of the list, the success listener reports the last granted entry only if no
        // entry was denied along the way. Any non-permanent denial reports the last denied entry
        // instead, so at most one listener fires. An empty first call fires neither.
        if (currentIndex >= permissions.size()) {
            if (instructionDialog.isDialogShowing()) {
                instructionDialog.dismiss();
            }
            if (successListener != null && successIndex != -1 && failIndex == -1) {
                successListener.onPermissionGranted(permissions.get(successIndex));
            }
            if (failListener != null && failIndex != -1) {
                failListener.deny(permissions.get(failIndex), getPermissionName(failIndex), failIndex);
            }
            return;
        }
        // Logs whether every permission of the current entry is already held; the log has no
        // effect on the flow.
        LogUtil.log("devuser", permissions.get(currentIndex) + "权限" + hasAllPermissions(activity, PermissionConstants.getPermissions(utilGroup(permissions.get(currentIndex)))));
        // Single phone permissions are matched by full permission name, not by group. The
        // explanation dialog appears only while READ_PHONE_STATE is not held, even when the entry
        // is READ_PHONE_NUMBERS.
        if (permissions.get(currentIndex).equals(Manifest.permission.READ_PHONE_STATE) || permissions.get(currentIndex).equals(Manifest.permission.READ_PHONE_NUMBERS)) {
            if (!hasAllPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE})) {
                LogUtil.log("devuser", "获取手机权限" + permissions.get(currentIndex));
                if (instructionDialog.isDialogShowing()) {
                    instructionDialog.dismiss();
                }
                instructionDialog.setPermission(permissions.get(currentIndex));
                instructionDialog.show();
            }
        } else if ((permissions.get(currentIndex).equals(Manifest.permission_group.STORAGE)|| permissions.get(currentIndex).equals(Manifest.permission_group.LOCATION) || permissions.get(currentIndex).equals(Manifest.permission_group.CAMERA)) && !hasAllPermissions(activity, PermissionConstants.getPermissions(utilGroup(permissions.get(currentIndex))))) {
            // Reached only for the storage, location and camera groups, and only when some
            // permission in the group is missing. Other groups get the system prompt without the
            // explanation dialog.
            LogUtil.log("devuser", "获取非手机权限" + permissions.get(currentIndex));
            if (instructionDialog.isDialogShowing()) {
                instructionDialog.dismiss();
            }
            instructionDialog.setPermission(permissions.get(currentIndex));
            instructionDialog.show();
        }
        // The request is issued for every entry, whether or not the dialog was shown. utilGroup
        // maps group names to the library's names and passes plain permissions through unchanged.
        // The rationale hook asks again at once without showing any UI.
        PermissionUtils.permission(utilGroup(permissions.get(currentIndex))).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (instructionDialog.isDialogShowing()) {
                    instructionDialog.dismiss();
                }
                // The post-increment records the granted index before moving on. For example, with
                // currentIndex 1 this sets successIndex to 1 and then requests entry 2.
                successIndex = currentIndex++;
                requestNextPermission();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Only the first denied permission is inspected. Phone, location and storage
                // denials each store false under their own key; other groups store nothing.
                if (permissionsDenied.get(0).equals(Manifest.permission.READ_PHONE_STATE) || permissionsDenied.get(0).equals(Manifest.permission.CALL_PHONE)) {
                    SPUtils.getInstance().put("KEY_PERMISSION_READ_PHONE_STATE", false);
                } else if (permissionsDenied.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION) || permissionsDenied.get(0).equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    SPUtils.getInstance().put("KEY_PERMISSION_ACCESS_FINE_LOCATION", false);
                } else if (permissionsDenied.get(0).equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permissionsDenied.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    SPUtils.getInstance().put("KEY_PERMISSION_READ_EXTERNAL_STORAGE", false);
                }

                // Equal list sizes mean every denied permission in the group was denied
                // permanently, so the system prompt cannot appear again and the user is pointed to
                // settings. The walk stops here without advancing currentIndex.
                if (permissionsDenied.size() == permissionsDeniedForever.size()) {
                    // No dialog can be shown on a missing or finishing activity. Only the
                    // explanation dialog is closed, and neither listener is called.
                    if(activity == null || activity.isFinishing()) {
                        if (instructionDialog.isDialogShowing()) {
                            instructionDialog.dismiss();
                        }
                        return;
                    }
                    final TipsDialog.TipsDialogBuilder builder = TipsDialog.builder();
                    builder.setTitle(activity.getString(R.string.common_permission_request_title));
                    // Lists the current entry and every later one, since none of them will be
                    // requested after this point.
                    builder.setContent(buildRequestMessageFrom(currentIndex));
                    builder.setConfirmText(activity.getString(R.string.common_text_confirm));
                    builder.setCancelable(true);
                    builder.setConfirmListener(new DialogBtnListener<TipsDialog>() {
                                @Override
                                public boolean onClick(@NonNull TipsDialog dialog, View view) {
                                    if (instructionDialog.isDialogShowing()) {
                                        instructionDialog.dismiss();
                                    }
                                    openSettingsAndDismiss(dialog);
                                    return false;
                                }
                            });
                    builder.setCancelListener(new DialogBtnListener<TipsDialog>() {
                                @Override
                                public boolean onClick(@NonNull TipsDialog dialog, View view) {
                                    if (instructionDialog.isDialogShowing()) {
                                        instructionDialog.dismiss();
                                    }
                                    return false;
                                }
                            });
                    Dialog dialog = builder.build(activity);
                    dialog.show();
                    // Fires whenever the tips dialog is dismissed, including by
                    // openSettingsAndDismiss after confirm. It reports currentIndex, which still
                    // points at the permanently denied entry.
                    if (failListener != null) {
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                failListener.deny(permissions.get(currentIndex), getPermissionName(currentIndex), currentIndex);
                            }
                        });
                    }
                } else {
                    // A denial that can still be asked again is recorded and the walk continues.
                    // Later entries are still requested, and the fail listener fires at the end
                    // with the last such index.
                    failIndex = currentIndex++;
                    requestNextPermission();
                }
            }
        }).rationale((transActivity, shouldRequest) -> shouldRequest.again(true)).request();
    }
}
