/*
 * Field-less event class; its type is its only information.
 */
package vchat.common.event;

public class RealPersonEvent {
}
