package vchat.faceme.message.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import vchat.common.entity.TransmiteBean;
import vchat.common.event.SendGifEvent;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.MessageMediaContent;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * Conversation screen operations on top of IMessagePresenter. Most send and status methods take
 * the ConversationAdapter, a layout manager and the message list of the screen, so implementations
 * work on what the screen holds. The list parameters are raw List; where a type is given it is
 * DisplayMessage. The two getMessageList overloads differ only in the count argument.
 */
public interface IConversationPresenter extends IMessagePresenter {
    /**
     * 获取消息
     *
     * @param type
     * @param targetId
     * @param count
     */
    void getMessageList(long userId, int type, String targetId, int count, boolean isRe);

    /**
     * 获取消息
     *
     * @param type
     * @param targetId
     */
    void getMessageList(long userId, int type, String targetId, boolean isRe);

    /**
     * 验证是否从未读消息变成已读消息
     *
     * @param removeMsgIds
     * @param adapter
     * @param msgs
     */
    void checkChangedByUser(Set<Long> removeMsgIds, ConversationAdapter adapter, List msgs);

    /**
     * 验证是否是刚回复消息的送的礼物需要展示动画,从未读消息变成已读消息
     *
     * @param removeMsgIds
     * @param isLeave
     * @param msg
     */
    void checkAnimationMessage(int removeMsgIds, boolean isLeave, DisplayMessage msg);

    /**
     * 跳转到视频聊天卡片
     *
     * @param card
     */
    void goToCardGroup(ImCardInfoBean card);

    /**
     * 发送文本消息
     *
     * @param tag
     * @param type
     * @param targetId
     * @param ryUserId
     * @param msg
     * @param adapter
     * @param llm
     * @param msgs
     * @return
     */
    boolean toSendText(int tag, int type, String targetId, Object ryUserId, String msg, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgs);

    /**
     * 更新发送图片时候到服务器的地址
     *
     * @param tag
     * @param targetId
     * @param ryUserId
     * @param filePath
     * @param adapter
     * @param llm
     * @param msgs
     * @return
     */
    boolean toSendImage(int tag, String targetId, Object ryUserId, String filePath, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgs);

    /**
     * 更新发送视频消息的 前面展示封面 和 msg中的 视声参数里的封面  服务器的地址
     *
     * @param tag
     * @param targetId
     * @param ryUserId
     * @param adapter
     * @param llm
     * @param msgs
     * @return
     */
    boolean toSendVideo(int tag, String targetId, Object ryUserId, String videoPath, String coverPath, long duration, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgs);

    /**
     * 更新发送语音地址
     *
     * @param tag
     * @param type
     * @param targetId
     * @param ryUserId
     * @param voiceFile
     * @param length
     * @param adapter
     * @param llm
     * @param msgs
     */
    void toSendVoice(int tag, int type, String targetId, Object ryUserId, String voiceFile, long length, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgs);

    /**
     * 批量发送视频、或者照片
     *
     * @param tag
     * @param targetId
     * @param ryUserId
     * @param medias
     * @param adapter
     * @param llm
     * @param msgs
     */
    void toSendMedias(int tag, String targetId, Object ryUserId, List<MessageMediaContent> medias, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgs);

    /**
     * 消息发送成功
     *
     * @param messageBean
     * @param contact
     */
    void sendMsgSuccess(DisplayMessage messageBean, UserBase contact);

    /**
     * 批量发送转发消息
     *
     * @param adapter
     * @param llm
     * @param msgs
     */
    void toTransmitMessage(Object token, ArrayList<TransmiteBean> msgs, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgList);

    /**
     * 发送表情消息
     *
     * @param tag
     * @param targetId
     * @param ryUserId
     * @param stickerId
     * @param pngFile
     * @param text
     * @param adapter
     * @param llm
     * @param msgList
     */
    void toSendStickypng(int tag, String targetId, Object ryUserId, int stickerId, String pngFile, int width, int height, String text, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgList);

    /**
     * Sends a greeting sticker. Unlike toSendStickypng it takes no width or height, so callers
     * pass no image size.
     */
    void toSendSayhelloStickypng(int tag, String targetId, Object ryUserId, int stickerId, String pngFile, String text, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgList);

    /**
     * @param msg
     * @param adapter
     * @param llm
     * @param msgList
     */
    void messageAttach(DisplayMessage msg, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgList);

    /**
     * 标记已读
     *
     * @param readMsgs
     */
    void messageRead(List readMsgs);

    /**
     * 消息发送错误
     *
     * @param msg
     * @param adapter
     * @param errorCode
     * @param llm
     * @param msgList
     */
    void messageError(DisplayMessage msg, Object errorCode, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgList);

    /**
     * 重新发送
     *
     * @param pos
     * @param sendType
     * @param meToken
     * @param msg
     * @param adapter
     * @param llm
     * @param msgList
     */
    void onResendMessage(int pos, String sendType, Object meToken, DisplayMessage msg, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgList);

    /**
     * 消息发送成功
     *
     * @param msg
     * @param adapter
     * @param llm
     * @param msgList
     */
    void messageSuccess(DisplayMessage msg, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgList);

    /**
     * The capitalised name is part of the interface, so renaming it means changing every
     * implementation and caller together.
     */
    void AgreeChat(long id);

    /**
     * 收到新消息
     *
     * @param msg
     * @param adapter
     * @param llm
     * @param msgList
     */
    void messageOnInsert(DisplayMessage msg, ConversationAdapter adapter, RecyclerView.LayoutManager llm, List msgList);

    /**
     * Sends a GIF. Its leading parameters follow the resend shape (pos, sendType, meToken) rather
     * than the tag and targetId shape, and it requires LinearLayoutManager and
     * List<DisplayMessage> where the other senders accept any RecyclerView.LayoutManager and a raw
     * List.
     */
    void toSendGif(int pos, String sendType, Object meToken, SendGifEvent info, ConversationAdapter adapter, LinearLayoutManager llm, List<DisplayMessage> msgList);
}
