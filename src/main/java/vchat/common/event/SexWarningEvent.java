/*
 * Carries one ImSexWarningBean, given to the constructor and kept in a public field.
 */
package vchat.common.event;

import vchat.common.greendao.im.ImSexWarningBean;

public class SexWarningEvent {
    public ImSexWarningBean warningBean;

    public SexWarningEvent(ImSexWarningBean warningBean) {
        this.warningBean = warningBean;
    }
}
