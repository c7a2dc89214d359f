package vchat.common;

/**
 * Hands out the private chat page's class, so that code outside the message module can open it.
 */
public interface IPrivateConversationActivity {

    Class getPrivateConversationActivityClass();
}
