/*
 * A data class, so equality compares the wrapped red point bean.
 */
package vchat.common.event

import vchat.common.greendao.im.ImRedPointBean

data class ImRedPointEvent(val redPointBean: ImRedPointBean)
