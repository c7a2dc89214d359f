/*
 * Router-discoverable service contract that clears either a conversation's chat history or its
 * system messages, selected by target id.
 */
package vchat.common.provider.message;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMessageProvider extends IProvider {
    /**
     * 清除指定会话的聊天记录
     */
    void clearMessage(String targetId);

    /**
     * 清除系统消息
     */
    void clearSystemMessage(String targetId);
}
