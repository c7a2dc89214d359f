/*
 * Gson-mapped primary task. status is its only mutable field, so FemaleTaskViewPager can update it
 * in place when a completion event arrives.
 */
package vchat.contacts.home.female

import com.google.gson.annotations.SerializedName

data class PrimaryTask(
    @SerializedName("task_id")
    val task_id: Int,
    @SerializedName("status")
    var status: Int,
    @SerializedName("coin")
    val coin: Int,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("target_url")
    val target_url: String
)
