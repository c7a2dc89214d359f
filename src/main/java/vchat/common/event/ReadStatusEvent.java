/*
 * Carries a conversation's target id and type, a read flag and an animation flag.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayConversation;

public class ReadStatusEvent {
    public String targetId;
    public DisplayConversation.DisplayConversationType conversationType;
    public boolean read;
    public boolean doAnimation;
}
