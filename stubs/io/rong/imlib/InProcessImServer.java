/* Part of the RongCloud IMLib stand-in (not an SDK class): the IM server, run inside this process.
 * It resolves the tokens the backend stand-in registered to user ids, knows the registered message
 * types, keeps each user's stored messages and conversations, and hands a message to the receiving
 * user's connected RongIMClient or keeps it until that user connects. Messages are stored as the
 * bytes their type's encode() gives and read back through the type's (byte[]) constructor when a
 * client receives or reads them; a message whose type is not registered here yet is kept and handed
 * over once its type is registered (or on the next connect after that). */
package io.rong.imlib;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MessageHandler;
import io.rong.message.RecallNotificationMessage;

public final class InProcessImServer {
    private static final InProcessImServer INSTANCE = new InProcessImServer();

    static final class Row {
        int id;
        Conversation.ConversationType type;
        String targetId;
        String senderId;
        Message.MessageDirection direction;
        String objectName;
        byte[] data;
        Message.SentStatus sentStatus;
        int receivedFlag;
        /** the type's @MessageTag flag; -1 while the type is not registered here */
        int flag = -1;
        boolean delivered;
        long sentTime;
        long receivedTime;
        long readTime;
        String extra;
        String uid;
    }

    private static final class Box {
        final List<Row> rows = new ArrayList<>();
        /** key -> top flag; a key is present while the conversation is in the user's list */
        final Map<String, Boolean> conversations = new LinkedHashMap<>();
    }

    static final class Delivery {
        final RongIMClient client;
        final Message message;

        Delivery(RongIMClient client, Message message) {
            this.client = client;
            this.message = message;
        }
    }

    static final class Recall {
        RecallNotificationMessage notification;
        Delivery peer;
    }

    /**
     * Tokens, stored messages, conversations and connections live only in this process's memory
     * and are gone when it ends, whereas RongCloud keeps messages on its servers and in each
     * client's local database.
     */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final Map<Class<?>, MessageHandler<MessageContent>> handlers = new HashMap<>();
    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<String, RongIMClient> online = new HashMap<>();
    private int lastId;

    private InProcessImServer() {
        registerType(RecallNotificationMessage.class);
    }

    public static InProcessImServer get() {
        return INSTANCE;
    }

    /** Called by the backend stand-in when it hands a user an IM token. */
    public synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** A further client in this process (another device or user), connected with the given token. */
    public RongIMClient openClient(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient client = new RongIMClient();
        client.connectAs(token, callback);
        return client;
    }

    synchronized String userIdOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Registers a type and returns the kept messages of that type for connected users, to hand over. */
    synchronized List<Delivery> registerType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        types.put(tag.value(), type);
        List<Delivery> deliveries = new ArrayList<>();
        for (Map.Entry<String, RongIMClient> user : online.entrySet()) {
            if (user.getValue().isOnline()) {
                for (Message message : takePending(user.getKey(), tag.value())) {
                    deliveries.add(new Delivery(user.getValue(), message));
                }
            }
        }
        return deliveries;
    }

    synchronized boolean hasTag(MessageContent content) {
        return content != null && content.getClass().getAnnotation(MessageTag.class) != null;
    }

    synchronized boolean isRegistered(MessageContent content) {
        if (content == null) {
            return false;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag != null && types.get(tag.value()) == content.getClass();
    }

    synchronized RongIMClient goOnline(RongIMClient client) {
        RongIMClient previous = online.put(client.userId, client);
        return previous == client ? null : previous;
    }

    synchronized void goOffline(RongIMClient client) {
        if (client.userId != null && online.get(client.userId) == client) {
            online.remove(client.userId);
        }
    }

    private Box box(String userId) {
        Box box = boxes.get(userId);
        if (box == null) {
            box = new Box();
            boxes.put(userId, box);
        }
        return box;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    @SuppressWarnings("unchecked")
    private MessageHandler<MessageContent> handler(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null || tag.messageHandler() == MessageHandler.class) {
            return null;
        }
        MessageHandler<MessageContent> handler = handlers.get(type);
        if (handler == null) {
            try {
                handler = (MessageHandler<MessageContent>) tag.messageHandler()
                        .getConstructor(android.content.Context.class).newInstance(RongIMClient.appContext);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            handlers.put(type, handler);
        }
        return handler;
    }

    private byte[] encode(Message message) {
        MessageHandler<MessageContent> handler = handler(message.getContent().getClass());
        if (handler != null) {
            handler.encodeMessage(message);
        }
        return message.getContent().encode();
    }

    private Message toMessage(Row row) {
        Message message = new Message();
        message.setMessageId(row.id);
        message.setConversationType(row.type);
        message.setTargetId(row.targetId);
        message.setSenderUserId(row.senderId);
        message.setMessageDirection(row.direction);
        message.setObjectName(row.objectName);
        message.setSentStatus(row.sentStatus);
        message.setReceivedStatus(new Message.ReceivedStatus(row.receivedFlag));
        message.setSentTime(row.sentTime);
        message.setReceivedTime(row.receivedTime);
        message.setReadTime(row.readTime);
        message.setExtra(row.extra);
        message.setUId(row.uid);
        Class<? extends MessageContent> type = types.get(row.objectName);
        try {
            Constructor<? extends MessageContent> constructor = type.getConstructor(byte[].class);
            MessageContent content = constructor.newInstance((Object) row.data);
            message.setContent(content);
            MessageHandler<MessageContent> handler = handler(type);
            if (handler != null) {
                handler.decodeMessage(message, content);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + row.objectName, e);
        }
        return message;
    }

    private static int flag(MessageContent content) {
        return content.getClass().getAnnotation(MessageTag.class).flag();
    }

    private int flag(Row row) {
        Class<? extends MessageContent> type = types.get(row.objectName);
        return row.flag >= 0 || type == null ? row.flag : type.getAnnotation(MessageTag.class).flag();
    }

    private boolean decodable(Row row) {
        return types.containsKey(row.objectName);
    }

    private boolean counted(Row row) {
        return row.direction == Message.MessageDirection.RECEIVE && flag(row) >= 0
                && (flag(row) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }

    private static boolean persisted(int flag) {
        return (flag & MessageTag.ISPERSISTED) != 0;
    }

    private Row find(String userId, int messageId) {
        for (Row row : box(userId).rows) {
            if (row.id == messageId) {
                return row;
            }
        }
        return null;
    }

    private void add(String userId, Row row) {
        Box box = box(userId);
        row.id = ++lastId;
        box.rows.add(row);
        String key = key(row.type, row.targetId);
        if (!box.conversations.containsKey(key)) {
            box.conversations.put(key, false);
        }
    }

    /**
     * Stores (or, for a message that already has a stored id, rewrites) the sender's copy of an
     * outgoing message and fills in its sender, direction, object name, times and UId. Messages
     * whose type is not persisted get no row and keep id 0. False when the content encodes to null.
     */
    synchronized boolean storeOutgoing(String userId, Message message) {
        byte[] data = encode(message);
        if (data == null) {
            return false;
        }
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setObjectName(tag.value());
        if (message.getSentStatus() == null) {
            message.setSentStatus(Message.SentStatus.SENDING);
        }
        if (message.getSentTime() <= 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        if (message.getUId() == null) {
            message.setUId(UUID.randomUUID().toString());
        }
        Row row = message.getMessageId() > 0 ? find(userId, message.getMessageId()) : null;
        if (row == null && !persisted(tag.flag())) {
            return true;
        }
        boolean fresh = row == null;
        if (fresh) {
            row = new Row();
        }
        row.type = message.getConversationType();
        row.targetId = message.getTargetId();
        row.senderId = userId;
        row.direction = Message.MessageDirection.SEND;
        row.objectName = tag.value();
        row.data = data;
        row.sentStatus = message.getSentStatus();
        row.sentTime = message.getSentTime();
        row.uid = message.getUId();
        row.extra = message.getExtra();
        row.delivered = true;
        if (fresh) {
            add(userId, row);
            message.setMessageId(row.id);
        }
        return true;
    }

    synchronized Message storeIncoming(String userId, Conversation.ConversationType type, String targetId, String senderId,
                                       Message.ReceivedStatus status, MessageContent content, long sentTime) {
        Message message = Message.obtain(targetId, type, content);
        byte[] data = encode(message);
        if (data == null) {
            return null;
        }
        Row row = new Row();
        row.type = type;
        row.targetId = targetId;
        row.senderId = senderId;
        row.direction = Message.MessageDirection.RECEIVE;
        row.objectName = content.getClass().getAnnotation(MessageTag.class).value();
        row.data = data;
        row.sentStatus = Message.SentStatus.SENT;
        row.receivedFlag = status == null ? 0 : status.getFlag();
        row.flag = flag(content);
        row.delivered = true;
        row.sentTime = sentTime;
        row.receivedTime = System.currentTimeMillis();
        row.uid = UUID.randomUUID().toString();
        add(userId, row);
        return toMessage(row);
    }

    /**
     * Marks the sender's copy SENT and gives the receiver a copy: stored when the type is
     * persisted, handed over at once when the receiver is connected here, else kept for the next
     * connect (non-persisted types are then dropped). Nothing goes to oneself.
     */
    synchronized Delivery deliver(String senderId, Message message) {
        message.setSentStatus(Message.SentStatus.SENT);
        Row own = message.getMessageId() > 0 ? find(senderId, message.getMessageId()) : null;
        if (own != null) {
            own.sentStatus = Message.SentStatus.SENT;
        }
        String receiverId = message.getTargetId();
        if (receiverId.equals(senderId)) {
            return null;
        }
        int flag = flag(message.getContent());
        return pass(receiverId, message.getConversationType(), senderId, message.getObjectName(),
                message.getContent().encode(), flag, message.getSentTime(), message.getUId());
    }

    /**
     * A message that the app's server sends to a user (notices): its @MessageTag object name and the
     * bytes its type's encode() gives. It reaches the receiver as a private message from senderId
     * does, also when no client here has registered its type yet (kept, decoded once it is).
     */
    public void sendFromServer(String senderId, String receiverId, String objectName, byte[] data) {
        Delivery delivery;
        synchronized (this) {
            delivery = pass(receiverId, Conversation.ConversationType.PRIVATE, senderId, objectName, data, -1,
                    System.currentTimeMillis(), UUID.randomUUID().toString());
        }
        if (delivery != null) {
            delivery.client.receive(delivery.message, 0);
        }
    }

    /** The receiver's copy: stored unless its type is known not to be persisted, handed over when decodable and connected. */
    private Delivery pass(String receiverId, Conversation.ConversationType type, String senderId, String objectName,
                          byte[] data, int flag, long sentTime, String uid) {
        RongIMClient client = online.get(receiverId);
        Row row = new Row();
        row.type = type;
        row.targetId = senderId;
        row.senderId = senderId;
        row.direction = Message.MessageDirection.RECEIVE;
        row.objectName = objectName;
        row.data = data;
        row.sentStatus = Message.SentStatus.SENT;
        row.flag = flag;
        row.sentTime = sentTime;
        row.receivedTime = System.currentTimeMillis();
        row.uid = uid;
        boolean connected = client != null && client.isOnline() && decodable(row);
        row.delivered = connected;
        if (flag(row) < 0 || persisted(flag(row))) {
            add(receiverId, row);
        } else if (!connected) {
            return null;
        }
        return connected ? new Delivery(client, toMessage(row)) : null;
    }

    /** The messages kept for a user who was not connected, oldest first, now marked delivered. */
    synchronized List<Message> takePending(String userId) {
        return takePending(userId, null);
    }

    /** As above, of one object name only when objectName is not null; types not registered stay kept. */
    private List<Message> takePending(String userId, String objectName) {
        List<Message> pending = new ArrayList<>();
        for (Row row : box(userId).rows) {
            if (!row.delivered && decodable(row) && (objectName == null || objectName.equals(row.objectName))) {
                row.delivered = true;
                pending.add(toMessage(row));
            }
        }
        return pending;
    }

    /** Replaces a sent message with a recall notice in both users' histories. */
    synchronized Recall recall(String userId, int messageId) {
        Row row = find(userId, messageId);
        if (row == null || row.direction != Message.MessageDirection.SEND
                || (row.sentStatus != Message.SentStatus.SENT && row.sentStatus != Message.SentStatus.READ)) {
            return null;
        }
        Recall recall = new Recall();
        recall.notification = new RecallNotificationMessage(userId, System.currentTimeMillis(), row.objectName);
        byte[] data = recall.notification.encode();
        row.objectName = "RC:RcNtf";
        row.data = data;
        for (Row peerRow : box(row.targetId).rows) {
            if (row.uid.equals(peerRow.uid)) {
                peerRow.objectName = "RC:RcNtf";
                peerRow.data = data;
                peerRow.flag = 0;
                RongIMClient client = online.get(row.targetId);
                if (client != null && client.isOnline()) {
                    recall.peer = new Delivery(client, toMessage(peerRow));
                }
            }
        }
        return recall;
    }

    /** The reader's receipt: the other user's messages to the reader sent up to timestamp become READ. */
    synchronized Delivery markRead(String readerId, Conversation.ConversationType type, String targetId, long timestamp) {
        for (Row row : box(targetId).rows) {
            if (row.type == type && readerId.equals(row.targetId) && row.direction == Message.MessageDirection.SEND
                    && row.sentStatus == Message.SentStatus.SENT && row.sentTime <= timestamp) {
                row.sentStatus = Message.SentStatus.READ;
            }
        }
        RongIMClient client = online.get(targetId);
        if (client == null || !client.isOnline()) {
            return null;
        }
        Message receipt = Message.obtain(readerId, type, null);
        receipt.setSenderUserId(readerId);
        receipt.setMessageDirection(Message.MessageDirection.RECEIVE);
        receipt.setObjectName("RC:ReadNtf");
        receipt.setSentTime(timestamp);
        return new Delivery(client, receipt);
    }

    synchronized Message message(String userId, int messageId) {
        Row row = find(userId, messageId);
        return row == null || !decodable(row) ? null : toMessage(row);
    }

    private Row latest(Box box, String key) {
        Row latest = null;
        for (Row row : box.rows) {
            if (decodable(row) && key.equals(key(row.type, row.targetId))
                    && (latest == null || row.sentTime > latest.sentTime || (row.sentTime == latest.sentTime && row.id > latest.id))) {
                latest = row;
            }
        }
        return latest;
    }

    private Conversation toConversation(Box box, String key) {
        int split = key.indexOf(':');
        Conversation conversation = new Conversation();
        conversation.setConversationType(Conversation.ConversationType.setValue(Integer.parseInt(key.substring(0, split))));
        conversation.setTargetId(key.substring(split + 1));
        conversation.setTop(box.conversations.get(key));
        int unread = 0;
        for (Row row : box.rows) {
            if (counted(row) && (row.receivedFlag & 1) == 0 && key.equals(key(row.type, row.targetId))) {
                unread++;
            }
        }
        conversation.setUnreadMessageCount(unread);
        Row latest = latest(box, key);
        if (latest != null) {
            Message message = toMessage(latest);
            conversation.setLatestMessage(message.getContent());
            conversation.setLatestMessageId(latest.id);
            conversation.setObjectName(latest.objectName);
            conversation.setSenderUserId(latest.senderId);
            conversation.setSentStatus(latest.sentStatus);
            conversation.setReceivedStatus(message.getReceivedStatus());
            conversation.setSentTime(latest.sentTime);
            conversation.setReceivedTime(latest.receivedTime);
        }
        return conversation;
    }

    synchronized Conversation conversation(String userId, Conversation.ConversationType type, String targetId) {
        Box box = box(userId);
        String key = key(type, targetId);
        return box.conversations.containsKey(key) ? toConversation(box, key) : null;
    }

    /** Top conversations first, then the newest; only those older than timestamp when it is above 0. */
    synchronized List<Conversation> conversations(String userId, long timestamp, int count, Conversation.ConversationType... types) {
        Box box = box(userId);
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> result = new ArrayList<>();
        for (String key : box.conversations.keySet()) {
            Conversation conversation = toConversation(box, key);
            if (wanted.contains(conversation.getConversationType())
                    && (timestamp <= 0 || conversation.getSentTime() < timestamp)) {
                result.add(conversation);
            }
        }
        result.sort(Comparator.comparing(Conversation::isTop).reversed()
                .thenComparing(Comparator.comparingLong(Conversation::getSentTime).reversed()));
        return result.size() > count ? new ArrayList<>(result.subList(0, count)) : result;
    }

    /**
     * Before timestamp newest first (timestamp 0: the latest), or (behind) after it oldest first;
     * objectNames null or empty means all.
     */
    synchronized List<Message> history(String userId, Conversation.ConversationType type, String targetId,
                                       List<String> objectNames, long timestamp, int count, boolean behind) {
        String key = key(type, targetId);
        long before = timestamp <= 0 ? Long.MAX_VALUE : timestamp;
        List<Row> rows = new ArrayList<>();
        for (Row row : box(userId).rows) {
            if (decodable(row) && key.equals(key(row.type, row.targetId))
                    && (objectNames == null || objectNames.isEmpty() || objectNames.contains(row.objectName))
                    && (behind ? row.sentTime > timestamp : row.sentTime < before)) {
                rows.add(row);
            }
        }
        Comparator<Row> order = Comparator.<Row>comparingLong(r -> r.sentTime).thenComparingInt(r -> r.id);
        rows.sort(behind ? order : order.reversed());
        List<Message> messages = new ArrayList<>();
        for (int i = 0; i < rows.size() && i < count; i++) {
            messages.add(toMessage(rows.get(i)));
        }
        return messages;
    }

    synchronized boolean delete(String userId, int[] messageIds) {
        boolean any = false;
        for (Iterator<Row> it = box(userId).rows.iterator(); it.hasNext(); ) {
            Row row = it.next();
            for (int id : messageIds) {
                if (row.id == id) {
                    it.remove();
                    any = true;
                }
            }
        }
        return any;
    }

    synchronized boolean clear(String userId, Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        return box(userId).rows.removeIf(row -> key.equals(key(row.type, row.targetId)));
    }

    synchronized boolean removeConversation(String userId, Conversation.ConversationType type, String targetId) {
        return box(userId).conversations.remove(key(type, targetId)) != null;
    }

    synchronized boolean clearUnread(String userId, Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        for (Row row : box(userId).rows) {
            if (row.direction == Message.MessageDirection.RECEIVE && key.equals(key(row.type, row.targetId))) {
                row.receivedFlag |= 1;
            }
        }
        return true;
    }

    synchronized boolean setTop(String userId, Conversation.ConversationType type, String targetId, boolean top, boolean create) {
        Box box = box(userId);
        String key = key(type, targetId);
        if (!box.conversations.containsKey(key) && !create) {
            return false;
        }
        box.conversations.put(key, top);
        return true;
    }

    synchronized boolean update(String userId, int messageId, Consumer<Row> change) {
        Row row = find(userId, messageId);
        if (row == null) {
            return false;
        }
        change.accept(row);
        return true;
    }

    synchronized boolean updateSentStatus(String userId, int messageId, Message.SentStatus status) {
        return update(userId, messageId, row -> row.sentStatus = status);
    }
}
