package vchat.account.login.bean

/**
 * One entry of the mine tab's operation lists (MineOperationResponse): its key and type tell the
 * entry apart, jump_url is where a tap leads.
 */
class MineOperation {
    var key: String? = null
    var type: String? = null
    var name: String? = null
    var title: String? = null
    var icon: String? = null
    var cornerIcon: String? = null
    var subIcon: String? = null
    var subTitle: String? = null
    var jump_url: String? = null
}
