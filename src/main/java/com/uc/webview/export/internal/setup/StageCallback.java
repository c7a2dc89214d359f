package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

/**
 * Told of each check job of a setup step: when one fails, the step's task takes the failure as
 * its exception and the step's other checks are cancelled.
 */
public final class StageCallback implements ValueCallback<Object> {
    public final BaseSetupStep step;

    public StageCallback(BaseSetupStep step) {
        this.step = step;
    }

    @Override
    public void onReceiveValue(Object result) {
        if (result instanceof Throwable) {
            Throwable error = (Throwable) result;
            step.subTask.setTaskException(error instanceof UCSetupException ? (UCSetupException) error : new UCSetupException(error));
            step.cancelPending();
        }
    }
}
