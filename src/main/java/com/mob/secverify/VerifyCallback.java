package com.mob.secverify;

/**
 * Outcome of verify: onComplete receives a datatype.VerifyResult.
 */
public abstract class VerifyCallback extends OperationCallback<Object> {

    /**
     * The user chose another way to sign in.
     */
    public void onOtherLogin() {
    }

    /**
     * The user left the sign-in page.
     */
    public void onUserCanceled() {
    }
}
