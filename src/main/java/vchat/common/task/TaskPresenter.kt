/*
 * Loads the check-in result inside exec and logs a click event carrying the result's key. It then
 * switches to the main dispatcher and asks the attached view, if there is one, to show the reward.
 */
package vchat.common.task

import com.kevin.core.app.KlCore

import kotlinx.coroutines.withContext

import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.mvp.ExecPresenter

class TaskPresenter :TaskContract.Presenter() {

    fun fetchTaskData() {
        exec(true) {
            val taskInfo = vchat.common.task.TaskCheckContract.fetchCheckIn()
            Analytics.getInstance().trackClick(
                eventNo = "501",
                param = mapOf("key" to taskInfo.key)
            )
            withContext(ExecPresenter.mainDispatcher){
                // A positive value shows the server-supplied title and icon with no description.
                // Zero or a negative value keeps the icon but uses fixed check-in strings.
                if (taskInfo.value > 0) {
                    mView?.showReward(taskInfo.index, taskInfo.resTitle, taskInfo.resIcon, null)
                } else {
                    mView?.showReward(taskInfo.index, KlCore.getApplicationContext().getString(R.string.task_dialog_reward_checkin_title),
                            taskInfo.resIcon, KlCore.getApplicationContext().getString(R.string.task_dialog_reward_checkin_des))
                }
            }
        }
    }
}
