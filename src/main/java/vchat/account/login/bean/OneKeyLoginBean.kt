package vchat.account.login.bean

import com.google.gson.annotations.SerializedName

/** 一键登录 */
data class OneKeyLoginBean(
    @SerializedName("mob_token")
    val mobToken: String = "",
    //手机号码
    @SerializedName("telephone")
    val telephone: String = ""
)
