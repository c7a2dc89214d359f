/*
 * Shows up to two swipeable task pages inside a horizontal ViewPager2 with a page indicator: a
 * list of primary tasks and one advanced task. setData decides visibility and whether the
 * indicator shows, then hands the same FemaleTaskData to the inner Adapter. The Adapter turns that
 * data into page items and creates a FemalePrimaryTaskView or FemaleAdvancedTaskView for each
 * page. The data object is kept in taskData so onTaskCompleted can update a primary task in place
 * and rebind, and it does nothing until setData has stored non-null data.
 */
package vchat.contacts.home.female

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.female_task_viewpager.view.*
import vchat.common.greendao.im.ImFemaleTaskCompleteBean
import vchat.contacts.R

class FemaleTaskViewPager(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private var taskData: FemaleTaskData? = null

    /**
     * Keeps the indicator in step with the swiped page; it is registered only when both pages
     * exist.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            task_indicator.setCurrentIndicator(position)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.female_task_viewpager, this)
        viewpager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The adapter is set once here; later updates go through setTaskData instead of replacing
        // it.
        viewpager2.adapter = Adapter()

    }

    /**
     * Only "task_1" events are handled. The matching task's status is changed on the stored object
     * itself, so the caller's FemaleTaskData sees the change too, then all pages are rebound.
     * Visibility and the indicator are not recomputed.
     */
    fun onTaskCompleted(taskCompleteBean: ImFemaleTaskCompleteBean) {
        if(taskCompleteBean.task_type == "task_1") {
            taskData?.let {
                it.primaryTaskList?.forEach { task ->
                    if(task.task_id == taskCompleteBean.task_id) {
                        task.status = 2
                    }
                }
                (viewpager2.adapter as Adapter).setTaskData(it)
            }
        }

    }

    fun setData(data:  FemaleTaskData?) {
        this.taskData = data
        // The view is hidden when there is nothing to page: null data, or no non-empty primary
        // list and no advanced task.
        if(data == null || (data.primaryTaskList == null || data.primaryTaskList.isNullOrEmpty()) && data.advancedTask == null) {
            this.visibility = View.GONE
        }else {
            visibility = View.VISIBLE
            // The indicator only applies with two pages. Removing the callback before adding it
            // keeps a single registration when setData is called repeatedly.
            if(!data.primaryTaskList.isNullOrEmpty() && data.advancedTask != null) {
                task_indicator.isVisible = true
                task_indicator.setIndicatorCount(2)

                viewpager2.unregisterOnPageChangeCallback(pageChangeCallback)
                viewpager2.registerOnPageChangeCallback(pageChangeCallback)
            }else{
                task_indicator.isVisible = false
            }
            (viewpager2.adapter as Adapter).setTaskData(data)
        }
    }

    inner class Adapter : RecyclerView.Adapter<BaseViewHolder>() {

        /**
         * Holds at most two pages, in order: the primary list if non-empty, then the advanced
         * task. For example, three primary tasks plus an advanced task gives two items, with page
         * 0 primary and page 1 advanced.
         */
        private val items = mutableListOf<Any>()
        private val primaryViewType = 1
        private val advancedViewType = 2

        fun setTaskData(taskData: FemaleTaskData) {
            items.clear()
            if(taskData.primaryTaskList != null && taskData.primaryTaskList.isNotEmpty()) {
                items.add(taskData.primaryTaskList)
            }
            taskData.advancedTask?.let {
                items.add(it)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        /**
         * The view type comes from the item's runtime type: the list is primary, anything else is
         * advanced.
         */
        override fun getItemViewType(position: Int): Int {
            return when(items[position]) {
                is List<*>-> primaryViewType
                else -> advancedViewType
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Dispatches on the view class built in onCreateViewHolder, so view types and item
            // order must stay in step.
            when(holder.itemView) {
                is FemalePrimaryTaskView -> {
                    (holder.itemView as FemalePrimaryTaskView).setData(items[position] as MutableList<PrimaryTask>)
                }
                else -> {
                    (holder.itemView as FemaleAdvancedTaskView).setData(items[position] as AdvancedTask)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // ViewPager2 requires its pages to fill the pager, hence MATCH_PARENT in both
            // directions.
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
            return if (viewType == primaryViewType) {
                val view = FemalePrimaryTaskView(parent.context, null)
                view.layoutParams = params
                BaseViewHolder(view)
            }else {
                val view =  FemaleAdvancedTaskView(parent.context, null)
                view.layoutParams = params
                BaseViewHolder(view)
            }
        }

    }

}
