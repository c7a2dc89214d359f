/*
 * Carries one flag, isClear, which is false unless the sender sets it.
 */
package vchat.common.event;

public class DynamicNotifyEvent {
    public boolean isClear;
}
