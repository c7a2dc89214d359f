/*
 * Gson response that adds the conversation friend list, under the list key, to BaseResponse.
 */
package vchat.faceme.message.model

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

/**
 * describe: 获取好友会话列表
 */
class UserFriendListResponse : BaseResponse() {
    /**
     * Starts as an empty ArrayList.
     */
    @SerializedName("list")
    var list: MutableList<ConversationFriendBean> = ArrayList()
}
