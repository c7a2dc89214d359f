/*
 * An event with no fields; receivers can tell it apart only by its class.
 */
package vchat.common.event;

public class BindInvitationEvent {
}
