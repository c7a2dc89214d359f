/*
 * Shows one AdvancedTask as a progress bar and four labels inflated into this frame. setData looks
 * up every view by id inside that layout, so it only works after init has inflated it. The view
 * keeps no copy of the task, so each call fully repaints from its argument.
 */
package vchat.contacts.home.female

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import vchat.contacts.R

class FemaleAdvancedTaskView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.female_advanced_task, this)
    }

    fun setData(advancedTask: AdvancedTask) {
        findViewById<TextView>(R.id.one_day_total_coins).text =
            resources.getString(R.string.female_one_day_total_coins, advancedTask.total)
        // Max is set before progress because a ProgressBar clamps progress to its current max;
        // with total 100 and currentCount 40 the bar shows 40%.
        findViewById<ProgressBar>(R.id.progress_bar).max = advancedTask.total
        findViewById<ProgressBar>(R.id.progress_bar).progress = advancedTask.currentCount
        findViewById<TextView>(R.id.tv_current_income).text =
            resources.getString(R.string.female_current_income, advancedTask.currentCount)
        // Prefixes a plus sign, so expose 5 shows as "+5".
        findViewById<TextView>(R.id.tv_exposure_rate_value).text = "+" + advancedTask.expose
        findViewById<TextView>(R.id.tv_score_value).text = "+" + advancedTask.integral
    }

}
