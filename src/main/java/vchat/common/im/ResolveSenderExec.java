/*
 * Finds the sender of a received message before it is handled. fetchValueSync reads a cached user
 * for targetId from the relation provider, and a hit goes straight to
 * RongyunUtily.handleReceivedMessage with the message and left. A miss asks ContactUpdateManager
 * to fetch the user, and ResolveSenderExecCallback makes the same call later. On error only a log
 * line is written, so the message is not handled.
 */
package vchat.common.im;

import android.util.Log;

import io.rong.imlib.model.Message;

import org.jetbrains.annotations.NotNull;

import vchat.common.greendao.user.UserBase;
import vchat.common.manager.ContactUpdateManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.provider.ProviderFactory;

class ResolveSenderExec implements IExec<UserBase> {
    final Message message;
    final int left;
    final RongyunUtily utility;
    final String targetId;

    ResolveSenderExec(RongyunUtily utility, String targetId, Message message, int left) {
        this.utility = utility;
        this.targetId = targetId;
        this.message = message;
        this.left = left;
    }

    @Override
    public UserBase fetchValueSync() throws Exception {
        return ProviderFactory.getInstance().getRelationProvider().findCachedUser(targetId);
    }

    @Override
    public void onGetValueSuccessful(UserBase value) {

        Log.e("sam_vv", "onGetValueSuccessful: contactBean" + "--->" + value + " targetId:" + targetId);
        // The return stops a cached hit from also starting a remote lookup.
        if (value != null) {
            utility.handleReceivedMessage(message, left, value);
            return;
        }

        //未查到用户时，通过 ContactUpdateManager 获取
        ContactUpdateManager.getInstance().getUserByRyId(targetId, new ResolveSenderExecCallback(this));
    }

    @Override
    public void onGetValueError(@NotNull LocaleException errorDataBag) {
        Log.e("sam_vv", "onGetValueSuccessful: contactBean" + "--->" + errorDataBag.getMessage());

    }

}
