/*
 * Starts setup from a core package file whose path comes from CoreFileUtils. After a global-value
 * check, run registers four callbacks, looks up the path, and adjusts VERIFY_POLICY from a core
 * string. It then hands its callbacks and attributes to a new SetupAsyncTask and starts it. The
 * local stat only records how far run got and is logged in the finally block. Every failure,
 * including a missing path, is stored as this task's UCSetupException instead of being thrown.
 */
package com.uc.webview.export.internal.setup;

import com.uc.webview.export.extension.UCCore;
import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.utility.ConfigUtils;
import com.uc.webview.export.internal.utility.CoreFileUtils;
import com.uc.webview.export.internal.utility.Log;

public class SdCoreSetupTask extends CoreCheckSetupTask {
    /**
     * These are single-bit stage markers (2, 4, 8, 16) that run assigns to stat as it advances.
     */
    public static long STAT_DISABLED = 16;
    public static long STAT_NOT_FOUND = 8;
    public static long STAT_START = 2;
    public static long STAT_VERIFY = 4;
    public static String TAG = "ap";

    @Override
    public void run() {
        long stat = STAT_START;
        try {
            IWaStat.WaStat.stat("csc_scftc");
            // Setup continues only when the global value is exactly the string "0". A null or any
            // other value marks the run disabled and returns, and the finally block still logs the
            // stage.
            if (!"0".equals((String) UCCore.getGlobalValue("process_private_data_dir_suffix"))) {
                stat = STAT_DISABLED;
                return;
            }
            ((ProgressTask) ((ProgressTask) ((ProgressTask) setCallback("success", new SuccessCallback(this))).setCallback("exception", new ExceptionCallback(this))).setCallback("setup", new SetupCallback(this))).setCallback("switch", new SwitchCallback(this));
            String sdCoreDecFilePath = CoreFileUtils.getSdCoreDecFilePath(getContext().getApplicationContext());
            Log.debug(TAG, ".run sdCoreDecFilePath: " + sdCoreDecFilePath);
            if (ConfigUtils.isEmpty(sdCoreDecFilePath)) {
                stat = STAT_NOT_FOUND;
                IWaStat.WaStat.stat("csc_scfe");
                throw new UCSetupException(3036, TAG + " not found uc core");
            }
            stat = STAT_VERIFY;
            // VERIFY_POLICY must be present; a null value fails when unboxed, and the catch below
            // reports that failure as this task's exception.
            Integer verifyPolicy = (Integer) this.attributes.get("VERIFY_POLICY");
            String coreString = UCCore.getCoreString("sc_vrfplc");
            if ("sc_vrfaha".equals(coreString)) {
                // Worked example: with sc_vrfaha, a policy of 0 becomes 0xc000007f. With
                // sc_vrfahs, the same OR is followed by clearing the sign bit, which gives
                // 0x4000007f. Any other core string leaves the policy unchanged.
                verifyPolicy = Integer.valueOf(verifyPolicy.intValue() | 0xc000007f);
            } else if ("sc_vrfahs".equals(coreString)) {
                verifyPolicy = Integer.valueOf(verifyPolicy.intValue() | 0xc000007f);
                verifyPolicy = Integer.valueOf(verifyPolicy.intValue() & 2147483647);
            }
            IWaStat.WaStat.stat("csc_scfd");
            UCAsyncTask<ProgressTask, ProgressTask> setupTask = new SetupAsyncTask();
            setupTask.setParentTask(this);
            UCAsyncTask<ProgressTask, ProgressTask> progressTask = (ProgressTask) setupTask;
            // The child gets this task's callbacks and attributes. It then overrides
            // VERIFY_POLICY, points ucmZipFile at the found path, and sets the other path
            // attributes to null.
            progressTask.setCallbacks(this.callbacks);
            BaseSetupTask baseSetupTask = (ProgressTask) progressTask;
            baseSetupTask.setParams(this.attributes);
            UCSetupTask uCSetupTask = (ProgressTask) ((ProgressTask) ((ProgressTask) ((ProgressTask) ((ProgressTask) ((ProgressTask) ((ProgressTask) ((ProgressTask) ((ProgressTask) ((ProgressTask) baseSetupTask).putAttribute("VERIFY_POLICY", verifyPolicy)).putAttribute("dexFilePath", null)).putAttribute("soFilePath", null)).putAttribute("resFilePath", null)).putAttribute("ucmCfgFile", null)).putAttribute("ucmKrlDir", null)).putAttribute("ucmZipFile", sdCoreDecFilePath)).putAttribute("scst_flag", Boolean.TRUE)).putAttribute("bo_enable_load_class", Boolean.FALSE);
            // Callbacks are dropped here only after the child has been given them, and onHandOff
            // runs before the child is started.
            this.callbacks = null;
            onHandOff();
            uCSetupTask.start();
        } catch (Throwable t) {
            t.printStackTrace();
            setTaskException(t instanceof UCSetupException ? (UCSetupException) t : new UCSetupException(t));
        } finally {
            Log.debug(TAG, ".run stat: " + stat);
        }
    }
}
