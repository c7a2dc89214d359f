/*
 * Carries one MsnAccostTimesBean, passed to the constructor and exposed as a public field.
 */
package vchat.common.event;

import vchat.common.greendao.im.MsnAccostTimesBean;

public class MsnAccostTimesEvent {
    public MsnAccostTimesBean bean;

    public MsnAccostTimesEvent(MsnAccostTimesBean bean) {
        this.bean = bean;
    }
}
