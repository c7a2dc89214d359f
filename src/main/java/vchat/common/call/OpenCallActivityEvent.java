package vchat.common.call;

/**
 * Posted when the call page opens, so that pages under it stop what a call interrupts.
 */
public class OpenCallActivityEvent {
}
