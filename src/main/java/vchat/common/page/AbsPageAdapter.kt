/*
 * Base adapter for paged RecyclerView lists that can add one load-more row after the paged items.
 * An item's view type comes first from a class-to-type map, searched up the item's superclass
 * chain, and otherwise from resolveViewType. Holders come from factories registered per view type,
 * or from createDefaultViewHolder when no factories are registered. The extra row uses the
 * reserved type Int.MAX_VALUE and is bound with loadMoreStatus in place of an item.
 */
package vchat.common.page

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.collection.ArrayMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class AbsPageAdapter<T : Any, VH : AbsPageAdapter.ViewHolder<T>> protected constructor() :
        PagedListAdapter<T, VH>(object : DiffUtil.ItemCallback<T>() {
            // Items are compared by equals, as the adapter knows nothing else of them.
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }) {

    // Null means there is no load-more row, since hasLoadMore then returns false.
    private var loadMoreStatus: LoadMoreStatus?=null
    // Keyed by view type; once any factory exists, every view type returned needs one, since a
    // missing key yields null.
    private var viewHolderFactories: SparseArray<ViewHolderFactory<*>> = SparseArray()
    // Maps an item class to its view type; a subclass takes the entry of its nearest registered
    // superclass.
    private var viewTypeMap: ArrayMap<Class<*>, Int> = ArrayMap()

    protected fun resolveViewType(item: T): Int {
        throw RuntimeException("Cannot parse view type for (" + item.javaClass + ")")
    }

    protected fun hasLoadMore(): Boolean {
        if (loadMoreStatus != null) {
            loadMoreStatus!!.hasMore()
            throw NullPointerException()
        }

        return false
    }

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        // Int.MAX_VALUE marks the load-more row, which binds loadMoreStatus cast to the item type.
        if (getItemViewType(position) == 2147483647) {
            viewHolder.bind(loadMoreStatus!! as T, position)
        } else {
            // getItem may return null for a placeholder, which bind accepts as T?.
            viewHolder.bind(getItem(position), position)
        }

    }

    protected fun createDefaultViewHolder(viewGroup: ViewGroup): VH {
        throw RuntimeException("onCreateViewHolder(ViewGroup, int) is not implemented.")
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        var viewHolder: VH
        if (viewHolderFactories.size() > 0) {
            viewHolder = viewHolderFactories.get(viewType).createViewHolder(viewGroup) as VH
        } else {
            viewHolder = createDefaultViewHolder(viewGroup)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        // One extra slot for the load-more row; for example, 20 paged items give a count of 21.
        return super.getItemCount() + (if (hasLoadMore()) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        var model: Int
        // The load-more check runs first because its position lies past the paged items, where
        // getItem would fail.
        if (hasLoadMore() && position == this.itemCount - 1) {
            return 2147483647
        }

        if (viewTypeMap.size > 0) {
            var viewType = getItemViewType(getItem(position)!!.javaClass)
            // Int.MIN_VALUE means no class in the chain is registered, so resolveViewType decides.
            if (viewType == -2147483648) {
                viewType = resolveViewType(getItem(position)!!)
            }

            model = viewType
        } else {
            model = resolveViewType(getItem(position)!!)
        }

        return model
    }

    // Walks up the class hierarchy until a registered view type is found.
    protected fun getItemViewType(type: Class<*>?): Int {
        if (viewTypeMap.size > 0) {
            var pointType: Class<*>? = type
            // Only superclasses are searched, not interfaces, and the walk stops at Object; for
            // example, with A registered as 3 and B extending A, a B item gets 3 on the second
            // step.
            while (pointType != Any::class.java) {
                if (viewTypeMap.containsKey(pointType)) {
                    return viewTypeMap[pointType]!!
                }
                pointType = pointType!!.superclass
            }
        }

        return -2147483648
    }

    abstract class ViewHolder<T> protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(t: T?, position: Int)
    }

    interface ViewHolderFactory<VH : ViewHolder<*>> {

        fun createViewHolder(parent: ViewGroup): VH
    }
}
