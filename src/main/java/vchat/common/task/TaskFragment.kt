/*
 * A dialog fragment that shows seven daily check-in items from a task list stored statically by
 * updateTasksInfo before it opens, with getCancelOutside returning false. onViewCreated fills the
 * title, subtitle and seven TaskItem rows, and the confirm button asks TaskPresenter for task
 * data. The presenter reports back through showReward, which opens TaskRewardActivity and closes
 * the dialog.
 */
package vchat.common.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kevin.core.utils.LogUtil
import vchat.common.R
import vchat.common.mvp.BaseFragmentDialog

/**
 * 任务签到、领取界面
 */
class TaskFragment: BaseFragmentDialog<TaskPresenter>(),TaskContract.View{
    companion object{
        /**
         * Shared by every instance, so a dialog reads whatever was stored last, and the value
         * stays set after dismissal.
         */
        private var tasksInfo : TaskCheckContract.TasksInfo? = null
        /**
         * Returns its argument so callers can chain on it.
         */
        fun updateTasksInfo(_tasksInfo: TaskCheckContract.TasksInfo?): TaskCheckContract.TasksInfo? {
            tasksInfo = _tasksInfo
            return _tasksInfo
        }
    }

    override fun showReward(rewardValue: Int, title: String, icon: String, desc: String?) {
        this.context?.let {
           // Starting the activity needs a context; if the fragment is detached, the reward screen
           // is skipped but the dialog is still dismissed.
           TaskRewardActivity.start(it,title,icon ,rewardValue,desc)
        }
        dismiss()
    }

    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun createPresenter() = TaskPresenter()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.task_dialog,null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.d("zhangsan","")
    }
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout has exactly seven day slots, so missing data or any other count closes the
        // dialog before info[0] through info[6] are read.
        if(tasksInfo == null || tasksInfo!!.info.size != 7){
            dismiss()
            return
        }

        //页面内容填充
        val tasks= tasksInfo!!

        requireView().findViewById<TextView>(R.id.dialog_title).text = tasks.title
        requireView().findViewById<TextView>(R.id.content).text = tasks.sub_title

        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TaskItem>(R.id.day1).setData(tasks.info[0])
        requireView().findViewById<TaskItem>(R.id.day2).setData(tasks.info[1])
        requireView().findViewById<TaskItem>(R.id.day3).setData(tasks.info[2])
        requireView().findViewById<TaskItem>(R.id.day4).setData(tasks.info[3])
        requireView().findViewById<TaskItem>(R.id.day5).setData(tasks.info[4])
        requireView().findViewById<TaskItem>(R.id.day6).setData(tasks.info[5])
        requireView().findViewById<TaskItem>(R.id.day7).setData(tasks.info[6])

        requireView().findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            mPresenter.fetchTaskData()
        }

        LogUtil.d("zhangsan","")
    }

}
