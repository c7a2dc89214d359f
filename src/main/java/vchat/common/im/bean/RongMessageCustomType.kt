package vchat.common.im.bean

/**
 * 此类用于设置不同的消息类型
 */
enum class RongMessageCustomType {
    /** 正常消息 */
    NORMAL,
    /** 红包消息 */
    REDENVELOPES,
    /** 打电话消息 */
    PHONESENDREMIND
}
