/*
 * Converts between the IM library's Message and the app's row model. obain copies a Message in,
 * swapping a recall notification for the app's own recall content and parsing the extra string;
 * transformToMessage builds a Message back. The two parcel methods must agree on field order, with
 * -1 standing for a null enum. userInfo and firstSendSuccess live only on this side and never
 * reach the Message.
 */
package vchat.common.im.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import vchat.common.greendao.im.ImRecallNtfMessageBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.user.UserBase;

/**
 * One chat row: an IM message as the screens show it, with the user it is shown as from and its
 * parsed extra. obain copies an IM message; transformToMessage gives the IM message back.
 * Parcelled field by field (the extra as its JSON text), so a row can be handed to another page.
 */
public class DisplayMessage implements Parcelable {

    /**
     * The parcel stores the ordinal, SEND 0 and RECEIVE 1, not the value. Reordering the constants
     * changes what the Parcel constructor maps them to.
     */
    public enum DisplayMessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        DisplayMessageDirection(int value) {
            this.value = value;
        }

        /** As io.rong Message.MessageDirection: SEND 1, RECEIVE 2. */
        public int getValue() {
            return value;
        }
    }

    /** The IM library's sent states, in the same order. */
    public enum DisplaySentStatus {
        /**
         * Both conversions go by ordinal. Adding, removing or reordering a constant therefore
         * shifts every status that follows it.
         */
        SENDING, FAILED, SENT, RECEIVED, READ, DESTROYED, CANCELED
    }

    private int messageId;
    private DisplayConversation.DisplayConversationType conversationType = DisplayConversation.DisplayConversationType.PRIVATE;
    private String targetId;
    private DisplayMessageDirection messageDirection;
    private String senderUserId;
    /**
     * Defaults to a flag-0 status so that it is not null for rows built without obain. obain keeps
     * this default when the message has no received status.
     */
    private Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
    /**
     * This may be null: obain leaves it null when the message has no sent status, and
     * transformToMessage then sets none.
     */
    private DisplaySentStatus sentStatus;
    private long sentTime;
    private long receivedTime;
    private long readTime;
    private String objectName;
    private MessageContent content;
    /**
     * Parsed from the message's extra string. It is null when that string is empty or null.
     */
    private MessageExtra messageExtra;
    private String uId;
    private UserBase userInfo;
    /**
     * Not copied by obain or written by transformToMessage, but it is parcelled.
     */
    private boolean firstSendSuccess;

    public DisplayMessage() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected DisplayMessage(Parcel in) {
        messageId = in.readInt();
        // A type value other than 6 comes back as PRIVATE.
        conversationType = DisplayConversation.DisplayConversationType.setValue(in.readInt());
        targetId = in.readString();
        int direction = in.readInt();
        // -1 marks a null direction. Any other number is an ordinal, so 1 reads back as RECEIVE.
        messageDirection = direction < 0 ? null : DisplayMessageDirection.values()[direction];
        senderUserId = in.readString();
        // Only the flag int travels. A null status was written as 0, so it comes back as a flag-0
        // status, not as null.
        receivedStatus = new Message.ReceivedStatus(in.readInt());
        int sent = in.readInt();
        sentStatus = sent < 0 ? null : DisplaySentStatus.values()[sent];
        sentTime = in.readLong();
        receivedTime = in.readLong();
        readTime = in.readLong();
        objectName = in.readString();
        // writeParcelable records the content's concrete class, which is loaded here with this
        // class's loader.
        content = in.readParcelable(getClass().getClassLoader());
        String extra = in.readString();
        // An empty or null string means no extra, matching the null written when messageExtra is
        // null.
        messageExtra = TextUtils.isEmpty(extra) ? null : MessageExtra.getExtraInfo(extra);
        uId = in.readString();
        userInfo = in.readParcelable(UserBase.class.getClassLoader());
        firstSendSuccess = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
        dest.writeInt(conversationType.getValue());
        dest.writeString(targetId);
        dest.writeInt(messageDirection == null ? -1 : messageDirection.ordinal());
        dest.writeString(senderUserId);
        dest.writeInt(receivedStatus == null ? 0 : receivedStatus.getFlag());
        dest.writeInt(sentStatus == null ? -1 : sentStatus.ordinal());
        dest.writeLong(sentTime);
        dest.writeLong(receivedTime);
        dest.writeLong(readTime);
        dest.writeString(objectName);
        dest.writeParcelable(content, flags);
        // The extra travels as its toString text and is parsed again with
        // MessageExtra.getExtraInfo on read.
        dest.writeString(messageExtra == null ? null : messageExtra.toString());
        dest.writeString(uId);
        dest.writeParcelable(userInfo, flags);
        // Stored as a byte, 1 or 0. The constructor treats any non-zero byte as true.
        dest.writeByte((byte) (firstSendSuccess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DisplayMessage> CREATOR = new Creator<DisplayMessage>() {
        @Override
        public DisplayMessage createFromParcel(Parcel in) {
            return new DisplayMessage(in);
        }

        @Override
        public DisplayMessage[] newArray(int size) {
            return new DisplayMessage[size];
        }
    };

    /**
     * Copies a library message and leaves userInfo and firstSendSuccess unset. A null conversation
     * type keeps the PRIVATE default, and a null received status keeps the flag-0 default.
     */
    public static DisplayMessage obain(Message message) {
        DisplayMessage displayMessage = new DisplayMessage();
        displayMessage.messageId = message.getMessageId();
        if (message.getConversationType() != null) {
            displayMessage.conversationType = DisplayConversation.DisplayConversationType.setValue(message.getConversationType().getValue());
        }
        displayMessage.targetId = message.getTargetId();
        // Anything other than RECEIVE, including a null direction, becomes SEND.
        displayMessage.messageDirection = message.getMessageDirection() == Message.MessageDirection.RECEIVE
                ? DisplayMessageDirection.RECEIVE : DisplayMessageDirection.SEND;
        displayMessage.senderUserId = message.getSenderUserId();
        if (message.getReceivedStatus() != null) {
            displayMessage.receivedStatus = message.getReceivedStatus();
        }
        if (message.getSentStatus() != null) {
            // Maps by ordinal: a library status with ordinal 2 becomes DisplaySentStatus.SENT.
            displayMessage.sentStatus = DisplaySentStatus.values()[message.getSentStatus().ordinal()];
        }
        displayMessage.sentTime = message.getSentTime();
        displayMessage.receivedTime = message.getReceivedTime();
        displayMessage.readTime = message.getReadTime();
        displayMessage.objectName = message.getObjectName();
        // A library recall notification is replaced by the app's own recall content. Any other
        // content is kept as is.
        displayMessage.content = message.getContent() instanceof RecallNotificationMessage
                ? ImRecallNtfMessageBean.obain((RecallNotificationMessage) message.getContent()) : message.getContent();
        if (!TextUtils.isEmpty(message.getExtra())) {
            displayMessage.messageExtra = MessageExtra.getExtraInfo(message.getExtra());
        }
        displayMessage.uId = message.getUId();
        return displayMessage;
    }

    /**
     * Builds a fresh library Message, the reverse of obain. The extra goes back as its string
     * form, or null when absent. Content is passed as is, so recall content stays the app's type.
     * userInfo and firstSendSuccess are not carried over.
     */
    public Message transformToMessage() {
        Message message = Message.obtain(targetId, Conversation.ConversationType.setValue(conversationType.getValue()), content);
        message.setMessageId(messageId);
        message.setMessageDirection(messageDirection == DisplayMessageDirection.RECEIVE
                ? Message.MessageDirection.RECEIVE : Message.MessageDirection.SEND);
        message.setSenderUserId(senderUserId);
        message.setReceivedStatus(receivedStatus);
        // With no sent status here, the new Message's own sent status is left untouched.
        if (sentStatus != null) {
            message.setSentStatus(Message.SentStatus.values()[sentStatus.ordinal()]);
        }
        message.setSentTime(sentTime);
        message.setReceivedTime(receivedTime);
        message.setReadTime(readTime);
        message.setObjectName(objectName);
        message.setExtra(messageExtra == null ? null : messageExtra.toString());
        message.setUId(uId);
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public DisplayConversation.DisplayConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(DisplayConversation.DisplayConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public DisplayMessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(DisplayMessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(Message.ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public DisplaySentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(DisplaySentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public MessageExtra getMessageExtra() {
        return messageExtra;
    }

    public void setMessageExtra(MessageExtra messageExtra) {
        this.messageExtra = messageExtra;
    }

    /**
     * Returns 0 when there is no extra, otherwise the extra's own status.
     */
    public int getTranslateStatus() {
        return messageExtra == null ? 0 : messageExtra.getTranslateStatus();
    }

    /**
     * Returns null when there is no extra.
     */
    public String getTranslateContent() {
        return messageExtra == null ? null : messageExtra.getTranslateContent();
    }

    public String getUId() {
        return uId;
    }

    public UserBase getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBase userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isFirstSendSuccess() {
        return firstSendSuccess;
    }

    public void setFirstSendSuccess(boolean firstSendSuccess) {
        this.firstSendSuccess = firstSendSuccess;
    }
}
