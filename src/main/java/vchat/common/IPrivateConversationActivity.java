package vchat.common;

/**
 * Declares no members, so implementing it adds no methods; only the type itself can be tested.
 */
public interface IPrivateConversationActivity {
}
