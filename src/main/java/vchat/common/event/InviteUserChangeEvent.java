/*
 * Field-less event class; its type alone is what it carries.
 */
package vchat.common.event;

public final class InviteUserChangeEvent {
}
