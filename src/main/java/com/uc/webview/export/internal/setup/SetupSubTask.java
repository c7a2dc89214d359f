package com.uc.webview.export.internal.setup;

/**
 * A part of a core setup that runs as one step (BaseSetupStep): the step made by createStage for
 * the setup's files, either the options given to the task or those read from its attributes.
 */
public abstract class SetupSubTask extends UCSubSetupTask {

    public abstract BaseSetupStep createStage(SetupConfig config);

    public void runWithOptions(SetupConfig options) {
        createStage(options).runSetupStep();
    }

    public void runWithConfig(SetupConfig config) {
        createStage(config).runSetupStep();
    }

    /** Hands a value to the setup by name; this task takes none. */
    public void inject(String param, Object callable) {
    }

    /** Called once the task has handed its callbacks to the task that carries the setup on. */
    public void onHandOff() {
    }

    /** A step that knows the sub task it belongs to. */
    public abstract class SetupOwner extends BaseSetupStep {
        public final SetupSubTask task = SetupSubTask.this;

        public SetupOwner(UCSubSetupTask subTask, SetupConfig state) {
            super(subTask, state);
        }
    }
}
