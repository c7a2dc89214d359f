package vchat.faceme.tasks;

import android.os.StrictMode;

import vchat.common.lanunchstarter.Task;

/**
 * Replaces the VM policy with an empty one, so that file:// URIs handed to other apps (camera,
 * installer) are not refused.
 */
public class VmPolicyTask extends Task {
    @Override
    public void run() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
