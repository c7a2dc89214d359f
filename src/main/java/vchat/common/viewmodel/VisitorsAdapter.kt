/*
 * Shows the visitors in a RecyclerView, with one extra footer row after them. For each position it
 * looks up either a Visitor or null and passes that to the same ViewTypeFactory for the view type,
 * the holder and the binding. setClickItemListener must run before holders are created, because
 * the listener is handed out only when a holder is made.
 */
package vchat.common.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vchat.common.greendao.user.Visitor

class VisitorsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps its own copy, so later changes to the caller's list don't reach the adapter until
     * setVisitors is called again.
     */
    private val visitors = ArrayList<Visitor>()
    private val typeFactory: ITypeFactory<Visitor> = ViewTypeFactory()
    private var clickItemListener: VisitorsViewHolder.IClickItemListener? = null

    fun setClickItemListener(listener: VisitorsViewHolder.IClickItemListener?) {
        this.clickItemListener = listener
    }

    fun setVisitors(visitor: List<Visitor>) {
        visitors.clear()
        visitors.addAll(visitor)
        // Redraws every row, since the whole list is replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra row for the footer
        return visitors.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = if (position in visitors.indices) {
            visitors[position]
        } else {
            null
        }
        typeFactory.bindViewHolder(holder, item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout id from ViewTypeFactory, so it can be inflated as is.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return typeFactory.createViewHolder(viewType, itemView, clickItemListener)
    }

    override fun getItemViewType(position: Int): Int {
        val item = if (position in visitors.indices) {
            visitors[position]
        } else {
            null
        }
        return typeFactory.getItemViewType(item, position)
    }
}
