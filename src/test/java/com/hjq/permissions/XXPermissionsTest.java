/*
 * Robolectric tests of XXPermissions requesting runtime permissions. The callback writes each
 * grant or denial into results, and the three cases below check it. A permission already held is
 * answered at once. For a missing one, PermissionFragment starts the system request activity and
 * answers only when its result arrives. An answer delivered to the fragment of a recreated
 * activity still reaches the first callback.
 */
package com.hjq.permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XXPermissionsTest {

    /**
     * Callback answers in arrival order, compared through toString.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Records granted permissions with the all flag, and denied permissions alone; the never flag
     * is dropped.
     */
    private final OnPermissionCallback callback = new OnPermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean all) {
            results.add("granted " + permissions + " all=" + all);
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            results.add("denied " + permissions);
        }
    };

    @Test
    public void heldPermissionIsGrantedAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the permission already granted, the request answers synchronously, without a
        // fragment or system dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        XXPermissions.with(activity).permission(Manifest.permission.READ_PHONE_STATE).request(callback);

        assertEquals("[granted [android.permission.READ_PHONE_STATE] all=true]", results.toString());
    }

    @Test
    public void systemAnswerReachesCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both permissions start out denied, so the request has to go through the system.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);

        XXPermissions.with(activity)
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA)
                .request(callback);
        // Runs the pending fragment transaction, so PermissionFragment is attached and has started
        // its request.
        activity.getFragmentManager().executePendingTransactions();
        assertEquals("nothing is answered before the system does", 0, results.size());

        // The fragment asks the system through a permission activity started for result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The names in the order the fragment asked, READ_PHONE_STATE then CAMERA, matching the
        // result codes given below.
        String[] asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        PermissionFragment fragment = (PermissionFragment) activity.getFragmentManager().getFragments().get(0);
        // Hands the fragment the system's answer: denied for the first name, granted for the
        // second.
        fragment.onRequestPermissionsResult(request.requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        // Denials are reported before grants, and all=false because only one of the two was
        // granted.
        assertEquals("[denied [android.permission.READ_PHONE_STATE], granted [android.permission.CAMERA] all=false]",
                results.toString());
    }

    @Test
    public void answerAfterTheActivityIsRecreatedReachesCallback() {
        // The controller is kept so the activity can be recreated mid-request.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        XXPermissions.with(activity).permission(Manifest.permission.CAMERA).request(callback);
        activity.getFragmentManager().executePendingTransactions();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();

        // rotated while the system dialog is up
        activity = controller.recreate().get();
        // After recreation the fragment is read from the new activity's manager; it is the one the
        // system answers.
        PermissionFragment fragment = (PermissionFragment) activity.getFragmentManager().getFragments().get(0);
        fragment.onRequestPermissionsResult(request.requestCode, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The callback from before the rotation still receives the grant, with all=true for the
        // single permission.
        assertEquals("[granted [android.permission.CAMERA] all=true]", results.toString());
    }
}
