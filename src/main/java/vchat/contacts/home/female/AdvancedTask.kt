package vchat.contacts.home.female

import com.google.gson.annotations.SerializedName

/**
 * 高级任务
 */
data class AdvancedTask(
    @SerializedName("current_count")
    val currentCount: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("integral")
    val integral: Int,
    @SerializedName("expose")
    val expose: Int,
) {
    // Uses the JSON field names rather than the property names
    override fun toString(): String =
        "AdvancedTask(current_count=" + currentCount + ", total=" + total + ", integral=" + integral +
            ", expose=" + expose + ")"
}
