package vchat.common.entity

/** The pay channels offered for a recharge (getPayChannelListV2); the first is WeChat. */
class PayChannelBean {
    var channel_list: List<Channel_list>? = null

    class Channel_list {
        var name: String? = null
    }
}
