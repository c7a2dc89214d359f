/*
 * Holds the server's reply to a call permission check, filled by Gson through the SerializedName
 * keys, with helpers that test reasonType against fixed codes.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse
import vchat.common.manager.UserManager

class CallPermissionCheck : BaseResponse() {
    @SerializedName("call_permission")
    var callPermission = 0

    @SerializedName("free_chance_show")
    var freeChance = 0

    @SerializedName("reason_type")
    var reasonType = 0

    @SerializedName("message")
    var message: String = ""

    @SerializedName("free_text")
    var freeText: String = ""

    fun isNotOnline(): Boolean {
        return reasonType == 2
    }

    fun isVerifyUnApproved(): Boolean {
        return reasonType == 4
    }

    /**
     * Elvis binds tighter than &&, so missing user info yields false; the result is true only when
     * isMcnUser is true and reasonType is 5.
     */
    fun checkShowAccostChanceDialog(): Boolean {
        return UserManager.getInstance().userInfo?.isMcnUser
                ?: false && reasonType == 5
    }
}
