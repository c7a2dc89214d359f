package vchat.common.entity.response

/** The effect animations to cache ahead of time. */
class GiftEffectUrlResponse {
    var list: List<Item> = emptyList()

    class Item {
        var effectUrl: String = ""
    }
}
