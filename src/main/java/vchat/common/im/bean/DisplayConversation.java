/*
 * Wraps an IM conversation for the conversation list. obain copies the library's conversation
 * fields. The two users and the server-filled display fields are set later through setters.
 * getMessage rebuilds the latest message as a DisplayMessage with messageUser attached.
 * Conversation types other than system collapse to private both on the way in and on the way back
 * out.
 */
package vchat.common.im.bean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import vchat.common.entity.response.UserIntimateDegree;
import vchat.common.greendao.user.UserBase;

/**
 * One row of the conversation list: an IM conversation with its latest message, the peer
 * (conversationUser) and the user the latest message is shown as from (messageUser).
 */
public class DisplayConversation {

    /**
     * There are only two kinds: PRIVATE with value 1 and SYSTEM with value 6. getMessage passes
     * the value to Conversation.ConversationType.setValue to get the library type back.
     */
    public enum DisplayConversationType {
        PRIVATE(1), SYSTEM(6);

        private final int value;

        DisplayConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any unknown value maps to PRIVATE. setValue(6) gives SYSTEM but setValue(3) gives
         * PRIVATE, so no other types are kept.
         */
        public static DisplayConversationType setValue(int value) {
            return value == SYSTEM.value ? SYSTEM : PRIVATE;
        }
    }

    /**
     * Defaults to PRIVATE so that a conversation built with the no-argument constructor still has
     * a type.
     */
    private DisplayConversationType conversationType = DisplayConversationType.PRIVATE;
    private String targetId;
    private boolean top;
    private int unreadMessageCount;
    /**
     * This is null when the conversation has no message, and then getMessage returns null.
     */
    private MessageContent latestMessage;
    private int latestMessageId;
    private Message.ReceivedStatus receivedStatus;
    private Message.SentStatus sentStatus;
    /**
     * Both times are copied as the library gives them and handed back unchanged by getMessage.
     */
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private String senderUserId;
    private UserBase conversationUser;
    private UserBase messageUser;

    /**
     * Copies the library fields only. conversationUser, messageUser and the server-filled fields
     * stay null, zero or false until their setters are called.
     */
    public static DisplayConversation obain(Conversation conversation) {
        DisplayConversation displayConversation = new DisplayConversation();
        displayConversation.conversationType = DisplayConversationType.setValue(conversation.getConversationType().getValue());
        displayConversation.targetId = conversation.getTargetId();
        displayConversation.top = conversation.isTop();
        displayConversation.unreadMessageCount = conversation.getUnreadMessageCount();
        displayConversation.latestMessage = conversation.getLatestMessage();
        displayConversation.latestMessageId = conversation.getLatestMessageId();
        displayConversation.receivedStatus = conversation.getReceivedStatus();
        displayConversation.sentStatus = conversation.getSentStatus();
        displayConversation.receivedTime = conversation.getReceivedTime();
        displayConversation.sentTime = conversation.getSentTime();
        displayConversation.objectName = conversation.getObjectName();
        displayConversation.senderUserId = conversation.getSenderUserId();
        return displayConversation;
    }

    /** The latest message as a chat row, or null when the conversation has none. */
    public DisplayMessage getMessage() {
        if (latestMessage == null) {
            return null;
        }
        // The message has to be rebuilt because only the latest message's separate parts are
        // stored here, not a Message.
        Message message = Message.obtain(targetId, Conversation.ConversationType.setValue(conversationType.getValue()), latestMessage);
        message.setMessageId(latestMessageId);
        message.setSenderUserId(senderUserId);
        // The direction is inferred: the message counts as received when its sender is the
        // conversation's target. targetId "42" with senderUserId "42" gives RECEIVE. Any other
        // sender, including a null one, gives SEND.
        message.setMessageDirection(targetId != null && targetId.equals(senderUserId)
                ? Message.MessageDirection.RECEIVE : Message.MessageDirection.SEND);
        message.setReceivedStatus(receivedStatus);
        message.setSentStatus(sentStatus);
        message.setReceivedTime(receivedTime);
        message.setSentTime(sentTime);
        message.setObjectName(objectName);
        // obain leaves userInfo unset, so the user is attached afterwards.
        DisplayMessage displayMessage = DisplayMessage.obain(message);
        // This attaches messageUser, which is still null if it was never set.
        displayMessage.setUserInfo(messageUser);
        return displayMessage;
    }

    public DisplayConversationType getConversationType() {
        return conversationType;
    }

    /**
     * The type set here is the one getMessage uses to pick the library conversation type.
     */
    public void setConversationType(DisplayConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    /**
     * Setting null here makes getMessage return null.
     */
    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(Message.ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * senderUserId has no setter; only obain fills it. getMessage compares it with targetId to
     * choose the direction.
     */
    public String getSenderUserId() {
        return senderUserId;
    }

    public UserBase getConversationUser() {
        return conversationUser;
    }

    public void setConversationUser(UserBase conversationUser) {
        this.conversationUser = conversationUser;
    }

    public UserBase getMessageUser() {
        return messageUser;
    }

    public void setMessageUser(UserBase messageUser) {
        this.messageUser = messageUser;
    }

    // Shown on the conversation list row; filled from the server, not from the IM store.
    private UserIntimateDegree intimateDegree;
    private int userOnlineStatus;
    private String nearbyTag;
    private String angleTag;
    private String avatarFrame;
    private boolean doReadStatusAnimation;

    public UserIntimateDegree getIntimateDegree() {
        return intimateDegree;
    }

    public void setIntimateDegree(UserIntimateDegree intimateDegree) {
        this.intimateDegree = intimateDegree;
    }

    public int getUserOnlineStatus() {
        return userOnlineStatus;
    }

    public void setUserOnlineStatus(int userOnlineStatus) {
        this.userOnlineStatus = userOnlineStatus;
    }

    public String getNearbyTag() {
        return nearbyTag;
    }

    public void setNearbyTag(String nearbyTag) {
        this.nearbyTag = nearbyTag;
    }

    public String getAngleTag() {
        return angleTag;
    }

    public void setAngleTag(String angleTag) {
        this.angleTag = angleTag;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public boolean isDoReadStatusAnimation() {
        return doReadStatusAnimation;
    }

    /**
     * Starts false and changes only through this setter.
     */
    public void setDoReadStatusAnimation(boolean doReadStatusAnimation) {
        this.doReadStatusAnimation = doReadStatusAnimation;
    }
}
