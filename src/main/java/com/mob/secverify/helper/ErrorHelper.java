package com.mob.secverify.helper;

import com.mob.secverify.PageCallback;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;

import java.util.concurrent.Executor;

/**
 * Hands a failed sign-in to the app on the executor: the page callback hears its code and
 * message, the verify callback gets the failure with the one underneath it.
 */
public class ErrorHelper {

    public static void dispatchError(Executor executor, final PageCallback pageCallback, final VerifyCallback callback,
                                     final VerifyException error, final VerifyException inner) {
        executor.execute(() -> {
            if (pageCallback != null) {
                pageCallback.pageCallback(error.getCode(), error.getMessage());
            }
            error.setInner(inner);
            if (callback != null) {
                callback.onFailure(error);
            }
        });
    }
}
