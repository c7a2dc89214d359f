/*
 * Carries one IntimateDegreeBean, given at construction and held in a public field that can still
 * be reassigned.
 */
package vchat.common.event;

import vchat.common.greendao.im.IntimateDegreeBean;

public class MessageIntimateDegreeEvent {
    public IntimateDegreeBean intimateDegreeBean;

    public MessageIntimateDegreeEvent(IntimateDegreeBean intimateDegreeBean) {
        this.intimateDegreeBean = intimateDegreeBean;
    }
}
