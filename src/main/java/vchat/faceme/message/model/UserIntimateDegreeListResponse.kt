/*
 * Gson fills list from the "list" array. The field starts as an empty ArrayList yet is nullable,
 * since a JSON null replaces it.
 */
package vchat.faceme.message.model

import com.brinotia.deercommon.bean.base.BaseResponse
import com.google.gson.annotations.SerializedName
import vchat.common.entity.response.UserIntimateDegree

/**
 * describe: 亲密度列表 (GetIntimateList, GetBatchIntimateDegree)
 */
class UserIntimateDegreeListResponse : BaseResponse() {
    @SerializedName("list")
    var list: MutableList<UserIntimateDegree>? = ArrayList()
}
