/*
 * Holds Gson-mapped data classes for verification details: VerifyInfo with its optional refusal
 * reason, ID card data and greeting fields, and UpdateVerifyBean, a mutable set of fields that all
 * have defaults. The outer class has no state and only groups the nested types. VerifyInfo embeds
 * ReasonBean, IdCardInfo and a list of DiySayHiText, and UpdateVerifyBean reuses IdCardInfo.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

class VerifyInfoBean {
    data class ReasonBean(
        @SerializedName("reason")
        val reason: String,
        @SerializedName("refuse_keys")
        val refuse_keys: List<String>
    )

    data class IdCardInfo(
        @SerializedName("positive_img")
        val positiveImg: String,
        @SerializedName("reverse_img")
        val reverseImg: String,
        @SerializedName("number")
        val number: String,
        @SerializedName("name")
        val name: String
    )

    data class DiySayHiText(
        @SerializedName("content")
        var content: String,
        @SerializedName("status")
        var status: Int,
        var leftNum: Int
    )

    data class MaleAccostInfo(
            @SerializedName("texts")
            val texts: List<String>
    )

    /**
     * Gson sets fields by reflection, so a key missing from the JSON leaves even a non-null-typed
     * property null; only reasonBean and idCardInfo admit null in their types. say_hi_diy_text_v1
     * is read from the key say_hi_diy_text_audit_field, not from a key matching its name.
     */
    data class VerifyInfo(
        @SerializedName("is_bind")
        val is_bind: Int,
        @SerializedName("verify_status")
        val verify_status: Int,
        @SerializedName("organization_name")
        val organization_name: String,
        @SerializedName("recommend_video")
        val recommend_video: String,
        @SerializedName("verify_video")
        val verify_video: String,
        @SerializedName("recommend_video_thumb")
        val recommend_video_thumb: String,
        @SerializedName("verify_video_thumb")
        val verify_video_thumb: String,
        @SerializedName("say_hi_text")
        val say_hi_text: String,
        @SerializedName("say_hi_file")
        val say_hi_file: String,
        @SerializedName("say_hi_thumb")
        val say_hi_thumb: String,
        @SerializedName("say_hi_type")
        val say_hi_type: Int,
        @SerializedName("say_hi_duration")
        val say_hi_duration: Int,
        @SerializedName("say_hi_size")
        val say_hi_size: Long,
        @SerializedName("say_hi_text_template")
        val say_hi_text_template: List<String>,
        @SerializedName("say_hi_diy_template")
        val say_hi_diy_template: List<String>,
        @SerializedName("say_hi_diy_text")
        val say_hi_diy_text: List<String>,
        @SerializedName("say_hi_text_left_num")
        val say_hi_text_left_num: List<Int>,
    // 自定义文本
        @SerializedName("say_hi_diy_text_audit_field")
        val say_hi_diy_text_v1: List<DiySayHiText>,
        @SerializedName("say_hi_text_v1_left_num")
        val say_hi_text_v1_left_num: List<Int>,
        @SerializedName("reason")
        val reasonBean: ReasonBean?,
        @SerializedName("id_card_info")
        val idCardInfo: IdCardInfo?,
        @SerializedName("say_hi_voice")
        val sayHiVoice: List<VoiceContent>
    )

    data class UpdateVerifyBean(
        var background: String? = "",
        var recommend_video: String? = "",
        var recommend_video_thumb: String? = "",
        var verify_video: String? = "",
        var verify_video_thumb: String? = "",
        var say_hi_file: String? = "",
        var say_hi_thumb: String? = "",
        var say_hi_type: Int = 0,
        var say_hi_isvideo:Boolean = false,
        var say_hi_duration: Int = 0,
        var say_hi_size: Long = 0,
        var signature: String? = "",
        var idCardInfo: IdCardInfo? = null
    )


}
