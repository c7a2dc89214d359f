/*
 * Immutable event carrying one display conversation, fixed at construction and read through the
 * getter.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayConversation;

public class RongyunStickyRefreshListEvent {
    private final DisplayConversation conversation;

    public RongyunStickyRefreshListEvent(DisplayConversation conversation) {
        this.conversation = conversation;
    }

    public DisplayConversation getConversation() {
        return conversation;
    }

}
