/*
 * Gson body whose "list" array becomes ChattedItem entries. The list starts empty, so an answer
 * without "list" yields no items.
 */
package vchat.faceme.message.model

import com.brinotia.deercommon.bean.base.BaseResponse
import com.google.gson.annotations.SerializedName
import vchat.common.entity.response.ChattedItem

/**
 * describe: 聊过的用户列表 (userChatList)
 */
class ChattedListResponse : BaseResponse() {
    @SerializedName("list")
    var list: MutableList<ChattedItem> = ArrayList()
}
