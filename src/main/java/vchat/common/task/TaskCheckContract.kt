/*
 * Runs the check-in request and maps its JSON reply, read into the Res classes through the
 * SerializedName keys, into task data for the screens. fetchCheckIn waits on a synchronous call
 * and passes the reply through converter. It returns only the current sub-task and discards the
 * full TasksInfo built alongside it.
 */
package vchat.common.task

import com.google.gson.annotations.SerializedName
import com.kevin.core.http.net.RestClient

/**
 * 任务模型接口定义
 */
interface TaskCheckContract {
    /**
     * converter makes one TaskInfo per sub-task, with its list position as index and cur set where
     * that equals task_info.index. For example, index 2 of 7 flags the third entry. The same index
     * picks the returned item, so an out-of-range index throws IndexOutOfBoundsException.
     */
    companion object {

        // 将接口返回的任务数据转换为界面使用的任务列表及当前任务
        private val converter: (Res) -> Pair<TasksInfo, TaskInfo> = { res ->
            val task = res.task_info
            val infos = task.sub_task_list.mapIndexed { index, sub ->
                TaskInfo(
                    sub.sub_key,
                    index,
                    index == task.index,
                    sub.status,
                    sub.reward.title,
                    sub.sub_title,
                    sub.reward.icon,
                    sub.reward.resTitle,
                    sub.reward.resIcon,
                    sub.reward.value
                )
            }
            Pair(TasksInfo(task.title, task.sub_title, infos), infos[task.index])
        }

        //签到
        fun fetchCheckIn() : TaskInfo {
            val builder = RestClient.newBuilder()
            builder.setUrl("/pay/payCenterApi/NewCheckIn")
            builder.addParam("key","check_in")
            // execute returns the parsed reply directly, so the caller waits for the whole
            // request; the as cast throws if the result is not a Res.
            val res = builder.toSyncClient(Res::class.java)
                .execute() as Res
            return converter.invoke(res).second
        }
    }

    data class TasksInfo(
        val title:String,
        val sub_title :String,
        val info :List<TaskInfo>
    )

    /**
     * iconTitle is filled from the reward title while title is filled from the sub-task's
     * sub_title.
     */
    data class TaskInfo(
        val key: String,
        val index : Int,
        val cur: Boolean,
        val status: Int,
        val iconTitle :String,
        val title:String,
        val icon:String,
        val resTitle:String,
        val resIcon:String,
        val value:Int
    )

   data class Res(
        @SerializedName("task_info")
        var task_info: ResTaskInfo,
    )

    // 任务
    data class ResTaskInfo(
        @SerializedName("key")
        var key: String,
        @SerializedName("is_alert")
        var is_alert: Int,
        @SerializedName("detail_title")
        var title: String,
        @SerializedName("detail_sub_title")
        var sub_title: String,
        @SerializedName("index")
        var index: Int,
        @SerializedName("sub_task_list")
        var sub_task_list: List<ResSubTaskInfo>,
    )

    // 子任务
    data class ResSubTaskInfo(
        @SerializedName("sub_key")
        var sub_key: String,
        @SerializedName("sub_title")
        var sub_title: String,
        @SerializedName("status")
        var status: Int,
        @SerializedName("reward")
        var reward: ResReward,
    )

    // 领取奖励
    data class ResReward(
        @SerializedName("title")
        var title: String,
        @SerializedName("icon")
        var icon: String,
        @SerializedName("reward_title")
        var resTitle: String,
        @SerializedName("reward_icon")
        var resIcon: String,
        @SerializedName("value")
        var value: Int,
    )

}
