/*
 * Builds and drives a setup stage that queues core verification, install and load jobs on the
 * TaskScheduler. run picks an options-based or a config-based path. The stage reads VERIFY_POLICY
 * as a bit mask to decide which optional checks to submit. Every job is created with the stage's
 * single callback, so all results return to that stage. The static start methods let callers queue
 * pak, so and version checks on an existing stage.
 */
package com.uc.webview.export.internal.setup;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.uc.startup.StartupTrace;
import com.uc.webview.export.internal.utility.ConfigUtils;

public class CoreCheckSetupTask extends SetupSubTask {
    @Override
    public final BaseSetupStep createStage(SetupConfig setupConfig) {
        return new UCSubSetupStage(this, setupConfig);
    }

    @Override
    public void run() {
        // Marks 281 and 282 bracket the whole run for startup tracing.
        StartupTrace.mark(281);
        // Options are used only when the policy allows them and they exist; otherwise a config is
        // built from the CONTEXT attribute plus the full attribute map.
        if (SetupController.isPolicyAllowed() && getOptions() != null) {
            runWithOptions(getOptions());
        } else {
            runWithConfig(ConfigUtils.getConfig((Context) this.attributes.get("CONTEXT"), this.attributes));
        }
        StartupTrace.mark(282);
    }

    static final class UCSubSetupStage extends BaseSetupStep {
        /**
         * One callback instance is shared by every job this stage submits, including those from
         * the static start methods.
         */
        public final ValueCallback<Object> callback = new StageCallback(this);
        public boolean needsSdkSetup;
        /**
         * Bit mask: 1 verifies the SDK shell, 4 the core jar, 8 the so files and 32 the pak files;
         * with no VERIFY_POLICY attribute it stays 0 and none of these run. For example, 9 enables
         * only the shell and so checks.
         */
        public int verifyPolicy = 0;

        public UCSubSetupStage(UCSubSetupTask task, SetupConfig setupConfig) {
            super(task, setupConfig);
            Integer num = (Integer) this.subTask.getAttribute("VERIFY_POLICY");
            if (num != null) {
                this.verifyPolicy = num.intValue();
            }
            // True unless the sdk_setup attribute reads as true, the same test that gates
            // startVersionCheck.
            this.needsSdkSetup = !ConfigUtils.isTrue((Boolean) this.subTask.getAttribute("sdk_setup"));
        }

        @Override
        public final boolean canRun() {
            StartupTrace.mark(298);
            this.subTask.getAttribute("CONTEXT");
            this.subTask.getAttribute("VERIFY_POLICY");
            // Returns true only after queuing the core jar verification (bit 4); with that bit
            // clear nothing is submitted and it returns false.
            if ((this.verifyPolicy & 4) != 0) {
                submit(TaskScheduler.CheckGroup.DEFAULT, TaskScheduler.CheckType.VERIFY_CORE_JAR, TaskScheduler.getInstance().new Job<>(new CoreJarVerifyTask(this), this.callback), this.callback);
                StartupTrace.mark(299);
                return true;
            }
            StartupTrace.mark(299);
            return false;
        }

        @Override
        public final void doSetup() {
            StartupTrace.mark(300);
            StartupTrace.mark(302);
            // The old-kernel install job and the shell load job are always queued, and the
            // optional shell verification (bit 1) is submitted between them.
            submit(TaskScheduler.CheckGroup.DEFAULT, TaskScheduler.CheckType.CHECK_OLD_KERNEL, TaskScheduler.getInstance().new Job<>(new CoreInstallCallable(this), this.callback), this.callback);
            StartupTrace.mark(303);
            if ((this.verifyPolicy & 1) != 0) {
                submit(TaskScheduler.CheckGroup.DEFAULT, TaskScheduler.CheckType.VERIFY_SDK_SHELL, TaskScheduler.getInstance().new Job<>(new SdkShellVerifyTask(this), this.callback), this.callback);
            }
            StartupTrace.mark(304);
            submit(TaskScheduler.CheckGroup.DEFAULT, TaskScheduler.CheckType.LOAD_SDK_SHELL, TaskScheduler.getInstance().new Job<>(new SdkShellLoadTask(this), this.callback), this.callback);
            StartupTrace.mark(301);
        }

        public static void startPakCheck(UCSubSetupStage stage) {
            int group = TaskScheduler.CheckGroup.DEFAULT;
            // Self-comparison: never true, so the preload is skipped.
            if (group != group) {
                TaskScheduler.getInstance().preload(new TaskScheduler.CheckType[]{TaskScheduler.CheckType.LOAD_SDK_SHELL});
            }
            // Bit 32 gates the pak check, so a policy of 36 queues it while 4 does not.
            if ((stage.verifyPolicy & 32) != 0) {
                stage.submit(TaskScheduler.CheckGroup.DEFAULT, TaskScheduler.CheckType.CHECK_PAK, TaskScheduler.getInstance().new Job<>(new PakCheckTask(stage), stage.callback), stage.callback);
            }
        }

        public static void startSoCheck(UCSubSetupStage stage) {
            int group = TaskScheduler.CheckGroup.DEFAULT;
            // Self-comparison: never true, so the preload is skipped.
            if (group != group) {
                TaskScheduler.getInstance().preload(new TaskScheduler.CheckType[]{TaskScheduler.CheckType.LOAD_SDK_SHELL});
            }
            // Bit 8 gates the so check, so a policy of 9 queues it.
            if ((stage.verifyPolicy & 8) != 0) {
                stage.submit(TaskScheduler.CheckGroup.DEFAULT, TaskScheduler.CheckType.CHECK_SO, TaskScheduler.getInstance().new Job<>(new SoCheckTask(stage), stage.callback), stage.callback);
            }
        }

        public static void startVersionCheck(UCSubSetupStage stage) {
            // The version check is queued only when sdk_setup is not true.
            if (!ConfigUtils.isTrue((Boolean) stage.subTask.getAttribute("sdk_setup"))) {
                int group = TaskScheduler.CheckGroup.DEFAULT;
                // Self-comparison: never true, so the preload is skipped.
                if (group != group) {
                    TaskScheduler.getInstance().preload(new TaskScheduler.CheckType[]{TaskScheduler.CheckType.LOAD_SDK_SHELL});
                }
                stage.submit(TaskScheduler.CheckGroup.DEFAULT, TaskScheduler.CheckType.CHECK_VERSION, TaskScheduler.getInstance().new Job<>(new VersionCheckTask(stage), stage.callback), stage.callback);
            }
        }
    }
}
