/*
 * Callback with typed success and failure handlers plus an atomic cancel flag; getAndSetCanceled
 * marks it canceled and returns the prior value, so only the first caller gets false.
 */
package com.mob.secverify.callback;

import com.mob.secverify.common.exception.VerifyException;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VerifyCallback2<T> {
    public abstract void onSuccess(T t);
    public abstract void onFailure(VerifyException e);

    private AtomicBoolean canceled = new AtomicBoolean();

    public boolean getAndSetCanceled() {
        return canceled.getAndSet(true);
    }

    public boolean isCanceled() {
        return canceled.get();
    }

    public void setCanceled(boolean canceled) {
        this.canceled.set(canceled);
    }
}
