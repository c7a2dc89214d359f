package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

/**
 * Outcome of a sign-in step.
 */
public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(VerifyException e);
}
