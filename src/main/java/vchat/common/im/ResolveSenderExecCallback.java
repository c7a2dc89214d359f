/*
 * Finishes a ResolveSenderExec lookup that missed the cache. A fetched user is passed to
 * handleReceivedMessage with the owner's message and left; a failure is only logged, and the
 * message is dropped.
 */
package vchat.common.im;

import android.util.Log;

import vchat.common.callback.IRequestCallBack;
import vchat.common.greendao.user.UserBase;

class ResolveSenderExecCallback implements IRequestCallBack<UserBase> {
    final ResolveSenderExec owner;

    ResolveSenderExecCallback(ResolveSenderExec owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(UserBase appError) {
        Log.e("sam_vv", "update contact failed:" + owner.targetId);
    }

    @Override
    public void onSuccess(UserBase userBase) {
        owner.utility.handleReceivedMessage(owner.message, owner.left, userBase);
    }
}
