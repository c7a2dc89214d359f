package vchat.common.entity.response

/** The key of a started one-click match and how many matches remain. */
class MasterMatchResponse {
    var matchKey: String? = null
    var remainCount: Int = 0
}
