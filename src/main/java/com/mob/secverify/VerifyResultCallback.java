package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

/**
 * An app's handlers for a verify: initCallback fills a VerifyCallCallback's handlers (result,
 * error, other login, cancel), which a VerifyCallbackWrapper then holds for the SDK to call.
 */
public abstract class VerifyResultCallback {

    public abstract void initCallback(VerifyCallCallback callback);

    public interface CompleteHandler {
        void handle(VerifyResult result);
    }

    public interface ErrorHandler {
        void handle(VerifyException error);
    }

    public interface EventHandler {
        void handle();
    }

    public static class VerifyCallCallback {
        public CompleteHandler onComplete;
        public ErrorHandler onError;
        public EventHandler otherLogin;
        public EventHandler onCancel;
    }

    public static class VerifyCallbackWrapper {
        public final CompleteHandler onComplete;
        public final ErrorHandler onError;
        public final EventHandler otherLogin;
        public final EventHandler onCancel;

        public VerifyCallbackWrapper(VerifyCallCallback callback) {
            this.onComplete = callback.onComplete;
            this.onError = callback.onError;
            this.otherLogin = callback.otherLogin;
            this.onCancel = callback.onCancel;
        }
    }
}
