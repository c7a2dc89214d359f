/*
 * Gson model holding a degree value, its texts and a list of LevelInfo entries, each with its own
 * status, text, degree and tag.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

class IntimateDegreeDetail {

    @SerializedName("degree")
    var degree = 0f

    @SerializedName("diff_text")
    var diffText = ""

    @SerializedName("tag")
    var tag: String? = ""

    @SerializedName("desc")
    var desc = ""

    @SerializedName("level_list")
    var levelList = mutableListOf<LevelInfo>()

    @SerializedName("degree_explain")
    var degreeExplain = ""

    /**
     * As a data class, entries compare and print by all four fields.
     */
    data class LevelInfo(
        @SerializedName("status")
        var status: Int = 0,

        @SerializedName("text")
        var text: String? = "",

        @SerializedName("degree")
        var degree: Float = 0f,

        @SerializedName("tag")
        var tag: String = ""
    )

}
