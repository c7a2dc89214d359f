/*
 * Prepares an outgoing media message for sending. fetchValueSync turns the Rong Message into a
 * DisplayMessage through the shared RongyunUtily, and the success path adds data to it and passes
 * it on. The upload-aware callback hears about the insert first. The pre-handler then gets a
 * PrepareMessageExecResult that keeps this object, so it can do the real send later. On error
 * nothing is passed on and only a log line is written.
 */
package vchat.common.im;

import com.kevin.core.utils.LogUtil;

import io.rong.imlib.model.Message;

import org.jetbrains.annotations.NotNull;

import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;

class PrepareMessageExec implements IExec<DisplayMessage> {
    final MessageExtra extra;
    final int fakeId;
    final RongyunUtily.RongMessageCallback callback;
    final RongyunUtily.RongMessagePreHandler handler;
    final Message message;
    final SendMessageFollowUpBean followUp;
    final RongyunUtily utility;

    PrepareMessageExec(RongyunUtily utility, MessageExtra extra, int fakeId, RongyunUtily.RongMessageCallback callback, RongyunUtily.RongMessagePreHandler handler, Message message, SendMessageFollowUpBean followUp) {
        this.utility = utility;
        this.extra = extra;
        this.fakeId = fakeId;
        this.callback = callback;
        this.handler = handler;
        this.message = message;
        this.followUp = followUp;
    }

    @Override
    public DisplayMessage fetchValueSync() throws Exception {
        return utility.toDisplayMessage(message);
    }

    @Override
    public void onGetValueSuccessful(vchat.common.im.bean.DisplayMessage value) {
        value.setMessageExtra(extra);
        // Only media content carries fakeId, which links the shown copy to this pending send; the
        // content that is finally sent has it reset to 0.
        if (value.getContent() instanceof BaseMediaMessageBean) {
            ((BaseMediaMessageBean) value.getContent()).fakeId = fakeId;
        }
        if (callback != null && callback instanceof RongyunUtily.RongPreMessageCallbackWithUpload) {
            ((RongyunUtily.RongPreMessageCallbackWithUpload) callback).onInsertSuccess(value);
        }
        // handler is used without a null check, so callers must always pass one.
        this.handler.onPreHandle(new PrepareMessageExecResult(this, value));


    }

    @Override
    public void onGetValueError(@NotNull LocaleException errorDataBag) {
        LogUtil.e("alex_rongyun", "出错，后续该怎么处理");
    }


}
