package vchat.common.call;

/**
 * Posted when the call ends without the call page's own action, so that the call page closes.
 */
public class CloseCallActivityEvent {
}
