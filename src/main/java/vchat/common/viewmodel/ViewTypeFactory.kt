/*
 * Chooses the rows of the visitor list. A non-null Visitor gets the visitor layout and a
 * VisitorsViewHolder wired to the click listener. A null item gets the footer layout and an
 * EmptyViewHolder, which is never bound.
 */
package vchat.common.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vchat.common.R
import vchat.common.greendao.user.Visitor

class ViewTypeFactory: ITypeFactory<Visitor> {

    companion object {
        private val visitorLayoutId = R.layout.layout_item_visitor
        private val footerLayoutId = R.layout.layout_item_visitor_footer
    }

    private class EmptyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    /**
     * The layout resource id doubles as the view type, so the adapter can inflate the view type
     * directly.
     */
    override fun getItemViewType(item: Visitor?, position: Int): Int {
        return if (item == null) {
            footerLayoutId
        } else {
            visitorLayoutId
        }
    }

    override fun createViewHolder(
        viewType: Int,
        itemView: View,
        listener: VisitorsViewHolder.IClickItemListener?
    ): RecyclerView.ViewHolder {
        return if (viewType == visitorLayoutId) {
            VisitorsViewHolder(itemView).apply {
                this.listener = listener
            }
        } else {
            // Any view type other than the visitor layout, the footer included, gets a bare
            // holder.
            EmptyViewHolder(itemView)
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Visitor?, position: Int) {
        // A null item, such as the footer row, leaves the holder untouched.
        item?.let { visitor ->
            if (holder is VisitorsViewHolder) {
                holder.bindViewHolder(visitor, position)
            }
        }
    }
}
