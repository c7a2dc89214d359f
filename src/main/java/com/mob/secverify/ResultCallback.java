package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

/**
 * An app's result handlers for a sign-in step: initCallback fills a Callback's handlers, which a
 * CallBackWrapper then holds for the SDK to call.
 */
public abstract class ResultCallback<T> {

    public abstract void initCallback(Callback<T> callback);

    public interface CompleteHandler<T> {
        void handle(T value);
    }

    public interface ErrorHandler {
        void handle(VerifyException error);
    }

    public static class Callback<T> {
        public CompleteHandler<T> onComplete;
        public ErrorHandler onError;
    }

    public static class CallBackWrapper<T> {
        public final CompleteHandler<T> onComplete;
        public final ErrorHandler onError;

        public CallBackWrapper(Callback<T> callback) {
            this.onComplete = callback.onComplete;
            this.onError = callback.onError;
        }
    }
}
