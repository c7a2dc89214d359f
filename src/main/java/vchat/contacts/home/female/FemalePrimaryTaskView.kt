/*
 * Shows exactly two primary task rows by binding the first and second list entries to the two item
 * views in its layout. Any other list size is ignored and leaves the rows as they were. Child
 * lookups use the same lazy cache as the item view.
 */
package vchat.contacts.home.female

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import vchat.contacts.R

class FemalePrimaryTaskView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.female_primary_task, this)
    }

    private var cachedViews: HashMap<Int, View?>? = null

    fun setData(primaryTaskList: List<PrimaryTask>) {
        // A list of one or three tasks returns here without touching the rows, so earlier data
        // stays on screen.
        if (primaryTaskList.size != 2) return
        findCachedView(R.id.task_item_one).run {
            (this as FemalePrimaryTaskItemView).setData(primaryTaskList[0])
        }
        findCachedView(R.id.task_item_two).run {
            (this as FemalePrimaryTaskItemView).setData(primaryTaskList[1])
        }
    }

    /**
     * Both ids must resolve to FemalePrimaryTaskItemView in the inflated layout, or the casts in
     * setData throw.
     */
    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view = cachedViews!![id]
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }
        return view
    }
}
