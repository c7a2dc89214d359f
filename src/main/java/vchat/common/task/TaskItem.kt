/*
 * A custom FrameLayout that inflates the task_dialog_item layout into itself and fills its icon,
 * title and icon title from a TaskInfo in setData. The text colors and background image are picked
 * from the item's cur flag and status.
 */
package vchat.common.task

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import kotlinx.android.synthetic.main.task_dialog_item.view.*

import vchat.common.R

class TaskItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.task_dialog_item, this)
    }

    fun setData(data: TaskCheckContract.TaskInfo) {
        icon.setImageUrl(data.icon)
        // cur is checked first, so a current item gets the current style even when its status is
        // 1. Any status other than 1 falls through to the last branch.
        if (data.cur) {
            // The ARGB literal is a Long because it exceeds Int range, and toInt() wraps it to the
            // signed Int color value that Android expects.
            title.setTextColor(0xFFFD4109.toInt())
            icon_title.setTextColor(0xFFFFFFFF.toInt())
            bg_layout.setImageResource(R.drawable.task_item_bg_cur)
        } else if (data.status == 1) {
            title.setTextColor(0xFF999999.toInt())
            icon_title.setTextColor(0xFF00D471.toInt())
            bg_layout.setImageResource(R.drawable.task_item_bg_old)
        } else {
            title.setTextColor(0xFF999999.toInt())
            icon_title.setTextColor(0xFF212121.toInt())
            bg_layout.setImageResource(R.drawable.task_item_bg_new)
        }
        title.text = data.title
        icon_title.text = data.iconTitle
    }
}
