/*
 * Gson maps tag_list, profile and pic_list onto nullable fields, and each Pic carries one url. A
 * field stays null when the answer omits its key, so readers check before use.
 */
package vchat.faceme.message.model

import com.brinotia.deercommon.bean.base.BaseResponse
import com.google.gson.annotations.SerializedName
import vchat.common.entity.TagBean

/**
 * describe: 聊天页顶部的对方资料 (GetChatUserInfo): 标签, 简介, 照片
 */
class UserInfoBanner : BaseResponse() {
    @SerializedName("tag_list")
    var tagList: MutableList<TagBean>? = null

    @SerializedName("profile")
    var profile: String? = null

    @SerializedName("pic_list")
    var picList: MutableList<Pic>? = null

    class Pic {
        @SerializedName("url")
        var url: String? = null
    }
}
