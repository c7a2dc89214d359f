/*
 * Gson-mapped payload holding the primary task list and the single advanced task.
 */
package vchat.contacts.home.female

import com.google.gson.annotations.SerializedName

data class FemaleTaskData(
    @SerializedName("task1")
    val primaryTaskList: List<PrimaryTask>?,
    @SerializedName("task2")
    val advancedTask: AdvancedTask?
)
