/*
 * Completes a send once the pre-handler supplies the final content. onResult puts that content
 * into the owner's Message, marks it SENDING and builds push text and push extra from it with
 * PushUtil. It then sends through RongIMClient with a SendMediaMessageCallBack that carries the
 * owner's callback, fakeId and followUp.
 */
package vchat.common.im;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.im.bean.DisplayMessage;

class PrepareMessageExecResult implements RongyunUtily.RongMessagePreHandler.ActionResult {
    final DisplayMessage displayMessage;
    final PrepareMessageExec owner;

    PrepareMessageExecResult(PrepareMessageExec owner, DisplayMessage displayMessage) {
        this.owner = owner;
        this.displayMessage = displayMessage;
    }

    @Override
    public void onResult(MessageContent newContent) {
        if (newContent instanceof BaseMediaMessageBean) {
            ((BaseMediaMessageBean) newContent).fakeId = 0;
        }
        // 最终替换为实际  消息  用来生成用来发送的Message
        owner.message.setContent(newContent);
        //设置当前消息的发送状态为正在发送中
        owner.message.setSentStatus(Message.SentStatus.SENDING);
        // Push text and extra are built after setContent, so they describe the replacement
        // content, not the placeholder.
        String updatedPushExtra = PushUtil.buildPushExtra(owner.message.getContent());
        String updatedPushText = PushUtil.buildPushText(owner.message.getContent());
        RongIMClient.getInstance().sendMediaMessage(owner.message, updatedPushText, updatedPushExtra, owner.utility.new SendMediaMessageCallBack(owner.callback, owner.fakeId, owner.followUp));
    }
}
