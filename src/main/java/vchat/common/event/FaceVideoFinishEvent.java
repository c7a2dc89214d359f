/*
 * Carries one flag, connected, which is false unless the sender sets it.
 */
package vchat.common.event;

public class FaceVideoFinishEvent {
    public boolean connected;
}
