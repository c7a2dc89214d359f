/*
 * Runs core setup as a sub-task. run builds a config from the stored attributes when the
 * controller policy check fails or no options were set, and otherwise uses the prepared options.
 * createStage wraps those options in a KernelCheckTask. That stage queues its checks in the INJECT
 * group of the shared TaskScheduler, and every queued task reports to one StageCallback. canRun
 * queues a version-check load task (unless sdk_setup is true) and an old-kernel check. doSetup
 * queues the CHECK_SO and CHECK_PAK tasks only when VERIFY_POLICY has the matching bit.
 */
package com.uc.webview.export.internal.setup;

import android.content.Context;
import android.webkit.ValueCallback;

import com.uc.webview.export.extension.UCCore;
import com.uc.webview.export.internal.uc.startup.StartupTrace;
import com.uc.webview.export.internal.utility.ConfigUtils;

public final class CoreSetupSubTask extends SetupSubTask {
    @Override
    public final void inject(String param, Object callable) {
        if (!ConfigUtils.isEmpty(param) && callable != null) {
            try {
                if (!((Boolean) ((UCCore.Callable) callable).call(param)).booleanValue()) {
                    throw new UCSetupException(4031, "inject failed.");
                }
            } catch (Exception e) {
                throw new UCSetupException(4031, e);
            }
        }
    }

    @Override
    public final BaseSetupStep createStage(SetupConfig options) {
        return new KernelCheckTask(this, options);
    }

    @Override
    public final void run() {
        StartupTrace.trace(279);
        // Options are used only when the policy check passes and options exist; either failing
        // switches to a config built from the CONTEXT attribute and the full attribute map.
        if (!SetupController.isPolicyAllowed() || getOptions() == null) {
            runWithConfig(ConfigUtils.getConfig((Context) this.attributes.get("CONTEXT"), this.attributes));
        } else {
            runWithOptions(getOptions());
        }
        StartupTrace.trace(280);
    }

    final class KernelCheckTask extends SetupOwner {
        public final ValueCallback<Object> callback = new StageCallback(this);

        public KernelCheckTask(UCSubSetupTask uCSubSetupTask, SetupConfig options) {
            super(uCSubSetupTask, options);
        }

        @Override
        public final boolean canRun() {
            StartupTrace.trace(298);
            Context context = (Context) this.subTask.getAttribute("CONTEXT");
            // The same flag decides whether the load task below is queued and is passed on to
            // CheckAndApplyTask, so both checks agree on the mode.
            boolean notSdkSetup = !ConfigUtils.isTrue((Boolean) CoreSetupSubTask.this.attributes.get("sdk_setup"));
            if (notSdkSetup) {
                submit(TaskScheduler.CheckGroup.INJECT, TaskScheduler.CheckType.CHECK_VERSION, TaskScheduler.getInstance().new ScheduledTask<>(new CoreLoadTask(this, context), this.callback), this.callback);
            }
            submit(TaskScheduler.CheckGroup.INJECT, TaskScheduler.CheckType.CHECK_OLD_KERNEL, TaskScheduler.getInstance().new ScheduledTask<>(new CheckAndApplyTask(this, context, notSdkSetup), this.callback), this.callback);
            StartupTrace.trace(299);
            return true;
        }

        @Override
        public final void doSetup() {
            StartupTrace.trace(300);
            Context context = (Context) this.subTask.getAttribute("CONTEXT");
            Integer verifyPolicy = (Integer) this.subTask.getAttribute("VERIFY_POLICY");
            StartupTrace.trace(302);
            StartupTrace.trace(303);
            // A policy value with bit 8 set queues the CHECK_SO task, and bit 32 queues the
            // CHECK_PAK task. For example, 40 queues both, while null or 0 queues neither.
            if (verifyPolicy != null && (verifyPolicy.intValue() & 8) != 0) {
                submit(TaskScheduler.CheckGroup.INJECT, TaskScheduler.CheckType.CHECK_SO, TaskScheduler.getInstance().new ScheduledTask<>(new SetupCodeTask(this, context, verifyPolicy), this.callback), this.callback);
            }
            StartupTrace.trace(304);
            if (verifyPolicy != null && (verifyPolicy.intValue() & 32) != 0) {
                submit(TaskScheduler.CheckGroup.INJECT, TaskScheduler.CheckType.CHECK_PAK, TaskScheduler.getInstance().new ScheduledTask<>(new SetupStateTask(this, context, verifyPolicy), this.callback), this.callback);
            }
            StartupTrace.trace(301);
        }
    }
}
