/*
 * An event that wraps one completed female task bean.
 */
package vchat.common.event

import vchat.common.greendao.im.ImFemaleTaskCompleteBean

class ImFemaleTaskCompleteEvent(val taskCompleteBean: ImFemaleTaskCompleteBean)
