/*
 * An event that carries one red packet receive bean in a private field.
 */
package vchat.common.event

import vchat.common.greendao.im.ImRedPacketReceiveBean

class ImRedPacketReceiveEvent(private val redPacketData: ImRedPacketReceiveBean)
