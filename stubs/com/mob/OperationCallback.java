/*
 * Stand-in for MobTech's MobSDK callback (com.mob.OperationCallback), which no registry serves.
 */
package com.mob;

public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable throwable);
}
