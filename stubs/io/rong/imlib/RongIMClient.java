/* Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (the vendor SDK is not served and its
 * native library does not load here). A client of the in-process IM stand-in
 * (InProcessImServer): it connects with a token that the backend stand-in registered, sends and
 * stores messages through the message types' own encode()/(byte[]) constructors, delivers them to
 * the receiving user's OnReceiveMessageListener when that user is connected in this process, and
 * keeps conversations, history, unread counts, read receipts and recalls per user. Callbacks run on
 * the calling thread. Only the members the app calls are here. */
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import backend.Backend;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_ID_REJECT(31002), RC_CONN_TOKEN_INCORRECT(31004);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0);

        private final int code;

        DatabaseOpenStatus(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                                      HashMap<String, Long> respondUserIdList);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    private static final RongIMClient DEFAULT = new RongIMClient();
    static Context appContext;
    private static String appKey;

    private final InProcessImServer server = InProcessImServer.get();
    String userId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;
    private OnRecallMessageListener recallListener;
    private ReadReceiptListener readReceiptListener;

    RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return DEFAULT;
    }

    public static void init(Context context, String key) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appKey = key;
    }

    /** Kept for the app's own navigation server setting; the in-process server has no address. */
    public static void setServerInfo(String naviServer, String fileServer) {
    }

    public static void setStatisticDomain(String domain) {
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        for (InProcessImServer.Delivery delivery : InProcessImServer.get().registerType(type)) {
            delivery.client.receive(delivery.message, 0);
        }
    }

    public static RongIMClient connect(String token, int timeLimit, ConnectCallback callback) {
        if (appKey == null || appKey.isEmpty()) {
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_ID_REJECT);
            }
            return DEFAULT;
        }
        DEFAULT.connectAs(token, callback);
        return DEFAULT;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        DEFAULT.statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        DEFAULT.receiveListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        DEFAULT.recallListener = listener;
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        DEFAULT.readReceiptListener = listener;
    }

    void connectAs(String token, ConnectCallback callback) {
        String uid = server.userIdOf(token);
        if (uid == null) {
            status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        userId = uid;
        RongIMClient kicked = server.goOnline(this);
        if (kicked != null) {
            kicked.changeStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        }
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(uid);
        }
        List<Message> pending = server.takePending(uid);
        for (int i = 0; i < pending.size(); i++) {
            receive(pending.get(i), pending.size() - 1 - i);
        }
    }

    void changeStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (statusListener != null) {
            statusListener.onChanged(newStatus);
        }
    }

    boolean isOnline() {
        return userId != null && status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    void receive(Message message, int left) {
        if (receiveListener != null) {
            receiveListener.onReceived(message, left);
        }
    }

    void recalled(Message message, RecallNotificationMessage notification) {
        if (recallListener != null) {
            recallListener.onMessageRecalled(message, notification);
        }
    }

    void readReceipt(Message message) {
        if (readReceiptListener != null) {
            readReceiptListener.onReadReceiptReceived(message);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Local clock minus server clock: the server runs in this process. */
    public long getDeltaTime() {
        return 0;
    }

    public void logout() {
        server.goOffline(this);
        userId = null;
        changeStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(message, callback, null);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        send(message, callback, callback);
    }

    private void send(Message message, IRongCallback.ISendMessageCallback callback, IRongCallback.ISendMediaMessageCallback mediaCallback) {
        if (userId == null || message.getTargetId() == null || !server.hasTag(message.getContent())) {
            if (callback != null) {
                callback.onError(message, userId == null ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        if (!server.storeOutgoing(userId, message)) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        ErrorCode error = null;
        if (!isOnline()) {
            error = ErrorCode.RC_NET_CHANNEL_INVALID;
        } else if (mediaCallback != null && message.getContent() instanceof MediaMessageContent) {
            error = upload(message, (MediaMessageContent) message.getContent(), mediaCallback);
        }
        if (error != null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            server.updateSentStatus(userId, message.getMessageId(), Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, error);
            }
            return;
        }
        InProcessImServer.Delivery delivery = server.deliver(userId, message);
        if (callback != null) {
            callback.onSuccess(message);
        }
        if (delivery != null) {
            delivery.client.receive(delivery.message, 0);
        }
    }

    /**
     * The file goes to the file store that the backend stand-in serves: its media URL becomes the URL
     * there. A media URL the app gave in that store (its bucket setting points there) that holds no
     * file yet gets the file under that URL.
     */
    private ErrorCode upload(Message message, MediaMessageContent content, IRongCallback.ISendMediaMessageCallback callback) {
        String url = content.getMediaUrl() == null ? null : content.getMediaUrl().toString();
        Backend backend;
        try {
            backend = Backend.local();
        } catch (IOException e) {
            return ErrorCode.UNKNOWN;
        }
        String store = backend.url();
        if (url == null || url.startsWith(store) && backend.file(url) == null) {
            Uri local = content.getLocalPath();
            String path = local == null ? null : (local.getScheme() == null ? local.toString() : local.getPath());
            if (path == null || !new File(path).isFile()) {
                return ErrorCode.PARAMETER_ERROR;
            }
            try {
                content.setMediaUrl(Uri.parse(backend.storeFile(url == null
                        ? "im/" + UUID.randomUUID() + "/" + new File(path).getName() : url.substring(store.length()),
                        Files.readAllBytes(new File(path).toPath()))));
            } catch (IOException e) {
                return ErrorCode.UNKNOWN;
            }
            server.storeOutgoing(userId, message);
        }
        callback.onProgress(message, 100);
        return null;
    }

    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        InProcessImServer.Recall recall = isOnline() ? server.recall(userId, message.getMessageId()) : null;
        if (recall == null) {
            if (callback != null) {
                callback.onError(isOnline() ? ErrorCode.PARAMETER_ERROR : ErrorCode.RC_NET_CHANNEL_INVALID);
            }
            return;
        }
        message.setContent(recall.notification);
        message.setObjectName("RC:RcNtf");
        if (callback != null) {
            callback.onSuccess(recall.notification);
        }
        if (recall.peer != null) {
            recall.peer.client.recalled(recall.peer.message, recall.notification);
        }
    }

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp,
                                       IRongCallback.ISendMessageCallback callback) {
        Message receipt = Message.obtain(targetId, type, null);
        receipt.setSenderUserId(userId);
        receipt.setObjectName("RC:ReadNtf");
        receipt.setSentTime(timestamp);
        if (!isOnline()) {
            if (callback != null) {
                callback.onError(receipt, ErrorCode.RC_NET_CHANNEL_INVALID);
            }
            return;
        }
        InProcessImServer.Delivery delivery = server.markRead(userId, type, targetId, timestamp);
        if (callback != null) {
            callback.onSuccess(receipt);
        }
        if (delivery != null) {
            delivery.client.readReceipt(delivery.message);
        }
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSentStatus(sentStatus);
        message.setSentTime(sentTime);
        answer(userId != null && server.isRegistered(content) && server.storeOutgoing(userId, message) ? message : null, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        answer(userId == null || !server.isRegistered(content) ? null
                : server.storeIncoming(userId, type, targetId, senderId, receivedStatus, content, sentTime), callback);
    }

    private static <T> void answer(T value, ResultCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (value == null) {
            callback.onError(ErrorCode.PARAMETER_ERROR);
        } else {
            callback.onSuccess(value);
        }
    }

    private boolean checkOpen(ResultCallback<?> callback) {
        if (userId == null && callback != null) {
            callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
        }
        return userId != null;
    }

    private static void done(ResultCallback<Boolean> callback, boolean result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        if (checkOpen(callback) && callback != null) {
            callback.onSuccess(server.message(userId, messageId));
        }
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        if (checkOpen(callback) && callback != null) {
            callback.onSuccess(server.conversation(userId, type, targetId));
        }
    }

    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count,
                                          Conversation.ConversationType... types) {
        if (checkOpen(callback) && callback != null) {
            callback.onSuccess(server.conversations(userId, timestamp, count, types));
        }
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, List<String> objectNames,
                                   long timestamp, int count, RongCommonDefine.GetMessageDirection direction,
                                   ResultCallback<List<Message>> callback) {
        if (checkOpen(callback) && callback != null) {
            callback.onSuccess(server.history(userId, type, targetId, objectNames, timestamp, count,
                    direction == RongCommonDefine.GetMessageDirection.BEHIND));
        }
    }

    /** The server's copy of a user's history is the one this process keeps. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        if (checkOpen(callback) && callback != null) {
            callback.onSuccess(server.history(userId, type, targetId, null, dateTime <= 0 ? Long.MAX_VALUE : dateTime,
                    count, false));
        }
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (checkOpen(callback)) {
            done(callback, server.delete(userId, messageIds));
        }
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (checkOpen(callback)) {
            done(callback, server.clear(userId, type, targetId));
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (checkOpen(callback)) {
            done(callback, server.removeConversation(userId, type, targetId));
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (checkOpen(callback)) {
            done(callback, server.clearUnread(userId, type, targetId));
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        if (checkOpen(callback)) {
            done(callback, server.setTop(userId, type, targetId, isTop, needCreate));
        }
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        if (checkOpen(callback)) {
            done(callback, server.update(userId, messageId, row -> row.extra = extra));
        }
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        if (checkOpen(callback)) {
            done(callback, server.update(userId, messageId, row -> row.receivedFlag = receivedStatus.getFlag()));
        }
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        if (checkOpen(callback)) {
            done(callback, server.updateSentStatus(userId, message.getMessageId(), message.getSentStatus()));
        }
    }

    public void setMessageReadTime(long messageId, long readTime, OperationCallback callback) {
        boolean ok = userId != null && server.update(userId, (int) messageId, row -> row.readTime = readTime);
        if (callback != null) {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(userId == null ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.PARAMETER_ERROR);
            }
        }
    }
}
