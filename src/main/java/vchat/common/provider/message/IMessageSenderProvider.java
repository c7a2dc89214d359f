package vchat.common.provider.message;

import com.alibaba.android.arouter.facade.template.IProvider;

import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayMessage;

/**
 * @description: 发送聊天消息服务
 */
public interface IMessageSenderProvider extends IProvider {

    /**
     * 发送文字消息
     */
    void sendFreeTextMessage(int conversationType, String targetId, Object aiQuickMessage, String content,
                             RongyunUtily.RongMessageCallback callback);

    /**
     * 发送礼物消息接口
     */
    void sendGiftMessage(int conversationType, String targetId, Object chatQucikMessage,
                         int id, String name, String image, int value, int ifWeiYong, String gif_url,
                         final RongyunUtily.RongPreMessageCallbackWithUpload<DisplayMessage> callback);
}
