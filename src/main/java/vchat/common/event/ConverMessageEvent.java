/*
 * Carries one display message in a public field, null until it is assigned.
 */
package vchat.common.event;

import vchat.common.im.bean.DisplayMessage;

public class ConverMessageEvent {
    public DisplayMessage message;
}
