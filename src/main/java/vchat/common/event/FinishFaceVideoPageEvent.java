/*
 * An event with no fields; its class alone is the whole signal.
 */
package vchat.common.event;

public class FinishFaceVideoPageEvent {
}
