/*
 * Runs a runtime permission request through a headless framework fragment added by launch. On the
 * first onResume it asks the system once; the answer is split into granted and denied lists, the
 * fragment removes itself, and the interceptor hears the denied part first and then the granted
 * part, each only when non-empty.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Invisible fragment that asks the system for the permissions and hands the answer to the
 * interceptor, then removes itself.
 */
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1024;

    private ArrayList<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean requested;

    /**
     * Adds a fragment to the activity that requests the permissions once it is attached.
     */
    public static void launch(Activity activity, ArrayList<String> permissions,
                              IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        // Retained so the fields set above stay with this instance across an activity re-creation.
        fragment.setRetainInstance(true);
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment re-created without launch has no permissions or interceptor and simply
        // removes itself.
        if (permissions == null || interceptor == null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        // onResume can run many times; the flag makes the system request happen only once.
        if (!requested) {
            requested = true;
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < names.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(names[i]);
            } else {
                denied.add(names[i]);
                // A denial with no rationale to show counts as permanent; one such permission sets
                // never for the whole batch.
                never |= !activity.shouldShowRequestPermissionRationale(names[i]);
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!denied.isEmpty()) {
            interceptor.deniedPermissions(activity, permissions, denied, never, callback);
        }
        if (!granted.isEmpty()) {
            // all is true only when nothing was denied, for example two granted out of two
            // requested.
            interceptor.grantedPermissions(activity, permissions, granted, denied.isEmpty(), callback);
        }
    }
}
