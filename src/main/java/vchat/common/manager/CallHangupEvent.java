/*
 * Field-less event class; instances carry no data beyond their type.
 */
package vchat.common.manager;

public class CallHangupEvent {

}
