/*
 * Holds a message uid; the constructor needs a non-null string, but the property accepts null.
 */
package vchat.common.greendao.im

class ImMsgUidBean(msg_uid: String) {
  var msg_uid: String? = msg_uid
}
