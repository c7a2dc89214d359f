package vchat.common.im.bean;

/**
 * The "unreplied" entry of the conversation list, which opens the list of conversations waiting
 * for the user's reply.
 */
public class UnreplyConversation extends DisplayConversation {
}
