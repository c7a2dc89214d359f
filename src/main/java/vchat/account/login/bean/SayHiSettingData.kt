package vchat.account.login.bean

import com.google.gson.annotations.SerializedName

/**
 * The answer of /user/userApi/AccostMenu: which greetings the user has set up, 0 for not yet
 * (custom texts, say-hi album, voice greetings).
 */
class SayHiSettingData {
    @SerializedName("custom_say_hi")
    var customSayHi: Int = 0

    @SerializedName("say_hi_album")
    var sayHiAlbumn: Int = 0

    @SerializedName("say_hi_voice")
    var sayHiVoice: Int = 0
}
