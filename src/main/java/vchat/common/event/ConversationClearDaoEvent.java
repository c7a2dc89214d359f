package vchat.common.event;

/**
 * Marker event with no fields; only its type carries meaning.
 */
public final class ConversationClearDaoEvent {
    // this is the event to clear all conversation data.
}
