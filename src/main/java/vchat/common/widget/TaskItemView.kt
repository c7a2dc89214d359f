/*
 * Row for one task: setTask fills the icon, title, description, button label and reward from
 * TaskItemData, and setBtnListener wires only the button. The two are independent, so rebinding a
 * task keeps the listener already set.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.kevin.core.imageloader.FaceImageView
import vchat.common.R
import vchat.common.entity.TaskItemData

class TaskItemView : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_taskitem, this)
    }

    fun setBtnListener(listener: View.OnClickListener) {
        findViewById<AppCompatButton>(R.id.task_btn).setOnClickListener(listener)
    }

    fun setTask(task: TaskItemData) {
        findViewById<FaceImageView>(R.id.task_logo).setImageUrl(task.icon)
        findViewById<AppCompatTextView>(R.id.task_title).text = task.name
        findViewById<AppCompatTextView>(R.id.task_des).text = task.desc
        findViewById<AppCompatButton>(R.id.task_btn).text = task.btnText
        // The reward gets a plus prefix, so for example awardNum 20 shows +20.
        findViewById<AppCompatTextView>(R.id.task_reward).text = "+${task.awardNum}"
    }
}
