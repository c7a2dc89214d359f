/*
 * Holds one friend entry of the conversation list for Gson parsing, with each property mapped to
 * its JSON key by SerializedName.
 */
package vchat.faceme.message.model

import com.google.gson.annotations.SerializedName
import vchat.common.entity.TagBean

class ConversationFriendBean {
    @SerializedName("user_id")
    var userId: Long = 0

    @SerializedName("sex")
    var sex: Int = 0

    /**
     * Non-null String properties start as an empty string, but Gson sets fields by reflection, so
     * a JSON null can still leave them null.
     */
    @SerializedName("ry_id")
    var ryId: String = ""

    @SerializedName("nickname")
    var nickname: String = ""

    @SerializedName("age")
    var age: Int = 0

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("profile")
    var profile: String? = null

    @SerializedName("degree")
    var degree: Float = 0f

    @SerializedName("angle_tag")
    var angleTag: String? = null

    @SerializedName("tag_list")
    var tagList: MutableList<TagBean>? = null

    @SerializedName("pic_list")
    var picList: MutableList<Pic>? = null

    @SerializedName("avatar_frame")
    var avatarFrame: String? = null

    /**
     * isFavor, isLike and isOnline are Int flags rather than Boolean, and each stays 0 when its
     * key is absent.
     */
    @SerializedName("is_favor")
    var isFavor: Int = 0
    @SerializedName("is_like")
    var isLike: Int = 0

    @SerializedName("is_online")
    var isOnline: Int = 0

    /**
     * Each picture carries only a nullable url.
     */
    data class Pic(@SerializedName("url") val url: String?)
}
