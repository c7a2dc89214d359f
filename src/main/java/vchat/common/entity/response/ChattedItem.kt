/*
 * Gson fills one entry of that list: snake_case keys map through @SerializedName and the rest by
 * name. Absent numbers stay 0 and absent strings stay null.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName

/**
 * A user the signed-in user has chatted with (userChatList).
 */
class ChattedItem {
    @SerializedName("user_id")
    var userId: Long = 0
    @SerializedName("ry_id")
    var ryId: String? = null
    var nickname: String? = null
    var avatar: String? = null
    @SerializedName("avatar_frame")
    var avatarFrame: String? = null
    var sex: Int = 0
    var age: Int = 0
    var degree: Float = 0f
    @SerializedName("online_status")
    var onlineStatus: Int = 0
    @SerializedName("chat_date_info")
    var chatDateInfo: String? = null
}
